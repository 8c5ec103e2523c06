/*
 * Holds the state of the screen where a local card transfer begins. On creation it starts two
 * loads at once: the currency rate, and up to 20 frequent card transfers. After that it reacts to
 * UI intents through onEventDispatcher. Every result is written by copy into the single _uiState
 * flow, so the screen observes one state object. Typing stops at 16 digits, and a full number with
 * no known bin starts checkCardBin. Collectors run in viewModelScope and are cancelled with the
 * ViewModel.
 */
package tj.alif.mobi.remittance.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.remittance.presentation.viewmodels.intents.LocalInitialRemittanceIntent
import tj.alif.mobi.remittance.presentation.viewmodels.uistates.LocalInitialRemittanceUIState

@HiltViewModel
class LocalInitialRemittanceViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; observers get it read-only through uiState.
     */
    private val _uiState = MutableStateFlow(LocalInitialRemittanceUIState())
    val uiState: StateFlow<LocalInitialRemittanceUIState> = _uiState

    init {

        // Both loads collect at the same time, so the rate may arrive after a bin check has
        // already finished.
        getCurrencyRate()
        getTopCardsTransfer()

    }

    /**
     * Sets loading first. Every emission clears loading and flips showKeyboard. A Success stores
     * the bin, and an Error stores its message and disables the next button.
     */
    private fun checkCardBin(cardBin: String) {
        _uiState.update {
            it.copy(
                loading = true
            )
        }
        transferUseCase.validationCardBin(cardBin = cardBin).onEach {
            // showKeyboard is toggled, not set, so two emissions bring it back to its previous
            // value.
            _uiState.update {
                it.copy(
                    showKeyboard = !it.showKeyboard,
                    loading = false
                )
            }
            if (it is ResultData.Success) {
                val cardBinReo = it.data
                // The rate gates the result. With a rate loaded, checkValidation becomes false and
                // next becomes enabled. With no rate yet, checkValidation stays true and next
                // stays disabled.
                _uiState.update { state ->
                    state.copy(
                        checkValidation = state.currencyRate == null,
                        nextButtonEnabled = state.currencyRate != null,
                        cardBin = cardBinReo
                    )
                }
            }
            if (it is ResultData.Error) {
                val error = it.error
                // A failed bin check turns validation off and stores the error's message in
                // cardBinError.
                _uiState.update {
                    it.copy(
                        checkValidation = false,
                        cardBinError = error.message!!,
                        nextButtonEnabled = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Mirrors checkCardBin for a shortcut, but only loading and the Error branch change the state.
     */
    private fun checkShortCut(shortCut: String) {
        _uiState.update {
            it.copy(
                loading = true
            )
        }
        transferUseCase.validationShortCut(shortCut = shortCut).onEach {
            _uiState.update {
                it.copy(loading = false)
            }
            if (it is ResultData.Success) {
                val cardBinPayload = it.data
            }
            if (it is ResultData.Error) {
                val error = it.error
                _uiState.update {
                    it.copy(checkValidation = false, cardBinError = error.message!!)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * On Success the rate is stored. On Error currencyRate stays null, so later bin checks keep
     * the next button disabled.
     */
    private fun getCurrencyRate() {
        transferUseCase.getCurrencyRate().onEach {
            if (it is ResultData.Success) {
                val currency = it.data
                _uiState.update {
                    it.copy(currencyRate = currency)
                }
            }
            if (it is ResultData.Error) {
                val error = it.error
                _uiState.update { it.copy(checkValidation = false) }
            }
        }.launchIn(viewModelScope)
    }

    private fun getTopCardsTransfer() {
        // Asks for card destinations only, excluding the ATTO gate and shortcut addresses, capped
        // at 20 entries.
        val request = FrequentTransferRequest(
            destAccountType = "card",
            excludedDestAccountGate = Gate.ATTO.type,
            excludedDestAddressMethod = "shortcut",
            limit = 20
        )
        _uiState.update {
            it.copy(loadingTopTransfer = true)
        }
        // Each emission is used directly as the list. An empty list sets topTransferEmpty, and
        // every emission flips showKeyboard.
        transferUseCase.getTopTransfers(request).onEach {
            _uiState.update {
                it.copy(loadingTopTransfer = false)
            }
            _uiState.update { state ->
                val cards = it
                state.copy(
                    topTransfer = cards,
                    topTransferEmpty = cards.isEmpty(),
                    showKeyboard = !state.showKeyboard
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point from the UI. Each intent maps to one state change or validation call.
     */
    fun onEventDispatcher(intent: LocalInitialRemittanceIntent) {
        when (intent) {
            is LocalInitialRemittanceIntent.CheckShortCut -> {
                checkShortCut(intent.account)
            }

            is LocalInitialRemittanceIntent.CheckCardBin -> {
                checkCardBin(intent.account)
            }

            is LocalInitialRemittanceIntent.CardNumberChange -> {
                // Spaces from formatting are removed, so "1234 5678 9012 3456" becomes 16
                // characters.
                val cardNumber = intent.value.replace(" ", "")
                // A number shorter than 16 digits turns checkValidation back on, so the next full
                // number is checked again.
                if (cardNumber.length < 16){
                    _uiState.update {
                        it.copy(checkValidation = true)
                    }
                }
                // matches needs the whole string to fit. Zero to 16 digits are accepted and clear
                // cardBinError. Seventeen digits or any non-digit leave cardNumber unchanged.
                if (Regex("^[0-9]{0,16}").matches(cardNumber)) {
                    _uiState.update {
                        it.copy(
                            cardNumber = cardNumber,
                            cardBinError = ""

                        )
                    }
                }

                // This reads uiState after the update above, so rejected input is judged by the
                // last accepted number. The bin check runs only for exactly 16 digits, no cardBin
                // and checkValidation true. Every other case clears cardBinPayload, and clears
                // checkValidation unless the number is shorter than 16 digits.
                if (uiState.value.cardBin == null && uiState.value.cardNumber.length == 16 && uiState.value.checkValidation) checkCardBin(
                    cardNumber
                ) else {
                    _uiState.update {
                        it.copy(checkValidation = it.cardNumber.length < 16, cardBin = null)
                    }
                }

            }

            is LocalInitialRemittanceIntent.OpenBottomSheet -> {
                // Opens or closes the info bottom sheet as the intent says.
                _uiState.update {
                    it.copy(infoBottomSheet = intent.open)
                }
            }

            LocalInitialRemittanceIntent.ChangeFocusKeyboard -> {
                // Flips keyboard visibility on each dispatch of this intent.
                _uiState.update {
                    it.copy(showKeyboard = !it.showKeyboard)
                }
            }

            is LocalInitialRemittanceIntent.ChangeFocus -> {
                _uiState.update { state ->
                    state.copy(hasFocus = intent.value)
                }
            }
        }
    }

}
