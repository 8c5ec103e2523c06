/*
 * Registers with Compose Destinations a bottom-sheet destination that renders PrayTimeBottomSheet
 * and passes it the scope's navigator.
 */
package tj.alif.mobi.praytime.ui.screen.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.praytime.ui.screen.PrayTimeBottomSheet

object PrayTimeBottomSheetDestination : PraytimeDirectionDestination {

    override val baseRoute = "pray_time_bottom_sheet"

    /**
     * The destination takes no arguments, so the full route is just the base route.
     */
    override val route = baseRoute

    /**
     * Shows the content as a bottom sheet instead of a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PrayTimeBottomSheet(destinationsNavigator)
    }
}
