/*
 * Makes the pay-all screen reachable by route, keyed by an Int home id in an optional query
 * parameter. invoke builds the route, argsFrom reads the id back into NavArgs, and Content passes
 * it with the navigator to PayAllMainScreen.
 */
package tj.alif.mobi.myhome.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.myhome.presentation.screens.PayAllMainScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PayAllMainScreenDestination : MyhomeTypedDestination<PayAllMainScreenDestination.NavArgs> {

    data class NavArgs(
        val homeId: Int = -1
    )

    override val baseRoute = "pay_all_main_screen"

    override val route = "$baseRoute?homeId={homeId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("homeId") {
                type = DestinationsIntNavType
                nullable = false
                // When no id is given, the value is -1 in all four places: this declared default,
                // NavArgs, the invoke parameter and the argsFrom fallback. Note that
                // MyHomeScreenDestination uses 0 instead.
                defaultValue = -1
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(homeId) }

    /**
     * For example, invoke(4) builds "pay_all_main_screen?homeId=4", and invoke() builds
     * "pay_all_main_screen?homeId=-1".
     */
    operator fun invoke(
        homeId: Int = -1
    ): Direction = Direction("$baseRoute?homeId=${DestinationsIntNavType.serializeValue(homeId)}")

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            homeId = DestinationsIntNavType.safeGet(bundle, "homeId") ?: -1
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            homeId = DestinationsIntNavType.get(savedStateHandle, "homeId") ?: -1
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        PayAllMainScreen(
            homeId = navArgs.homeId,
            navigator = destinationsNavigator
        )
    }
}
