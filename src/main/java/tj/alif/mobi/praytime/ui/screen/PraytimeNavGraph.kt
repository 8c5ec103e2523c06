/*
 * Groups the pray-time destinations into one navigation graph under the route praytime, which
 * opens at the start screen.
 */
package tj.alif.mobi.praytime.ui.screen

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.praytime.ui.screen.destinations.PrayTimeBottomSheetDestination
import tj.alif.mobi.praytime.ui.screen.destinations.PrayTimeCityScreenDestination
import tj.alif.mobi.praytime.ui.screen.destinations.PrayTimeSettingScreenDestination
import tj.alif.mobi.praytime.ui.screen.destinations.PrayTimeStartScreenDestination

object PraytimeNavGraph : NavGraphSpec {

    override val route = "praytime"

    /**
     * Opening the graph shows PrayTimeStartScreen, whose body draws nothing.
     */
    override val startRoute: Route = PrayTimeStartScreenDestination

    /**
     * Each destination is keyed by its own route, and if two routes matched, associateBy would
     * keep only the later one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(
        PrayTimeBottomSheetDestination,
        PrayTimeCityScreenDestination,
        PrayTimeSettingScreenDestination,
        PrayTimeStartScreenDestination
    ).associateBy { it.route }
}
