/*
 * Click handler for opening the receipt. On each invoke it passes the order status data and a
 * ReceiptIntentDispatcher, which wraps the navigation callback, to goToReceiptFragment.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.runtime.State
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.UIState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent

private class GoToReceiptAction(
    private val orderStatusInfoDelegate: State<UIState<OrderStatusPayload>>,
    private val navigationDispatcher: (CardOrderIntent) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The state is read at click time, not at construction, so each click sees the latest
        // order status data.
        goToReceiptFragment(
            orderStatusInfoDelegate.value.data,
            ReceiptIntentDispatcher(navigationDispatcher),
        )
    }
}
