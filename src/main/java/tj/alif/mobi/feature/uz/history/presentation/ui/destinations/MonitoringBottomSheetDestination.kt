/*
 * Declares the monitoring bottom sheet as a destination with no arguments, shown in bottom-sheet
 * style. Its content gets a Boolean result back navigator, so the screen that opened it receives
 * the answer through its matching result recipient.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet.MonitoringBottomSheet

object MonitoringBottomSheetDestination : HistoryDirectionDestination {

    /**
     * The route is fixed, so the object itself serves as the Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "monitoring_bottom_sheet"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MonitoringBottomSheet(resultBackNavigator<Boolean>())
    }
}
