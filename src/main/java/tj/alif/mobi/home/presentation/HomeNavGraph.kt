/*
 * Registers the home feature's destinations under the "home" graph, starting at the home screen
 * and indexing each destination by its route for lookup.
 */
package tj.alif.mobi.home.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

import tj.alif.mobi.home.presentation.destinations.BalanceManageBottomSheetDestination
import tj.alif.mobi.home.presentation.destinations.HomeScreenDestination
import tj.alif.mobi.home.presentation.destinations.HomeTypedDestination
import tj.alif.mobi.home.presentation.destinations.PrayTimeSettingDialogDestination
import tj.alif.mobi.home.presentation.destinations.StartMiniAppScreenDestination
import tj.alif.mobi.home.presentation.destinations.WidgetsBottomSheetDestination

object HomeNavGraph : NavGraphSpec {

    override val route: String = "home"

    override val startRoute: Route = HomeScreenDestination

    /**
     * Because startRoute is typed as Route, it is cast back to fit this list. When two
     * destinations share a route, associateBy keeps the last one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<HomeTypedDestination<*>>(
        BalanceManageBottomSheetDestination,
        WidgetsBottomSheetDestination,
        PrayTimeSettingDialogDestination,
        startRoute as HomeTypedDestination<*>,
        StartMiniAppScreenDestination
    ).associateBy { it.route }
}
