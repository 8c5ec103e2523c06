/*
 * Declares the argument-free navigation destination for the offline-mode screen and renders that
 * screen with the destination's navigator.
 */
package tj.alif.mobi.offlinemode.presentation.screeens.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import tj.alif.mobi.offlinemode.presentation.screeens.OfflineModeScreen

object OfflineModeScreenDestination : DirectionDestinationSpec {
    override val baseRoute = "offline_mode_screen"

    /**
     * With no arguments, the full route is just the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = destinationsNavigator

        OfflineModeScreen(navigation = navigator)
    }
}
