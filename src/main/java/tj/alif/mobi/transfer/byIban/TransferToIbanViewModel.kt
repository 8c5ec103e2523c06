/*
 * Checks an IBAN typed by the user and loads a currency rate for a transfer. The IBAN is kept in
 * the SavedStateHandle under "IBAN" and read back through the iban StateFlow. onIbanEntered writes
 * each keystroke with the error cleared. The collector started by onIbanFocused re-checks the
 * stored text after 500 ms without input and writes any error back. isValid follows the regex
 * result on both paths, onForwardClick either navigates or re-validates, and each non-null rate
 * response replaces rate.
 */
package tj.alif.mobi.transfer.byIban

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.helpers.constants.regexIban
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.transfer.cardProfile.InputWrapper
import tj.alif.mobi.utils.InputValidator

@HiltViewModel
class TransferToIbanViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val configRepository: ConfigRepository
) : ViewModel() {

    val iban: StateFlow<InputWrapper> = savedStateHandle.getStateFlow("IBAN", InputWrapper())
    val isValid = mutableStateOf(false)
    /**
     * Placeholder rate that the UI shows until the first non-null response arrives.
     */
    private val _rateState = mutableStateOf(
        CurrencyResponse(
            0,
            "",
            CurrencyRate("", "", "1", "", "", "", "", "")
        )
    )
    val rate: State<CurrencyResponse> = _rateState
    val regex = MutableLiveData("")

    fun getCurrencyRateByGate(from: String, to: String, toGate: String) {
        viewModelScope.launch {
            val requestForCurrencyRate = JSONObject()
            requestForCurrencyRate.apply {
                put("destCurrency", to)
                put("destGate", toGate)
                put("operationType", OperationType.TRANSFER.value)
                put("sourceCountry", SettingsHelper.countryId)
                put("sourceCurrency", from)
                put("sourceGate", Gate.KORTI_MILLI.type)
            }.run {
                // A null emission keeps the previous rate. collect suspends until the flow
                // completes or viewModelScope is cancelled.
                configRepository.getNewCurrencyRate(this.toString()).onEach {
                    if (it != null) {
                        _rateState.value = it
                    }
                }.collect()
            }
        }
    }

    fun onIbanEntered(input: String) {
        val errorId = InputValidator.getErrorIbanByRegex(input, regexIban)
        isValid.value = errorId == null
        // The error is cleared while typing, so a message appears only after the debounced check
        // in onIbanFocused. isValid still updates at once.
        savedStateHandle["IBAN"] = this@TransferToIbanViewModel.iban.value.copy(
            value = input,
            errorId = null
        )
    }

    fun onIbanFocused() {
        viewModelScope.launch {
            iban
                .debounce(500L)
                .onEach {
                    val value = it.value
                    val errorId = InputValidator.getErrorIbanByRegex(value, regexIban)
                    isValid.value = errorId == null
                    // This writes to the same key the collector reads. A second pass with the same
                    // text and error builds an equal InputWrapper, so the StateFlow does not emit
                    // again and the loop stops.
                    savedStateHandle["IBAN"] = this@TransferToIbanViewModel.iban.value.copy(
                        value = value,
                        errorId = errorId
                    )
                }
                .collect()
        }
    }

    fun validateFields() {
        // Re-runs the regex on the stored text so that isValid matches it.
        onIbanEntered(iban.value.value)
    }

    /** Forward: a valid IBAN goes on to the payment screen, an invalid one shows its error. */
    fun onForwardClick(enabled: Boolean, iban: InputWrapper, onNavigate: (String) -> Unit) {
        if (enabled) onNavigate(iban.value) else validateFields()
    }
}
