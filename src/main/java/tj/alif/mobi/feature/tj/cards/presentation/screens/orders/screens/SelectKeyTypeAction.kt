/*
 * Handles the choice of a key type from a dropdown. It sends a SelectKeyType event carrying the
 * label to the view model, then closes the menu and clears focus.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

private class SelectKeyTypeAction(
    private val viewModel: CardOrderViewModel,
    private val label: String,
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.obtainEvent(OrderEvents.SelectKeyType(label))
        // Setting expanded to false closes the menu once the choice has been sent.
        expanded.value = false
        // Focus is cleared last, so nothing keeps focus after the menu has closed.
        focusManager.clearFocus()
    }

}
