/*
 * Runs an OTP confirmation screen for a requisite payment. It copies navigation arguments into a
 * single OtpUiState flow, runs a 60-second countdown before resending is allowed, and submits the
 * transfer with the entered code. UI intents go through onEventDispatcher, which updates state,
 * restarts the timer or calls transfer. transfer maps each response code to a result type, an
 * error message or a flag on EventBus. Every state change goes through _uiState.update, so the
 * screen observes one StateFlow.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteotp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.requisite.common.toParamsRequest
import tj.alif.mobi.core.model.requisite.request.PayParamsRequest
import tj.alif.mobi.core.model.requisite.request.PayRequisiteRequest
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.requisite.presentation.destinations.RequisiteOtpScreenDestination

@HiltViewModel
class RequisiteOtpViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(OtpUiState())
    val uiState: StateFlow<OtpUiState> = _uiState

    init {
        val args = RequisiteOtpScreenDestination.argsFrom(savedStateHandle)
        // The code length is fixed at 5 here; SMSCodeChange compares the typed length against it
        // to enable confirmation.
        _uiState.update {
            it.copy(
                phoneNumber = args.phoneNumber,
                smsCodeLength = 5,
                uuidCode = args.uuidCode,
                amount = args.amount,
                destPaymentMethod = args.destPaymentMethod,
                sourcePaymentMethod = args.sourcePaymentMethod,
                requisiteData = args.requisiteData
            )
        }

        // The countdown starts as soon as the screen opens, so resending stays blocked until it
        // reaches zero.
        loadTimer()
    }

    // Emits totalseconds, then counts down to 0 with one tick per second.
    private fun initTimer(totalseconds: Int): Flow<String> {
        // With totalseconds 60, onStart emits 60 at once, then 59 down to 0 each follow a
        // one-second delay: 61 values over about 60 seconds. conflate lets a slow collector skip
        // to the latest tick.
        val flow = (totalseconds - 1 downTo 0).asFlow()
            .onEach { delay(1000L) }
            .onStart { emit(totalseconds) }
            .conflate()

        return flow.map { time ->
            time.toString()
        }
    }

    private fun loadTimer() {
        _uiState.update {
            it.copy(
                sendAgainStatus = false
            )
        }

        initTimer(60)
            .onEach { time ->
                _uiState.update {
                    it.copy(
                        time = time
                    )
                }
                // The comparison is on a string because initTimer maps each tick to text; the
                // final "0" tick is what re-enables resending.
                if (time == "0") {
                    _uiState.update {
                        it.copy(
                            sendAgainStatus = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }


    private fun transfer() {
        // An order id is generated only when none came from the arguments. Because it stays in
        // state, later calls such as resends reuse the same orderId. The apply below reads
        // _uiState.value after this update, so it sees the new id.
        if (uiState.value.uuidCode.isEmpty()) _uiState.update { it.copy(uuidCode = UUID.randomUUID().toString()) }
        _uiState.value.apply {
            // Absent source or requisite fields become empty strings. The amount is converted with
            // Utils.somoniToDiram before toLong.
            val request = PayRequisiteRequest(
                sourceAccount = sourcePaymentMethod?.accountId ?: "",
                sourceAccountType = sourcePaymentMethod?.method ?: "",
                sourceAccountGate = sourcePaymentMethod?.gate ?: "",
                destAccount = requisiteData?.account ?: "",
                destAccountName = requisiteData?.receiverName ?: "",
                amount = Utils.somoniToDiram(amount).toLong(),
                currencyCode = sourcePaymentMethod?.currencyCode ?: "",
                orderId = uuidCode,
                params = requisiteData?.toParamsRequest() ?: PayParamsRequest("", "", ""),
                otp = otpValue,
                accountFullName = requisiteData?.senderName ?: ""
            )

            // loading is set before the request is collected and cleared by the first response,
            // whatever its code.
            _uiState.update {
                it.copy(
                    loading = true,
                )
            }

            transferUseCase.performTransfer(request)
                .onEach { response ->
                    _uiState.update { state ->
                        state.copy(
                            loading = false
                        )
                    }
                    // Branches are checked in order. For example, 404 falls into the 400–599
                    // range, shows ERROR and opens the result screen. 1593 or an unlisted code
                    // such as 700 only sets errorMessage, so the user stays on this screen.
                    when (response.code) {
                        200 -> {
                            _uiState.update { state ->
                                state.copy(
                                    type = PaymentResultType.SUCCESS
                                )
                            }
                            // This routes through PaymentResultState, which sets openResultScreen
                            // to true.
                            onEventDispatcher(OtpIntent.PaymentResultState(true))
                        }

                        201 -> {
                            // A 201 response clears resetErrorMessage and leaves the result type
                            // unchanged.
                            _uiState.update { state -> state.copy(resetErrorMessage = "") }
                        }

                        1506, 1525 -> {
                            _uiState.update { state ->
                                state.copy(resetErrorMessage = response.message.orEmpty())
                            }
                        }

                        1593 -> {
                            _uiState.update { state -> state.copy(errorMessage = response.message.orEmpty()) }
                        }

                        1574 -> {
                            // Only the shared EventBus flag is set here; this state gets no
                            // message or result type.
                            EventBus.launchMyId.value = true
                        }

                        in 400 until 600 -> {
                            _uiState.update { state ->
                                state.copy(type = PaymentResultType.ERROR)
                            }
                            onEventDispatcher(OtpIntent.PaymentResultState(true))
                        }

                        else -> {
                            _uiState.update { state ->
                                state.copy(errorMessage = response.message.orEmpty())
                            }
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * CloseOtpScreen, ChangePhoneNumber and SmsFulled change no state here.
     */
    fun onEventDispatcher(intent: OtpIntent) {
        when (intent) {
            OtpIntent.CloseOtpScreen -> {

            }

            OtpIntent.ChangePhoneNumber -> {

            }

            is OtpIntent.ConfirmBtnClick -> {
                transfer()
            }

            OtpIntent.SenAgainClick -> {
                // The typed code and reset error are cleared first. The restarted timer blocks
                // resending again, and transfer then runs with an empty otpValue.
                _uiState.update { it.copy(otpValue = "", resetErrorMessage = "") }
                loadTimer()
                transfer()
            }

            is OtpIntent.SMSCodeChange -> {
                // Confirmation is enabled only at exactly smsCodeLength characters: with length 5,
                // "12345" enables it, while "1234" or "123456" disables it.
                _uiState.update {
                    it.copy(
                        otpValue = intent.value,
                        enabled = intent.value.length == it.smsCodeLength
                    )
                }
            }

            is OtpIntent.SmsFulled -> {

            }

            is OtpIntent.PaymentResultState -> {
                _uiState.update { state ->
                    state.copy(openResultScreen = intent.value)
                }
            }

            is OtpIntent.ChangeMyIdMessage -> {
                // This writes the same errorMessage field that response code 1593 fills.
                _uiState.update { state ->
                    state.copy(errorMessage = intent.value)
                }
            }

            else -> {}
        }
    }
}
