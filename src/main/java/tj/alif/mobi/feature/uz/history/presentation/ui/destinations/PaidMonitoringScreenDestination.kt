/*
 * Declares the paid monitoring screen as a destination with no arguments and renders it with the
 * destinations navigator so it can navigate onward.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.PaidMonitoringScreen

object PaidMonitoringScreenDestination : HistoryDirectionDestination {

    /**
     * With no arguments, invoking simply returns the object as its Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "paid_monitoring_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PaidMonitoringScreen(navigator = destinationsNavigator)
    }
}
