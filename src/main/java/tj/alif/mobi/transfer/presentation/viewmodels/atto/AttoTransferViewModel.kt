/*
 * Drives the Atto card-transfer screen by loading frequent Atto card transfers when it is created
 * and looking up a card once its number is complete. User actions enter through onEventDispatcher,
 * which cleans the input, updates the shared state and decides whether to start the lookup. Both
 * requests are collected in viewModelScope and write back into the same state flow.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.atto

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase

@HiltViewModel
class AttoTransferViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase
) : ViewModel() {
    private val _uiState: MutableStateFlow<AttoTransferUIState> =
        MutableStateFlow(AttoTransferUIState())
    /**
     * Exposes a read-only view, and all changes go through _uiState.update.
     */
    val uiState: StateFlow<AttoTransferUIState> get() = _uiState

    init {
        loadTopTransfer()
    }
    private fun getBalanceCard(cardBin:String) {
        _uiState.update {
            // Clears any earlier card and disables Next before the request, so the old result
            // never shows while loading.
            it.copy(loading = true, cardBin = null, nextButtonEnabled = false)
        }
        // Each emission first clears loading and flips showKeyboard, and then applies the success
        // or error result on top.
        transferUseCase.getCardBalanceByPan(cardBin).onEach {
            _uiState.update { state ->
                state.copy(loading = false, focusable = true, showKeyboard = !state.showKeyboard)
            }
            if (it is ResultData.Success) {
                _uiState.update { currentState ->
                    currentState.copy(errorMessage = "", cardBin = it.data, nextButtonEnabled = true)
                }
            }
            if (it is ResultData.Error) {
                _uiState.update { currentState ->
                    currentState.copy(errorMessage = it.error.message.orEmpty(), cardBin = null, nextButtonEnabled = false, checkValidation = false)
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun loadTopTransfer() {
        _uiState.update {
            it.copy(loadingTopTransfer = true)
        }
        // Each emitted list replaces topTransfers and ends the loading flag.
        transferUseCase.getTopTransfers(FrequentTransferRequest(destAccountType = "card", destAccountGate = "atto")).onEach {
            _uiState.update { currentState ->
                currentState.copy(loadingTopTransfer = false, topTransfers = it)
            }
        }.launchIn(viewModelScope)
    }


    fun onEventDispatcher(intent: AttoTransferIntent){
        when(intent){
            is AttoTransferIntent.ChangeCardNumber -> {
                val value = intent.value.replace(" ","")
                // Captured before the update, so the later check can tell whether the number
                // changed.
                val previousNumber = uiState.value.cardNumber
                // Shortening the number re-arms validation after a failed lookup.
                if(value.length < 16){
                    _uiState.update {
                        it.copy(checkValidation = true)
                    }
                }

                // matches needs the whole string to fit, so only up to 16 digits pass. Spaced
                // "1234 5678" becomes "12345678" and is stored, while a 17-digit or non-digit
                // value is ignored and the old number stays.
                if(value.matches("^[0-9]{0,16}".toRegex())){
                    _uiState.update {
                        it.copy(cardNumber = value)
                    }
                }

                // Look up the card once a full 16-digit number is entered
                if((uiState.value.cardBin == null || previousNumber != uiState.value.cardNumber) && uiState.value.checkValidation && uiState.value.cardNumber.length == 16){
                    // The lookup is skipped when a card is already loaded for an unchanged number
                    // or validation is off.
                    getBalanceCard(uiState.value.cardNumber)
                }else if (uiState.value.cardNumber.length < 16){
                    _uiState.update {
                        it.copy(errorMessage = "", cardBin = null, nextButtonEnabled = false)
                    }
                }
            }
            is AttoTransferIntent.ChangeFocusable -> {
                _uiState.update { it.copy(focusable = intent.value) }
            }
            is AttoTransferIntent.ChangeShowKeyboard -> {
                _uiState.update {
                    it.copy(showKeyboard = intent.value)
                }
            }
        }
    }
}
