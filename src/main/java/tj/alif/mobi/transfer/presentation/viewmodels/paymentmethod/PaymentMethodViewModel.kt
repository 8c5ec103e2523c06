/*
 * Drives the payment method bottom sheet. The constructor copies navigation arguments from the
 * saved state into a state flow, then onEventDispatcher applies user intents to that flow. Each
 * change produces a new state through copy. The selection is rebuilt as a fresh list on every
 * edit, so earlier snapshots are never changed.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.paymentmethod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.transfer.presentation.destinations.PaymentMethodBottomSheetDestination

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PaymentMethodUIState())
    val uiState: StateFlow<PaymentMethodUIState> = _uiState

    init {
        val paymentMethodArgsModel =
            PaymentMethodBottomSheetDestination.argsFrom(savedStateHandle)
        _uiState.update { currentState ->
            currentState.copy(
                cards = paymentMethodArgsModel.paymentsMethods?.toList() ?: emptyList(),
                isMultipleCard = paymentMethodArgsModel.isMultipleCard,
                selectedCards = paymentMethodArgsModel.selectedCards ?: ArrayList(),
                limits = paymentMethodArgsModel.limits,
                operationType = paymentMethodArgsModel.operationType
            )
        }
    }

    fun onEventDispatcher(intent: PaymentMethodIntent) {
        if (intent is PaymentMethodIntent.ChangeMultipleCard) {
            // Changing the mode discards the selection; for example, two cards chosen in multi
            // mode leave none after the switch.
            _uiState.update { it.copy(isMultipleCard = intent.isChecked, selectedCards = emptyList()) }
        }else if (intent is PaymentMethodIntent.AddPaymentMethod){
            // Copies the current selection so the published list is never changed in place; adding
            // an item already present leaves two entries.
            val list = ArrayList(uiState.value.selectedCards)
            list.add(intent.item)
            _uiState.update { it.copy(selectedCards = list)}
        }else if (intent is PaymentMethodIntent.DeletePaymentMethod){
            val list = ArrayList(uiState.value.selectedCards)
            // Removes only the first element equal to the item. If none matches, the new state
            // equals the old one, and StateFlow emits nothing.
            list.remove(intent.item)
            _uiState.update { it.copy(selectedCards = list)}
        }
    }
}
