/*
 * Declares a navigation graph with a single destination, the offline mode screen, which is also
 * its start.
 */
package tj.alif.mobi.offlinemode.presentation.screeens

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.offlinemode.presentation.screeens.destinations.OfflineModeScreenDestination

object OfflinemodeNavGraph: NavGraphSpec {
    override val route: String = "offlinemode"
    override val startRoute: Route = OfflineModeScreenDestination
    /**
     * Indexed by route so that a route string resolves to its destination.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(OfflineModeScreenDestination).associateBy { it.route }
}
