/*
 * Holds the form state for the receiver step of a by-name transfer, exposing it as a StateFlow of
 * TransferByFioReceiverUiState. On creation it starts collecting the city list and the
 * verification flag from TransferByFioUseCase into that state. It also prefills the phone field.
 * Screen events arrive through onEventDispatcher, which copies each edited value or bottom-sheet
 * flag into the state. A currency rate is fetched only when getCurrencyRateByGate is called and is
 * kept in a separate Compose State.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.TransferDestinationPayload
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio.TransferByFioUseCase
import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioReceiverUiState

@HiltViewModel
class InternationalTransferByFioReceiverViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val transferByFioUseCase: TransferByFioUseCase,
) : ViewModel() {

    /**
     * Every write goes through update, which replaces the state atomically, so the collectors
     * started in init and the event handler can each change their own field without overwriting
     * the others.
     */
    private val _uiState = MutableStateFlow(TransferByFioReceiverUiState())
    val uiState: StateFlow<TransferByFioReceiverUiState> = _uiState

    /**
     * Starts from a fixed default response and keeps the last non-null response from
     * getCurrencyRateByGate; this value is not part of uiState, so the UI reads it on its own.
     */
    private val _rateState: MutableState<CurrencyResponse> =
        mutableStateOf(CurrencyResponse(0, "", CurrencyRate("", "", "1", "", "", "", "", "")))
    val rate: State<CurrencyResponse> = _rateState

    /**
     * Both collectors are launched before the phone prefix is set; their later emissions touch
     * only cities, isErrorMessage and isVerified, so the prefix stays.
     */
    init {
        getCities()
        isVerified()
        _uiState.update { it.copy(number = TextFieldValue("+992")) }
    }

    private fun getCities() {
        // A Success emission replaces cities with its model, which must then be non-null; any
        // other Resource value only stores its message as an error text.
        transferByFioUseCase.getCities().onEach {
            if (it is Resource.Success) {
                _uiState.update { uiState ->
                    uiState.copy(cities = it.model!!)
                }
            } else {
                _uiState.update { uiState ->
                    uiState.copy(isErrorMessage = it.message.toString())
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getCurrencyRateByGate(from: String, to: String) {
        viewModelScope.launch {
            // The request body is fixed apart from the source country id from SettingsHelper.
            val paramObject = JSONObject()
            paramObject.put("destCurrency", "usd")
            paramObject.put("destGate", Gate.ALIF_PAY.type)
            paramObject.put("operationType", OperationType.TRANSFER.value)
            paramObject.put("sourceCountry", SettingsHelper.getCountryId())
            paramObject.put("sourceCurrency", "rub")
            paramObject.put("sourceGate", Gate.TCB.type)
            // Each call launches its own collector, and every non-null emission replaces the
            // current rate, so the last emission wins; null emissions leave the earlier rate
            // unchanged.
            configRepository.getNewCurrencyRate(body = paramObject.toString()).collect {
                if (it != null)
                    _rateState.value = it
            }
        }
    }

    fun isVerified() {
        // The flow is collected in viewModelScope until the ViewModel is cleared; each call starts
        // another collector, and each one writes its values to isVerified.
        transferByFioUseCase.isProfileVerified().onEach {
            _uiState.update { uiState ->
                uiState.copy(isVerified = it)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The name, patronymic, surname and phone intents carry their value in accountNumber, and the
     * city intent carries it in destination.
     */
    fun onEventDispatcher(intent: TransferByFioReceiverIntent) {
        when (intent) {
            is TransferByFioReceiverIntent.CityFieldChanged -> {
                _uiState.update {
                    it.copy(city = intent.destination)
                }
            }

            is TransferByFioReceiverIntent.NameFieldChanged -> {
                _uiState.update {
                    it.copy(name = intent.accountNumber)
                }
            }

            is TransferByFioReceiverIntent.PatronymicFieldChanged -> {
                _uiState.update {
                    it.copy(patronymic = intent.accountNumber)
                }
            }

            is TransferByFioReceiverIntent.PhoneFieldChanged -> {
                _uiState.update {
                    it.copy(number = intent.accountNumber)
                }
            }

            is TransferByFioReceiverIntent.SurnameFieldChanged -> {
                _uiState.update {
                    it.copy(surname = intent.accountNumber)
                }
            }

            is TransferByFioReceiverIntent.HideBottomSheet -> {
                _uiState.update {
                    it.copy(showBottomSheet = false)
                }
            }

            is TransferByFioReceiverIntent.OpenBottomSheet -> {
                _uiState.update {
                    it.copy(showBottomSheet = true)
                }
            }
        }
    }
}
