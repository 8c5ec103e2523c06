/*
 * Holds order status UI state as a flow, starting from a default UIState, with the card repository
 * injected by Hilt. The mutable flow stays private, and only its read-only StateFlow view is
 * exposed.
 */
package tj.alif.mobi.card.orderStatus

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.UIState
import tj.alif.mobi.repositories.card.CardRepository

@HiltViewModel
class OrderStatusViewModel @Inject constructor(private val cardRepository: CardRepository) :
    ViewModel() {

    private val _orderStatus = MutableStateFlow(UIState<OrderStatusPayload>())
    val orderStatus: StateFlow<UIState<OrderStatusPayload>> = _orderStatus


}
