/*
 * Defines the search feature's navigation graph under the route "search", opening on the star
 * screen. It gathers the feature's destinations into a map keyed by each destination's own route
 * string, so a route can be resolved to its destination object.
 */
package tj.alif.mobi.search.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.search.presentation.destinations.HistoryDetailsScreenDestination
import tj.alif.mobi.search.presentation.destinations.HistoryReceiptScreenDestination
import tj.alif.mobi.search.presentation.destinations.SearchBottomSheetDestination
import tj.alif.mobi.search.presentation.destinations.SearchMainScreenDestination
import tj.alif.mobi.search.presentation.destinations.SearchStarScreenDestination
import tj.alif.mobi.search.presentation.destinations.SearchTypedDestination

object SearchNavGraph : NavGraphSpec {
    override val route: String = "search"
    /**
     * The star screen is where the graph opens, and it is also added to the route map below
     * through this property.
     */
    override val startRoute: Route = SearchStarScreenDestination
    /**
     * associateBy keeps the last destination for any duplicate route string. The cast on
     * startRoute throws ClassCastException if startRoute is ever set to a Route that is not a
     * SearchTypedDestination.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf<SearchTypedDestination<*>>(
            SearchBottomSheetDestination,
            HistoryDetailsScreenDestination,
            HistoryReceiptScreenDestination,
            SearchMainScreenDestination,
            startRoute as SearchTypedDestination<*>,
        ).associateBy { it.route }
}
