/*
 * Declares the cash-card sheet as an argument-free destination that is shown as a bottom sheet
 * rather than a full screen.
 */
package tj.alif.mobi.cards.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import kotlin.Unit
import tj.alif.mobi.cards.presentation.components.CashCardBottomSheet

object CashCardBottomSheetDestination : CardsDirectionDestination {

    override val baseRoute = "cash_card_bottom_sheet"

    override val route = baseRoute

    /**
     * This style makes the navigation host present the content in a bottom sheet instead of as a
     * full-screen route.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CashCardBottomSheet(destinationsNavigator)
    }
}
