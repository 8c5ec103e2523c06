/*
 * Runs an OTP confirmation screen for adding a card for installments. Navigation arguments supply
 * the card pan, expiry date and phone number, and a 60-second resend countdown starts at once.
 * User intents go through eventDispatcher, and every result is written into one state flow.
 * Confirming sends the entered code, and resending calls attachCard again and restarts the
 * countdown when the call succeeds.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentOtpScreenDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.AddCardInstallmentUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.InstallmentOtpViewModel

@HiltViewModel
class InstallmentOtpViewModelImpl @Inject constructor(
    private val useCase: AddCardInstallmentUseCase,
    private val stateHandle: SavedStateHandle,
) : ViewModel(), InstallmentOtpViewModel {
    /**
     * The only state the screen sees; each handler uses copy, so fields it does not name keep
     * their values.
     */
    override val uiState: MutableStateFlow<OtpUiState> = MutableStateFlow(OtpUiState())

    private var cardPan: String = ""
    private var expireDate: String = ""

    init {
        // cardPan and expireDate are kept from these arguments because the resend path needs them
        // later.
        val args = InstallmentOtpScreenDestination.argsFrom(stateHandle)
        cardPan = args.cardPan
        expireDate = args.expireDate
        uiState.update { it.copy(phoneNumber = args.phoneNumber) }
        loadTimer()
    }

    // Emits the remaining seconds as text, from totalseconds down to 0, one per second.
    private fun initTimer(totalseconds: Int): Flow<String> {
        // For 60, onStart emits 60 at once, then 59 down to 0 each follow a one-second delay, so
        // 61 values span about 60 seconds; conflate drops stale values if the collector lags.
        return (totalseconds - 1 downTo 0).asFlow()
            .onEach { delay(1000) }
            .onStart { emit(totalseconds) }
            .conflate()
            .transform { emit(it.toString()) }
    }

    private fun loadTimer() {
        uiState.update { it.copy(sendAgainStatus = false) }
        initTimer(60).onEach { state ->
            uiState.update { it.copy(time = state) }
            // The string "0" only arrives as the last emission, so resend becomes available only
            // when the countdown ends.
            if (state == "0") {
                uiState.update { it.copy(sendAgainStatus = true) }
            }
        }.launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: OtpIntent) {
        when (intent) {
            is OtpIntent.SMSCodeChange -> {
                // The button is enabled only when the length matches smsCodeLength; with a length
                // of 6, "12345" keeps it disabled. Typing also clears any earlier error.
                uiState.update {
                    it.copy(
                        enabled = intent.value.length == uiState.value.smsCodeLength,
                        otpValue = intent.value,
                        errorMessage = "",
                        wrongSms = false
                    )
                }
            }
            is OtpIntent.SmsFulled -> uiState.update { it.copy(enabled = intent.status) }
            is OtpIntent.ConfirmBtnClick -> {
                // The button stays disabled and loading shows until the first result from sendSms
                // arrives.
                uiState.update { it.copy(enabled = false, loading = true) }
                useCase.sendSms(uiState.value.otpValue).onEach { data ->
                    uiState.update { it.copy(enabled = true, loading = false) }
                    // Only exactly 200 counts as success here, while the resend path accepts any
                    // 2xx code.
                    if (data.code == 200) {
                        uiState.update { it.copy(back = true) }
                    } else {
                        uiState.update {
                            it.copy(
                                errorMessage = data.message,
                                wrongSms = true
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }
            OtpIntent.SenAgainClick -> {
                // Clears the entered code and error flags through the same path as typing.
                eventDispatcher(OtpIntent.SMSCodeChange(""))
                useCase.attachCard(cardPan, expireDate).onEach { data ->
                    if (data.code !in 200..299) {
                        uiState.update {
                            it.copy(
                                hasError = true,
                                resetErrorMessage = data.message
                            )
                        }
                    } else {
                        // The countdown restarts only on a 2xx result; on failure, hasError and
                        // resetErrorMessage are set and sendAgainStatus is left unchanged.
                        loadTimer()
                    }
                }.launchIn(viewModelScope)
            }
            OtpIntent.MakeDefault -> {
                // Resets both one-time flags so an error or back signal is not handled twice.
                uiState.update { it.copy(hasError = false, back = false) }
            }
            is OtpIntent.PaymentResultState -> {

            }

            else -> {}
        }
    }
}
