/*
 * Turns screen intents into calls on the card payments use case and publishes the results through
 * three state flows: the payment list, the progress of a connect or cancel request, and the open
 * dialog. onEventDispatcher is the single entry point. Each request collects a Resource flow in
 * its own viewModelScope coroutine and maps Loading, Success and any other result onto the
 * matching state. A successful connect or cancel reloads the list with the same gate and token, so
 * the screen shows the new stopped status without another intent.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.feature.tj.cards.domain.usecase.VSPSUseCase
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.VSPSIntents
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.DialogState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.PaymentStatusState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.VSPSUiState

@HiltViewModel
class VSPSViewModel @Inject constructor(private val vspsUseCase: VSPSUseCase) : ViewModel() {
    /**
     * Holds the payment list, the loading flag, the error text and the navigate-back flag; only
     * this class writes it.
     */
    private val _uiState: MutableStateFlow<VSPSUiState> = MutableStateFlow(VSPSUiState())
    val uiState: StateFlow<VSPSUiState> = _uiState

    /**
     * Tracks the connect or cancel request separately, so switching a payment does not clear the
     * list the screen is showing.
     */
    private val _switchState: MutableStateFlow<PaymentStatusState> = MutableStateFlow(PaymentStatusState())
    val switchState: StateFlow<PaymentStatusState> = _switchState

    /**
     * Holds the dialog type and its data; both are null when no dialog is open.
     */
    private val _dialogState: MutableStateFlow<DialogState> = MutableStateFlow(DialogState())
    val dialogState: StateFlow<DialogState> = _dialogState

    /**
     * Every call starts a new coroutine, so repeated loads run side by side and whichever emits
     * last decides the list.
     */
    private fun getPayments(gate: String, token: String) {
        viewModelScope.launch {
            vspsUseCase.getCardPayments(gate, token).collect { it ->
                when(it) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(loading = true) }
                    }
                    is Resource.Success -> {
                        // Stopped payments first, then by merchant name
                        val sortedList = it.model?.payload?.sortedWith(compareBy (
                            { !it.merchants.first().stopped },
                            { it.merchants.first().rawMerchantName }
                        ))
                        // The key is the inverse of stopped, and false sorts before true. For
                        // example, A (running, "Zeta"), B (stopped, "Beta") and C (stopped,
                        // "Alpha") come out as C, B, A. A null payload becomes an empty list.
                        _uiState.update { it.copy(loading = false, data = sortedList ?: emptyList()) }
                    }
                    else -> {
                        // A failure also empties the list, so the screen never shows stale
                        // payments next to an error.
                        _uiState.update { state -> state.copy(loading = false, error = it.message ?: "Unknown Error", data = emptyList()) }
                    }
                }
            }
        }
    }

    /**
     * Does the same job as switchOnPayment, except that it calls cancelPayment and needs no
     * instruction id.
     */
    private fun switchOffPayment(cardGate: String, cardToken: String, merchantName: String) {
        viewModelScope.launch {
            vspsUseCase.cancelPayment(cardGate, cardToken, merchantName).collect { it ->
                when(it) {
                    is Resource.Loading -> {
                        // Clears the success and error left by the previous switch, so an old
                        // result does not show while the new request runs.
                        _switchState.update { it.copy(loading = true, success = false, error = "") }
                    }
                    is Resource.Success -> {
                        _switchState.update { it.copy(loading = false, success = true) }
                        // Reloads with the same card gate and token, so the list picks up the
                        // changed payment.
                        getPayments(cardGate, cardToken)
                    }
                    else -> {
                        _switchState.update { state -> state.copy(loading = false, error = it.message ?: "Unknown Error") }
                    }
                }
            }
        }
    }

    /**
     * Connects a merchant payment; instructionId is passed to subscribePayment unchanged.
     */
    private fun switchOnPayment(cardGate: String, cardToken: String, merchantName: String, instructionId: Int) {
        viewModelScope.launch {
            vspsUseCase.subscribePayment(cardGate, cardToken, merchantName, instructionId).collect { it ->
                when(it) {
                    is Resource.Loading -> {
                        _switchState.update { it.copy(loading = true, success = false, error = "") }
                    }
                    is Resource.Success -> {
                        _switchState.update { it.copy(loading = false, success = true) }
                        getPayments(cardGate, cardToken)
                    }
                    else -> {
                        _switchState.update { state -> state.copy(loading = false, error = it.message ?: "Unknown Error") }
                    }
                }
            }
        }
    }

    fun onEventDispatcher(intents: VSPSIntents) {
        when(intents) {
            is VSPSIntents.LoadPayments -> {
                getPayments(intents.gate, intents.token)
            }
            is VSPSIntents.ConnectPayment -> {
                switchOnPayment(intents.cardGate, intents.cardToken, intents.merchantName, intents.instructionId)
            }
            is VSPSIntents.CancelPayment -> {
                switchOffPayment(intents.cardGate, intents.cardToken, intents.merchantName)
            }
            is VSPSIntents.OpenDialog -> {
                // The type and data are passed by position, so they must match the order of
                // DialogState's first two properties.
                _dialogState.update { it.copy(intents.typeOfDialog, intents.data) }
            }
            is VSPSIntents.CloseDialog -> {
                _dialogState.update { it.copy(null, null) }
            }
            is VSPSIntents.NavigateBack -> {
                // Clears the error together with setting the flag, so an error message does not
                // stay up while the screen navigates away.
                _uiState.update { it.copy(error = "", isNavigateBack = true) }
            }
        }
    }

    companion object
}
