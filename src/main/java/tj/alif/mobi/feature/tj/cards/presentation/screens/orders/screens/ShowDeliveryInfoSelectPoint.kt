/*
 * Handles picking a delivery point. It sends the point's id to the view model as a selection
 * event, then collapses the menu and clears focus.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import tj.alif.mobi.core.model.card.Cities
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

class ShowDeliveryInfoSelectPoint(
    private val viewModel: CardOrderViewModel,
    private val label: Cities.DeliveryPoint,
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    /**
     * The point is identified by its id rather than its display name, unlike city selection.
     */
    override fun invoke() = viewModel.obtainEvent(OrderEvents.SelectDeliveryPoint(label.id))
        .also { expanded.value = false }
        .also { focusManager.clearFocus() }
}
