/*
 * Defines the argument-free main_screen destination, which renders MainScreen without passing it a
 * navigator.
 */
package tj.alif.mobi.myhome.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.myhome.presentation.screens.MainScreen

object MainScreenDestination:MyhomeDirectionDestination {
    override val baseRoute: String
        get() = "main_screen"
    /**
     * The route needs no argument segments, so it is the same as baseRoute.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MainScreen()
    }

}
