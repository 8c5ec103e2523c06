/*
 * Drives the payment OTP confirmation screen. It reads the payment arguments from saved state once
 * at creation, copies them into argsState and uiState, starts a 60-second resend countdown and
 * loads the provider. User intents arrive through eventDispatcher. Code entry toggles the confirm
 * button. Confirm submits the stored arguments with the entered code. Resend submits them with an
 * empty code and restarts the countdown. Each payment response is mapped onto uiState as a result
 * type, an error message or nothing.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentOtpScreenDestination
import tj.alif.mobi.uz.payment.presentation.screens.otp.PaymentOtpArgs
import tj.alif.mobi.uz.payment.presentation.state.OtpArgUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.OtpViewModel

@HiltViewModel
class OtpViewModelImpl @Inject constructor(
    private val paymentUseCase: PaymentUseCase,
    private val providerUseCase: ProviderUseCase,
    private val savedStateHandle: SavedStateHandle,
) :
    ViewModel(), OtpViewModel {


    /**
     * The code length of 5 is what SMSCodeChange compares against to enable the confirm button.
     */
    override val uiState: MutableStateFlow<OtpUiState> = MutableStateFlow(OtpUiState(smsCodeLength = 5))

    /**
     * Holds the navigation arguments and the loaded provider. Its paymentRequestParams is read
     * back on every confirm and resend.
     */
    override val argsState: MutableStateFlow<OtpArgUiState> = MutableStateFlow(OtpArgUiState())


    private val job: CompletableJob = Job()

    init {
        // Arguments are read a single time here, so both state flows start from the same values.
        PaymentOtpScreenDestination.argsFrom(savedStateHandle).let { args ->
            argsState.update {
                it.copy(
                    paymentRequestParams = args,
                    amount = args.amount.toString(),
                    account = args.destAccount
                )
            }

            uiState.update {
                it.copy(
                    cardNumber = paymentUseCase.getWallerNumber(),
                    amount = args.amount.toString(),
                    isRandomCashBackEnable = args.supportRandomCashBack
                )
            }
            // The countdown starts before the provider request, and the two run independently in
            // viewModelScope.
            loadTimer()
            // Only a Success result stores the provider. Empty and Error leave provider at its
            // initial value.
            providerUseCase.getProviderById(args.providerId).onEach { result ->
                when (result) {
                    is ResultData.Success -> {
                        val providerData = result.data

                        argsState.update { argsUi ->
                            argsUi.copy(provider = providerData)
                        }
                    }

                    is ResultData.Empty -> {

                    }

                    is ResultData.Error -> {}
                }
            }.launchIn(viewModelScope)
        }
    }


    // Emits the remaining seconds, starting with the full time and then once per second down to 0.
    private fun initTimer(waitingTimeInSecond: Int): Flow<String> =
        flow { for (i in 1..waitingTimeInSecond) delay(1000L).let { emit(i) } }.map {
            // For 60, the loop emits 1..60 one second apart, which this maps to 59..0. With the 60
            // from onStart, the whole flow yields 61 values, 60 down to 0, over about 60 seconds.
            waitingTimeInSecond - it
        }.onStart { emit(waitingTimeInSecond) }.conflate().map { remainingTime ->
            remainingTime.toString()
        }


    private fun loadTimer() {
        // Resend stays unavailable until the countdown reaches zero.
        uiState.update {
            it.copy(
                sendAgainStatus = false
            )
        }
        initTimer(waitingTimeInSecond = 60).onEach { value ->
            uiState.update {
                it.copy(
                    time = value
                )
            }
            // The timer emits strings, so the end is detected by comparing with "0". Only that
            // last tick turns resend back on.
            if (value == 0.toString()) {
                uiState.update {
                    it.copy(
                        sendAgainStatus = true
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun payment(requestParams: PaymentOtpArgs, otp: String) {
        // loading is raised before the request and cleared on every emission, whatever its result.
        uiState.update { it.copy(loading = true) }
        // Null source account fields are sent as empty strings, while the other fields pass
        // through unchanged.
        paymentUseCase.pay(
            PaymentRequestParams(
                sourceAccount = requestParams.sourceAccount ?: "",
                sourceAccountType = requestParams.sourceAccountType ?: "",
                sourceAccountGate = requestParams.sourceAccountGate ?: "",
                destAccount = requestParams.destAccount,
                orderId = requestParams.orderId,
                type = requestParams.type,
                providerId = requestParams.providerId,
                amount = requestParams.amount,
                currencyCode = requestParams.currencyCode,
                providerFuncPrefix = requestParams.providerFuncPrefix,
                providerFields = requestParams.providerFields,
                otp = otp
            )
        ).onEach { state ->
            uiState.update {
                it.copy(
                    loading = false
                )
            }
            when (state) {
                is ResultData.Success -> {
                    // Response codes are mapped as follows: 200 and 202 set SUCCESS and PENDING,
                    // 1574 sets MY_ID, and 1506 sets both the message and hasError. Code 201
                    // changes nothing beyond loading. Any other code sets only errorMessage,
                    // without hasError.
                    when (state.data.code) {
                        200 -> {
                            uiState.update { it.copy(type = PaymentResultType.SUCCESS) }
                        }

                        201 -> {}

                        202 -> {
                            uiState.update { it.copy(type = PaymentResultType.PENDING) }
                        }

                        1506 -> {
                            uiState.update {
                                it.copy(
                                    errorMessage = state.data.message ?: "",
                                    hasError = true
                                )
                            }
                        }

                        1574 -> {
                            uiState.update { it.copy(type = PaymentResultType.MY_ID) }
                        }

                        else -> {
                            uiState.update { it.copy(errorMessage = state.data.message ?: "") }
                        }
                    }
                }

                is ResultData.Empty -> {}
                is ResultData.Error -> {
                    // A transport or parsing failure surfaces the exception message, or an empty
                    // string when it has none.
                    uiState.update { it.copy(errorMessage = state.error.message ?: "") }
                }
            }
        }.launchIn(viewModelScope)
    }


    override fun eventDispatcher(intent: OtpIntent) {
        when (intent) {
            is OtpIntent.ConfirmBtnClick -> {
                // Both values are read at click time, so the code sent is whatever SMSCodeChange
                // last stored.
                payment(
                    requestParams = argsState.value.paymentRequestParams,
                    otp = uiState.value.otpValue
                )
            }

            OtpIntent.SenAgainClick -> {
                // The entered code and error are cleared and confirm is disabled before resending,
                // so a stale code cannot be submitted.
                uiState.update { it.copy(enabled = false, otpValue = "", errorMessage = "") }
                // The resend is a payment call with an empty otp.
                payment(
                    requestParams = argsState.value.paymentRequestParams,
                    "",
                )
                loadTimer()
            }

            is OtpIntent.SmsFulled -> {
                // Sets enabled straight from the intent's flag, without checking the code length.
                uiState.update { it.copy(enabled = intent.status) }
            }

            is OtpIntent.SMSCodeChange -> {
                // For example, "1234" has length 4 and leaves confirm disabled, while "12345"
                // matches the length of 5 and enables it.
                uiState.update {
                    it.copy(
                        enabled = intent.value.length == it.smsCodeLength,
                        otpValue = intent.value
                    )
                }
            }

            is OtpIntent.CloseOtpScreen -> {
                // Resets the result type to EMPTY when the screen is closed.
                uiState.update { it.copy(type = PaymentResultType.EMPTY) }
            }

            else -> {}
        }
    }

}
