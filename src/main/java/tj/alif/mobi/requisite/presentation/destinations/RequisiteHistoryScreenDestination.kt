/*
 * Requisite history screen with no arguments. Route and baseRoute are the same string because
 * there is no query part. Content passes the screen the destinations navigator so it can move on.
 */
package tj.alif.mobi.requisite.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.requisite.presentation.screens.RequisiteHistoryScreen

object RequisiteHistoryScreenDestination: RequisiteDirectionDestination {
    override val route = "requisite_history_screen"

    override val baseRoute = "requisite_history_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        RequisiteHistoryScreen(navController = destinationsNavigator)
    }
}
