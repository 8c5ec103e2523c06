/*
 * Registers a Compose Destinations screen without arguments for PrayTimeStartScreen; unlike the
 * other destinations here, it passes no navigator to its content.
 */
package tj.alif.mobi.praytime.ui.screen.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.praytime.ui.screen.PrayTimeStartScreen

object PrayTimeStartScreenDestination : PraytimeDirectionDestination {

    override val baseRoute = "pray_time_start_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PrayTimeStartScreen()
    }
}
