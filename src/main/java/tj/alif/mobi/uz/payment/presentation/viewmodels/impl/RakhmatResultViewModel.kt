/*
 * Backs a payment result screen with a shared payment-result state. At creation it copies
 * description, amount, date and type from navigation arguments, then turns off the favorite,
 * repeat and receipt options. After that, onEventDispatcher only records click intents into the
 * state; nothing in this class navigates or makes a request.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatResultScreenDestination

@HiltViewModel
class RakhmatResultViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(PaymentResultUIState())
    /**
     * Public read-only view of the state; all writes go through _uiState inside this class.
     */
    val uiState: StateFlow<PaymentResultUIState> = _uiState

    init {
        val args = RakhmatResultScreenDestination.argsFrom(savedStateHandle)
        _uiState.update {
            it.copy(
                description = args.description,
                amount = args.amount,
                date = args.date,
                type = args.type,
            )
        }
        // Runs after the argument copy and does not depend on the arguments, so these three
        // options are always disabled here.
        _uiState.update {
            it.copy(
                isSupportAddFav = false,
                isSupportRepeat = false,
                isSupportReceipt = false
            )
        }


    }

    fun onEventDispatcher(intent: PaymentResultIntent) {
        // Each of the four click intents stores its value in the matching field; for example,
        // RepeatClick writes repeatClickState. Any other intent leaves the state unchanged.
        when (intent) {
            is PaymentResultIntent.AddFavoriteClick -> {
                _uiState.update {
                    it.copy(
                        addFavoriteClickState = intent.value
                    )
                }
            }

            is PaymentResultIntent.NavigateHome -> {
                _uiState.update {
                    it.copy(
                        navigateHomeState = intent.value
                    )
                }
            }

            is PaymentResultIntent.ReceiptClick -> {
                _uiState.update {
                    it.copy(
                        receiptClickState = intent.value
                    )
                }
            }

            is PaymentResultIntent.RepeatClick -> {
                _uiState.update {
                    it.copy(
                        repeatClickState = intent.value
                    )
                }
            }

            else -> {}
        }
    }
}
