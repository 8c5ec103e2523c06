/*
 * Routes to the penalty screen for one credit, carrying the credit id and a penalty percent as two
 * required Int path segments. invoke writes them in route order, and argsFrom reads them back from
 * a Bundle or a SavedStateHandle. Content then hands both values, together with the navigator, to
 * PenaltyScreen.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits.PenaltyScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PenaltyScreenDestination : InstallmentTypedDestination<PenaltyScreenDestination.NavArgs> {

    data class NavArgs(
        val creditId: Int,
        val penaltyPercent: Int
    )

    override val baseRoute = "penalty_screen"

    /**
     * The segment order, creditId then penaltyPercent, must match invoke, since path values are
     * matched by position.
     */
    override val route = "$baseRoute/{creditId}/{penaltyPercent}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("creditId") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("penaltyPercent") {
                type = DestinationsIntNavType
                nullable = false
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(creditId, penaltyPercent) }

    /**
     * For creditId 7 and penaltyPercent 3, the Direction is penalty_screen/7/3.
     */
    operator fun invoke(
        creditId: Int,
        penaltyPercent: Int
    ): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(creditId)}/${DestinationsIntNavType.serializeValue(penaltyPercent)}")

    /**
     * If either value is missing, the code throws; neither argument has a default to fall back on.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            creditId = DestinationsIntNavType.safeGet(bundle, "creditId") ?: throw RuntimeException("'creditId' argument is mandatory, but was not present!"),
            penaltyPercent = DestinationsIntNavType.safeGet(bundle, "penaltyPercent") ?: throw RuntimeException("'penaltyPercent' argument is mandatory, but was not present!")
        )

    /**
     * Same mapping for a SavedStateHandle; the keys must equal those declared in arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            creditId = DestinationsIntNavType.get(savedStateHandle, "creditId") ?: throw RuntimeException("'creditId' argument is mandatory, but was not present!"),
            penaltyPercent = DestinationsIntNavType.get(savedStateHandle, "penaltyPercent") ?: throw RuntimeException("'penaltyPercent' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Unlike several sibling destinations, this one passes its route values straight to the
        // composable from the scope's navArgs.
        PenaltyScreen(
            creditId = navArgs.creditId,
            penaltyPercent = navArgs.penaltyPercent,
            navigator = destinationsNavigator
        )
    }
}
