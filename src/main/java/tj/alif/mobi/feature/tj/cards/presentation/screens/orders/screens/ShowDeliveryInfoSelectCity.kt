/*
 * Handles picking a city from a dropdown. It reports the city's display name to the view model,
 * then collapses the menu and drops keyboard focus.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import tj.alif.mobi.core.model.card.Cities
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

class ShowDeliveryInfoSelectCity(
    private val viewModel: CardOrderViewModel,
    private val label: Cities,
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    
    /**
     * Steps run in order: the event is sent first, then the shared expanded state is reset, then
     * focus is cleared.
     */
    override fun invoke() = viewModel.obtainEvent(OrderEvents.SelectCity(label.displayName))
        .also { expanded.value = false }
        .also { focusManager.clearFocus() }
}
