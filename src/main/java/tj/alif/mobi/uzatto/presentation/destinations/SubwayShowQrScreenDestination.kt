/*
 * Makes the subway QR screen a destination with three strings and one Int, each in a path segment.
 * invoke serializes a ShowQrArgs straight into the route, and argsFrom rebuilds it, throwing a
 * RuntimeException for any missing value. The screen listens for a String from
 * AttoSubwayDialogDestination and sends a Boolean back to PaySubwayScreenDestination.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.uzatto.presentation.arguments.ShowQrArgs
import tj.alif.mobi.uzatto.presentation.destinations.AttoSubwayDialogDestination
import tj.alif.mobi.uzatto.presentation.screens.SubwayShowQrScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object SubwayShowQrScreenDestination : AttoTypedDestination<ShowQrArgs> {

    override val baseRoute = "subway_show_qr_screen"

    override val route = "$baseRoute/{station}/{qr}/{expireDuration}/{color}"

    /**
     * expireDuration uses DestinationsIntNavType, so its segment must hold an integer; the other
     * three are strings.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("station") { type = DestinationsStringNavType },
            navArgument("qr") { type = DestinationsStringNavType },
            navArgument("expireDuration") { type = DestinationsIntNavType },
            navArgument("color") { type = DestinationsStringNavType }
        )

    /**
     * Builds the route directly, with no separate operator invoke taking loose values. For
     * example, expireDuration 60 becomes the segment 60, placed between the qr and color segments.
     */
    override fun invoke(args: ShowQrArgs): Direction = with(args) {
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue(station)}/${DestinationsStringNavType.serializeValue(qr)}/" +
            "${DestinationsIntNavType.serializeValue(expireDuration)}/${DestinationsStringNavType.serializeValue(color)}")
    }

    /**
     * expireDuration is read from the bundle as an Int; if it is missing, the call throws rather
     * than defaulting to zero.
     */
    override fun argsFrom(bundle: Bundle?): ShowQrArgs = ShowQrArgs(
        station = DestinationsStringNavType.safeGet(bundle, "station") ?: throw RuntimeException("'station' argument is mandatory, but was not present!"),
        qr = DestinationsStringNavType.safeGet(bundle, "qr") ?: throw RuntimeException("'qr' argument is mandatory, but was not present!"),
        expireDuration = DestinationsIntNavType.safeGet(bundle, "expireDuration") ?: throw RuntimeException("'expireDuration' argument is mandatory, but was not present!"),
        color = DestinationsStringNavType.safeGet(bundle, "color") ?: throw RuntimeException("'color' argument is mandatory, but was not present!")
    )

    /**
     * These keys must stay in step with the route and with the Bundle overload above.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ShowQrArgs = ShowQrArgs(
        station = DestinationsStringNavType.get(savedStateHandle, "station") ?: throw RuntimeException("'station' argument is mandatory, but was not present!"),
        qr = DestinationsStringNavType.get(savedStateHandle, "qr") ?: throw RuntimeException("'qr' argument is mandatory, but was not present!"),
        expireDuration = DestinationsIntNavType.get(savedStateHandle, "expireDuration") ?: throw RuntimeException("'expireDuration' argument is mandatory, but was not present!"),
        color = DestinationsStringNavType.get(savedStateHandle, "color") ?: throw RuntimeException("'color' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<ShowQrArgs>.Content() {
        // The parameter resultBackNavigator takes a recipient of AttoSubwayDialogDestination's
        // String. resultNavigator sends this screen's Boolean back to PaySubwayScreenDestination's
        // recipient.
        SubwayShowQrScreen(
            navigator = destinationsNavigator,
            resultBackNavigator = resultRecipient<AttoSubwayDialogDestination, String>(),
            resultNavigator = resultBackNavigator<Boolean>()
        )
    }
}
