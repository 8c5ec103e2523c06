/*
 * Runs a card-to-card transfer screen from RUB to TJS: it loads an exchange rate once at
 * construction and checks the entered card number on request. Screen intents write the card
 * number, phone number, validation message and button flag into one StateFlow, while the rate is
 * kept in a separate Compose State. checkCardPan reads the card number already stored by a
 * CardChanged intent, so that intent has to arrive first. Each new card check cancels the previous
 * one, so only the latest result is written.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferCard

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.feature.tj.transfers.R
import tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard.InternationalTransferCardUseCase
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferCardIntent
import tj.alif.mobi.feature.tj.transfers.presentation.state.InternationalTransferCardState
import tj.alif.paymentmethods.data.utils.CurrencyRateRequest

@HiltViewModel
class InternationalTransferCardViewModel @Inject constructor(
    private val internationalTransferCardUseCase: InternationalTransferCardUseCase
) : ViewModel() {

    /**
     * Compose State that composables read directly; it starts with no loading, no error and no
     * rate.
     */
    private var _rateState: MutableState<CurrencyState> = mutableStateOf(CurrencyState())
    val rate: State<CurrencyState> = _rateState

    private val _uiState = MutableStateFlow(InternationalTransferCardState())
    val uiState: StateFlow<InternationalTransferCardState> = _uiState

    /**
     * Keeps the running card check so that a repeated call can cancel it before starting another.
     */
    private var checkCardJob: Job? = null

    /**
     * The rate request starts as soon as the view model is created, and the phone field is
     * pre-filled with the "+992" prefix.
     */
    init {
        getCurrencyRateByGate()
        _uiState.update {
            it.copy(
                phoneNumber = TextFieldValue("+992")
            )
        }
    }

    /**
     * Sets loading and then collects the use case flow in viewModelScope; the context is used only
     * to resolve the fallback message string.
     */
    fun checkCardPan(context: Context) {
        _uiState.value = _uiState.value.copy(loading = true)
        val cardPan = _uiState.value.cardNumber
        // Cancelling first stops a slower response for an older number from overwriting the result
        // for the newer one.
        checkCardJob?.cancel()
        checkCardJob = internationalTransferCardUseCase.checkCardPin(cardPan).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    _uiState.value = _uiState.value.copy(
                        cardResponseData = InputResponseData(
                            InputStatus.isSuccess.name, resource.model!!.cardHolderName.let {
                                // An empty holder name is replaced by the generic "card number is
                                // correct" string; a non-empty name is shown as is.
                                if (it.isEmpty()) context.getString(R.string.card_number_is_correct) else it
                            }
                        ),
                        cardModel = resource.model,
                        buttonEnabled = true,
                        loading = false,
                        multiCurrency = if (
                            resource.model?.multiCurrencyTransfer?.currencies?.isNotEmpty() == true
                            && resource.model?.multiCurrencyTransfer?.allow == true
                        ) resource.model?.multiCurrencyTransfer?.currencies else null
                    )
                }

                else -> {
                    // Every other resource variant is shown as an error with its message, turns
                    // the button off and ends loading.
                    _uiState.value = _uiState.value.copy(
                        cardResponseData = InputResponseData(
                            InputStatus.isError.name,
                            resource.message
                        ),
                        buttonEnabled = false,
                        loading = false
                    )
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Builds a fixed request (RUB from the TCB gate to TJS on the KORTI_MILLI gate, C2C, with the
     * source country from settings) and publishes the result to rate.
     */
    fun getCurrencyRateByGate() {
        val rateForRequest = CurrencyRateRequest(
            destCurrency = Currency.TJS.code,
            destGate = Gate.KORTI_MILLI.type,
            operationType = OperationType.C2C.value,
            sourceCountry = SettingsHelper.countryId,
            sourceCurrency = Currency.RUB.code,
            sourceGate = Gate.TCB.type
        )
        _rateState.value = _rateState.value.copy(
            loading = true
        )
        internationalTransferCardUseCase.getCurrency(rateForRequest).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // On success, loading ends and the payload is stored; the error flag is left
                    // as it was.
                    _rateState.value = _rateState.value.copy(
                        loading = false,
                        currency = resource.model?.payload
                    )
                }

                else -> {
                    // On failure, the error flag is set, but any payload the resource carries is
                    // still stored, and it may be null.
                    _rateState.value = _rateState.value.copy(
                        loading = false,
                        error = true,
                        currency = resource.model?.payload
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each intent replaces one or two fields of the screen state through copy, without any checks.
     */
    fun onEventDispatcher(intent: InternationalTransferCardIntent) {
        when (intent) {
            is InternationalTransferCardIntent.CardChanged -> {
                _uiState.value = _uiState.value.copy(
                    cardNumber = intent.cardNumber
                )
            }

            is InternationalTransferCardIntent.OnCardResponseDataChanged -> {
                _uiState.value = _uiState.value.copy(
                    cardResponseData = intent.cardResponseData
                )
            }

            is InternationalTransferCardIntent.OnButtonEnabled -> {
                _uiState.value = _uiState.value.copy(
                    buttonEnabled = intent.enabled
                )
            }

            // Clears the validation message and the card model, but leaves cardNumber and
            // buttonEnabled unchanged.
            InternationalTransferCardIntent.OnResetTextField -> {
                _uiState.value = _uiState.value.copy(
                    cardResponseData = InputResponseData("", ""),
                    cardModel = null
                )
            }

            is InternationalTransferCardIntent.PhoneNumberChanged -> {
                _uiState.value = _uiState.value.copy(
                    phoneNumber = intent.phoneNumber
                )
            }
        }
    }
}
