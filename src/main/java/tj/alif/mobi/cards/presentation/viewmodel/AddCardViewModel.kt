/*
 * Drives the add-card form: screen intents arrive through onEventDispatcher, which edits one
 * AddCardUiState held in a StateFlow. Two private coroutine paths call CardUseCase, one to look up
 * the card's bin and one to submit the card. A full 16-digit number with no stored bin starts the
 * lookup, whose result fills brand and bank name and moves focus to the date. Four date digits are
 * split into month and year and move focus to the name. Confirm builds an AddCardRequest from the
 * current state, and the response code decides whether the UI opens home, opens OTP, posts to the
 * event bus or shows an error.
 */
package tj.alif.mobi.cards.presentation.viewmodel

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
import tj.alif.mobi.cards.R
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.card.add_card.AddCardIntent
import tj.alif.mobi.core.model.card.add_card.AddCardRequest
import tj.alif.mobi.core.model.card.add_card.AddCardUiState
import tj.alif.mobi.domain.usecase.cards.CardUseCase
import java.net.HttpURLConnection

@HiltViewModel
class AddCardViewModel @Inject constructor(
    private val cardUseCase: CardUseCase,
) : ViewModel() {

    /**
     * The only mutable copy of the screen state; every change goes through update, which applies
     * each copy to the latest value.
     */
    private val _uiState = MutableStateFlow(AddCardUiState())
    val uiState: StateFlow<AddCardUiState> = _uiState

    init {
        // The phone number arrives in a coroutine, so it may land after the label ids below; it is
        // later sent as holderPhone on confirm.
        viewModelScope.launch {
            _uiState.update { state -> state.copy(phoneNumber = cardUseCase.getPhoneNumber()) }
        }
        _uiState.update { state -> state.copy(labelTextCardNumber = R.string.enter_card_number) }
        _uiState.update { state -> state.copy(labelTextCardDate = R.string.c2c_add_card_expire_date_hint) }
        _uiState.update { state -> state.copy(labelTextCardName = R.string.add_card_name_hint) }
    }


    private fun addNewCard(addCardRequest: AddCardRequest) {
        // loading is raised before the request starts and is cleared on every emitted result,
        // whatever its code.
        _uiState.update { state -> state.copy(loading = true) }
        cardUseCase.addCardAsync(addCardRequest).onEach { result ->
            _uiState.update { state -> state.copy(loading = false) }
            // result may be null; a null code falls to the else branch, which then shows an empty
            // message.
            when (result?.code) {
                HttpURLConnection.HTTP_OK -> {
                    AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.CARD_LINKED)
                    // Called before the navigation flags are set; home and snackbar flags stay
                    // true until CloseHomeScreen or ShowSnackBar resets them.
                    cardUseCase.hasCardAdded()

                    _uiState.update { state ->
                        state.copy(
                            openHomeScreen = true,
                            snackBarState = true
                        )
                    }
                }

                // A 201 response raises only the OTP flag, and the screen clears it with
                // CloseOtpScreen.
                HttpURLConnection.HTTP_CREATED -> {
                    _uiState.update { state -> state.copy(openOtpScreen = true) }
                }

                // This code changes no form state; it only posts true to EventBus.launchMyId.
                1574 -> {
                    EventBus.launchMyId.postValue(true)
                }

                // This code marks the date field rather than the number field and shows the
                // response message.
                1551 -> {
                    _uiState.update { state -> state.copy(isErrorCardNumber = false, isErrorCardDate = true) }
                    _uiState.update { state -> state.copy(errorMessage = result.message) }
                }

                else -> {
                    // Any other code, a null result included, is shown as a card number error.
                    _uiState.update { state ->
                        state.copy(
                            isErrorCardNumber = true,
                            isErrorCardDate = false,
                        )
                    }
                    _uiState.update { state -> state.copy(errorMessage = result?.message ?: "") }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun checkCardBin(cardBin: String) {
        // Only Success and Error results change the state; any other ResultData type is ignored.
        cardUseCase.validateCardBinAsync(cardBin).onEach { result ->
            if (result is ResultData.Success) {
                val data = result.data
                // Success clears all errors and stores the bin; a non-null cardBin stops
                // ChangeNumberValue from starting another lookup.
                _uiState.update { state ->
                    state.copy(
                        errorMessage = "",
                        isErrorCardNumber = false,
                        isErrorCardDate = false,
                        cardBin = data,
                    )
                }
                // If the bin data is null, brand and bank name become empty strings.
                _uiState.update { state -> state.copy(cardType = data?.brand ?: "") }
                _uiState.update { state -> state.copy(cardName = data?.issuingBank ?: "") }
                _uiState.update { state -> state.copy(isFocusDate = true) }
            }
            if (result is ResultData.Error) {
                result.error
                // A failed lookup clears both error flags and leaves cardBin unchanged.
                _uiState.update { state ->
                    state.copy(
                        isErrorCardNumber = false,
                        isErrorCardDate = false,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: AddCardIntent) { when (intent) {

        is AddCardIntent.ChangeNumberValue -> {
            // Spaces from formatted input are stripped, so "4444 5555 6666 7777" becomes 16
            // digits.
            var newNumber = intent.cardNumber.replace(" ", "")
            // Input that is not all digits or is longer than 16 is dropped and the old number
            // stays; an accepted edit also clears date, name and type.
            if (newNumber.matches("^[0-9]{0,16}".toRegex()) && newNumber.length <= 16) {
                _uiState.update { state ->
                    state.copy(
                        cardNumber = newNumber,
                        date = "",
                        cardName = "",
                        cardType = "",
                        isErrorCardNumber = false,
                    )
                }
            }
            // The lookup runs only while cardBin is null, so a full number triggers it once; a
            // stored number shorter than 16 digits clears cardBin, which allows a new lookup.
            if (newNumber.length == 16 && uiState.value.cardBin == null) {
                checkCardBin(newNumber)
            } else if (uiState.value.cardNumber.length < 16) {
                _uiState.update { state -> state.copy(cardBin = null) }
            }
        }

        is AddCardIntent.ChangeNameValue -> {
            // Names over 30 characters are dropped; trimming happens only at confirm.
            if (intent.cardName.length <= 30) {
                _uiState.update { state -> state.copy(cardName = intent.cardName) }
            }
        }

        is AddCardIntent.ChangeDateValue -> {
            // The date is kept as up to four raw digits, month first, such as "0827".
            if (intent.date.matches("^[0-9]{0,4}".toRegex()) && intent.date.length <= 4) {
                _uiState.update { state -> state.copy(date = intent.date, isErrorCardDate = false) }
            }
            if (intent.date.length == 4) {
                _uiState.update { state -> state.copy(isFocusName = true) }
            }

            // Both parts are split from the stored date, not from the intent: "0827" gives month
            // "08" and year "27", while a two-digit "08" gives "08" for both.
            _uiState.update { state -> state.copy(cardExpMonth = state.date.take(2)) }
            _uiState.update { state -> state.copy(cardExpYear = state.date.takeLast(2)) }
        }

        is AddCardIntent.ChangeFocusNumber -> {
            _uiState.update { state -> state.copy(isFocusNumber = intent.value) }
        }

        is AddCardIntent.ChangeFocusDate -> {
            _uiState.update { state -> state.copy(isFocusDate = intent.value) }
        }

        is AddCardIntent.ChangeFocusName -> {
            _uiState.update { state -> state.copy(isFocusName = intent.value) }
        }

        is AddCardIntent.CheckCardBin -> {
            checkCardBin(intent.cardBin)
        }

        is AddCardIntent.EnableConfirmBtn -> {
            // Enabled only with 16 number digits, 4 date digits and a non-empty name, and
            // recomputed only when this intent arrives.
            _uiState.update { state ->
                state.copy(
                    enableConfirm = (uiState.value.cardNumber.length == 16 && uiState.value.date.length == 4 && uiState.value.cardName.isNotEmpty())
                )
            }
        }

        is AddCardIntent.OnClickConfirm -> {
            // Values come from the current state; addNewCard then handles loading and navigation.
            addNewCard(
                AddCardRequest(
                    cardExpMonth = uiState.value.cardExpMonth,
                    cardExpYear = uiState.value.cardExpYear,
                    cardNumber = uiState.value.cardNumber,
                    holderName = uiState.value.cardName.trim(),
                    holderPhone = uiState.value.phoneNumber
                )
            )
        }

        is AddCardIntent.CloseOtpScreen -> {
            _uiState.update { state -> state.copy(openOtpScreen = false) }
        }

        is AddCardIntent.CloseHomeScreen -> {
            _uiState.update { state -> state.copy(openHomeScreen = false) }
        }

        is AddCardIntent.CloseMyId -> {
            _uiState.update { state -> state.copy(openMyId = false) }
        }

        is AddCardIntent.ShowSnackBar -> {
            // A single value drives both the snackbar and the loading indicator.
            _uiState.update { state ->
                state.copy(
                    snackBarState = intent.value,
                    loading = intent.value,
                )
            }
        }

        // MakeDefault leaves the state unchanged.
        AddCardIntent.MakeDefault -> Unit
    } }

}
