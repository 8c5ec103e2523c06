/*
 * Declares a support bottom sheet as a navigation destination that takes no arguments and shows
 * SupportBottomSheet styled as a bottom sheet.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet.SupportBottomSheet

object SupportBottomSheetDestination : HistoryDirectionDestination {

    /**
     * Returning the object itself as the Direction lets callers navigate with
     * SupportBottomSheetDestination(); with no arguments, the route is just the base route.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "support_bottom_sheet"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SupportBottomSheet()
    }
}
