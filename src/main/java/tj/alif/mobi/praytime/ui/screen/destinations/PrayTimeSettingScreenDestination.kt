/*
 * Registers a Compose Destinations screen without arguments that renders PrayTimeSettingScreen and
 * hands it the navigator from the destination scope.
 */
package tj.alif.mobi.praytime.ui.screen.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.praytime.ui.screen.PrayTimeSettingScreen

object PrayTimeSettingScreenDestination : PraytimeDirectionDestination {

    override val baseRoute = "pray_time_setting_screen"

    /**
     * No arguments are added, so the route equals baseRoute.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PrayTimeSettingScreen(destinationsNavigator)
    }
}
