/*
 * Registers the recent transfers list as a bottom-sheet destination whose route carries no
 * arguments. The sheet can navigate onward with destinationsNavigator, or close and hand a result
 * back through the result navigator.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.transfer.presentation.dialogs.RecentTransfersBottomSheet

object RecentTransfersBottomSheetDestination : TransferDirectionDestination {
    override val baseRoute = "recent_transfers_bottom_sheet"
    override val route: String = baseRoute
    /**
     * Tells the navigation library to show this destination in a bottom sheet rather than as a
     * full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        RecentTransfersBottomSheet(
            navController = destinationsNavigator,
            resultBackNavigator = resultBackNavigator(),
        )
    }
}
