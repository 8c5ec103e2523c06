/*
 * Makes the subway payment screen a destination whose five station and line values each sit in
 * their own path segment. invoke writes them in route order, and both argsFrom overloads rebuild
 * SubwayPayArgs, throwing a RuntimeException that names the first missing value. Content wires two
 * result channels: a card chosen in SelectCardListBottomSheetDestination and a Boolean sent back
 * by SubwayShowQrScreenDestination.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.uzatto.presentation.arguments.SelectCardResultNavigatorData
import tj.alif.mobi.uzatto.presentation.arguments.SubwayPayArgs
import tj.alif.mobi.uzatto.presentation.destinations.SelectCardListBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.destinations.SubwayShowQrScreenDestination
import tj.alif.mobi.uzatto.presentation.screens.PaySubwayScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PaySubwayScreenDestination : AttoTypedDestination<SubwayPayArgs> {

    override val baseRoute = "pay_subway_screen"

    /**
     * The segment order here fixes the order invoke must write values in. If two were swapped, the
     * stationId string would come back as stationName when argsFrom reads it.
     */
    override val route = "$baseRoute/{subwayLineName}/{stationName}/{stationId}/{color}/{lineId}"

    /**
     * All five are non-nullable with no default, so every value must be supplied when navigating.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("subwayLineName") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("stationName") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("stationId") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("color") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("lineId") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    /**
     * Unpacks SubwayPayArgs in the route's segment order and delegates to the operator invoke
     * below.
     */
    override fun invoke(navArgs: SubwayPayArgs): Direction = with(navArgs) { invoke(subwayLineName, stationName, stationId, color, lineId) }

    /**
     * Each value goes through DestinationsStringNavType.serializeValue so that it can sit inside a
     * single path segment of the route.
     */
    operator fun invoke(
        subwayLineName: String,
        stationName: String,
        stationId: String,
        color: String,
        lineId: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(subwayLineName)}/${DestinationsStringNavType.serializeValue(stationName)}/${DestinationsStringNavType.serializeValue(stationId)}/${DestinationsStringNavType.serializeValue(color)}/${DestinationsStringNavType.serializeValue(lineId)}")

    /**
     * Values are read in declaration order. When several are missing, the exception names the
     * first, for example subwayLineName before lineId.
     */
    override fun argsFrom(bundle: Bundle?): SubwayPayArgs = SubwayPayArgs(
            subwayLineName = DestinationsStringNavType.safeGet(bundle, "subwayLineName") ?: throw RuntimeException("'subwayLineName' argument is mandatory, but was not present!"),
            stationName = DestinationsStringNavType.safeGet(bundle, "stationName") ?: throw RuntimeException("'stationName' argument is mandatory, but was not present!"),
            stationId = DestinationsStringNavType.safeGet(bundle, "stationId") ?: throw RuntimeException("'stationId' argument is mandatory, but was not present!"),
            color = DestinationsStringNavType.safeGet(bundle, "color") ?: throw RuntimeException("'color' argument is mandatory, but was not present!"),
            lineId = DestinationsStringNavType.safeGet(bundle, "lineId") ?: throw RuntimeException("'lineId' argument is mandatory, but was not present!")
        )

    /**
     * Reads the same five keys from SavedStateHandle. A renamed key must change in the route, the
     * arguments, invoke and both overloads together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SubwayPayArgs = SubwayPayArgs(
            subwayLineName = DestinationsStringNavType.get(savedStateHandle, "subwayLineName") ?: throw RuntimeException("'subwayLineName' argument is mandatory, but was not present!"),
            stationName = DestinationsStringNavType.get(savedStateHandle, "stationName") ?: throw RuntimeException("'stationName' argument is mandatory, but was not present!"),
            stationId = DestinationsStringNavType.get(savedStateHandle, "stationId") ?: throw RuntimeException("'stationId' argument is mandatory, but was not present!"),
            color = DestinationsStringNavType.get(savedStateHandle, "color") ?: throw RuntimeException("'color' argument is mandatory, but was not present!"),
            lineId = DestinationsStringNavType.get(savedStateHandle, "lineId") ?: throw RuntimeException("'lineId' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<SubwayPayArgs>.Content() {
        // The Boolean recipient pairs with resultBackNavigator<Boolean> in
        // SubwayShowQrScreenDestination.Content, so the QR screen's answer reaches this screen.
        PaySubwayScreen(
            resultResultCard = resultRecipient<SelectCardListBottomSheetDestination, SelectCardResultNavigatorData>(),
            navigator = destinationsNavigator,
            resultBackNavigator = resultRecipient<SubwayShowQrScreenDestination, Boolean>()
        )
    }
}
