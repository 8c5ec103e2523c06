/*
 * Drives the one-time-code step of adding a card. Card and holder details come from the screen's
 * navigation arguments in the SavedStateHandle, and the OTP state is exposed as a single StateFlow
 * that the screen observes. The screen sends user actions to onEventDispatcher. Those actions
 * restart a countdown, update the typed code or submit add-card requests through CardUseCase. Each
 * response code is mapped onto flags in the state.
 */
package tj.alif.mobi.cards.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import tj.alif.mobi.cards.presentation.destinations.AddCardOtpScreenDestination
import tj.alif.mobi.cards.presentation.screens.AddCardRequestNavArgs
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.card.add_card.AddCardRequest
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.domain.usecase.cards.CardUseCase

@HiltViewModel
class AddCardOtpViewModel @Inject constructor(
    private val cardUseCase: CardUseCase,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {
    /**
     * Every change goes through update with copy, so each action replaces the whole state object
     * rather than changing fields in place.
     */
    private val _uiState: MutableStateFlow<OtpUiState> = MutableStateFlow(OtpUiState())
    val uiState: StateFlow<OtpUiState> = _uiState
    /**
     * Both fields start as defaults and are replaced in init.
     */
    private var arguments = AddCardRequestNavArgs()
    private var addCardRequest = AddCardRequest()

    init {
        // Arguments must be read first because the phone number, the stored request and later
        // confirmations all come from them.
        arguments = AddCardOtpScreenDestination.argsFrom(savedStateHandle)
        _uiState.update {
            it.copy(
                phoneNumber = arguments.holderPhone
            )
        }
        // The countdown starts as soon as the ViewModel is created, so resending stays disabled
        // for the first 60 seconds.
        loadTimer()
        // This request carries no OTP and is what a resend submits.
        addCardRequest = AddCardRequest(
            cardExpMonth = arguments.cardExpMonth,
            cardExpYear = arguments.cardExpYear,
            cardNumber = arguments.cardNumber,
            holderName = arguments.holderName,
            holderPhone = arguments.holderPhone,
        )
    }

    private fun addCard(addCardRequest: AddCardRequest) {
        // Loading is cleared on the first emitted result, whatever its code.
        _uiState.update { it.copy(loading = true) }

        cardUseCase
            .addCardAsync(addCardRequest)
            .onEach { data ->
                _uiState.update { it.copy(loading = false) }
                // A null response or a null code falls through to else and shows an empty error
                // message.
                when (data?.code) {
                    200 -> {
                        AdjustEventTrackerHelper.trackCustomEvent(
                            AdjustEventTrackerHelper.CustomAdjustEvents.CARD_LINKED
                        )
                        // A success closes the screen with a snackbar by setting back and
                        // snackBarState together.
                        cardUseCase.hasCardAdded()
                        _uiState.update {
                            it.copy(back = true, snackBarState = true)
                        }
                    }
                    1574 -> {
                        // Code 1574 only posts to the event bus and leaves the error message and
                        // back flag unchanged.
                        EventBus.launchMyId.postValue(true)
                    }
                    else -> _uiState.update { it.copy(errorMessage = data?.message ?: "") }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: OtpIntent) {
        when(intent) {
            // The error is cleared only after the resend has been launched.
            OtpIntent.SenAgainClick -> {
                loadTimer()
                addCard(addCardRequest)
                _uiState.update { it.copy(errorMessage = "") }
            }
            is OtpIntent.SMSCodeChange -> {
                // The button is enabled only at exact length. With smsCodeLength 6, typing 5
                // digits gives false and typing 6 gives true.
                _uiState.update {
                    it.copy(
                        otpValue = intent.value,
                        enabled = intent.value.length == uiState.value.smsCodeLength
                    )
                }
            }
            is OtpIntent.ConfirmBtnClick -> {
                // A fresh request is built here so that the currently typed code and otpRequired
                // go with the card details.
                addCard(
                    AddCardRequest(
                        cardExpMonth = arguments.cardExpMonth,
                        cardExpYear = arguments.cardExpYear,
                        cardNumber = arguments.cardNumber,
                        holderName = arguments.holderName,
                        holderPhone = arguments.holderPhone,
                        otp = uiState.value.otpValue,
                        otpRequired = true
                    )
                )
            }
            is OtpIntent.CloseOtpScreen -> {
                _uiState.update { it.copy(back = false) }
            }
            is OtpIntent.ShowSnackBar -> {
                // The snackbar flag and the loading flag are set to the same value.
                _uiState.update { it.copy(snackBarState = intent.value, loading = intent.value) }
            }
            else -> { }
        }

    }

    // Counts down from totalseconds to 0, one value per second, as text
    private fun initTimer(totalseconds: Int): Flow<String> =
        (totalseconds - 1 downTo 0)
            .asFlow()
            .onEach { delay(1000) }
            .onStart { emit(totalseconds) }
            .conflate()
            .transform { value -> emit(value.toString()) }

    /**
     * initTimer(60) emits "60" at once, then "59" after one second, and so on down to "0" at about
     * 60 seconds.
     */
    private fun loadTimer() {
        _uiState.update { it.copy(sendAgainStatus = false) }

        initTimer(60).onEach { value ->
            _uiState.update { it.copy(time = value) }
            // Reaching "0" is the only point where resending becomes available again.
            if(value == "0")
                _uiState.update { it.copy(sendAgainStatus = true) }
        }.launchIn(viewModelScope)
    }
}
