/*
 * Registers with Compose Destinations a full-screen destination without arguments that renders
 * PrayTimeCityScreen with the scope's navigator.
 */
package tj.alif.mobi.praytime.ui.screen.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.praytime.ui.screen.PrayTimeCityScreen

object PrayTimeCityScreenDestination : PraytimeDirectionDestination {

    override val baseRoute = "pray_time_city_screen"

    /**
     * With no arguments, the route equals the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PrayTimeCityScreen(destinationsNavigator)
    }
}
