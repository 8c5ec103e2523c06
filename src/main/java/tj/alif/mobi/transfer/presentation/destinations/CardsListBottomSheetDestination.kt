/*
 * Registers the cards list as a navigation destination drawn as a bottom sheet. Its content passes
 * the sheet a navigator that sends a result back to the screen that opened it.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.transfer.presentation.dialogs.CardsListBottomSheet

object CardsListBottomSheetDestination : TransferDirectionDestination {
    override val baseRoute = "cards_list_bottom_sheet"
    /**
     * The destination takes no arguments, so the route is just the base route.
     */
    override val route: String = baseRoute
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CardsListBottomSheet(
            resultBackNavigator = resultBackNavigator()
        )
    }
}
