/*
 * Declares a bottom-sheet destination that renders ActivityAreaBottomSheet and hands it a back
 * navigator, so the sheet can close while returning an Int to the screen that opened it.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.ActivityAreaBottomSheet

object ActivityAreaBottomSheetDestination : InstallmentDirectionDestination {

    override val baseRoute: String = "activity_area_bottom_sheet"

    /**
     * The route has no argument segments, so it is just the base route.
     */
    override val route: String = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = resultBackNavigator<Int>()
        ActivityAreaBottomSheet(resultNavigator = navigator)
    }
}
