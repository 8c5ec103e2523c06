/*
 * Drives the code-confirmation step of a money transfer: navigation arguments fill an OtpUiState
 * at creation, a 60-second countdown starts, and screen intents arrive through onEventDispatcher.
 * A confirm intent picks one of four senders by whether the transfer is a batch over several cards
 * and whether it tops up a wallet; each builds a JSON body with the entered code and collects the
 * use case's response flow in viewModelScope. Responses are mapped by code onto the shared state:
 * success or a 400–599 code opens the result screen, and other codes set inline messages or raise
 * the EventBus flag. In a batch, each successful card re-enters the dispatcher to send the next
 * one and restarts the countdown.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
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
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.transfer.TransferRequest
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.transfer.presentation.destinations.TransferOtpScreenDestination

@HiltViewModel
class TransferOtpViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every handler writes through update on this flow, and the senders read uiState.value when
     * building bodies, so the order of updates before a send decides what goes into the request.
     */
    private val _uiState = MutableStateFlow(OtpUiState())
    val uiState: StateFlow<OtpUiState> = _uiState

    /**
     * Starts as a bare Job, so the first cancel in loadTimer has nothing to stop; afterwards it
     * holds the collection of the current countdown.
     */
    private var jobTimer: Job = Job()

    init {
        // Reads the typed navigation arguments; the state built from them is what all senders
        // later read, including requestMultipleCards and the starting requestIndex.
        val dataTransfer = TransferOtpScreenDestination.argsFrom(savedStateHandle)
        _uiState.update {
            // smsCodeLength is fixed at 5 here rather than taken from the arguments; SMSCodeChange
            // enables confirming only at exactly that length.
            it.copy(
                phoneNumber = dataTransfer.phoneNumber,
                smsCodeLength = 5,
                uuidCode = dataTransfer.uuidCode,
                amount = dataTransfer.amount,
                destPaymentMethod = dataTransfer.destPaymentMethod,
                sourcePaymentMethod = dataTransfer.sourcePaymentMethod,
                destAddressMethod = dataTransfer.destAddressMethod,
                commission = dataTransfer.commission,
                cardNumber = dataTransfer.cardNumber,
                isWallet = dataTransfer.isWallet,
                comment = dataTransfer.comment,
                typeTransfer = dataTransfer.typeTransfer,
                operationType = dataTransfer.operationType,
                isMultipleCard = dataTransfer.isMultipleCard,
                requestMultipleCards = dataTransfer.requestMultipleCards,
                requestIndex = dataTransfer.requestIndex,
                isPhone = dataTransfer.isPhone,
                receiverPhoneNumber = dataTransfer.receiverPhoneNumber
            )
        }
        // The countdown begins as soon as the view model exists, before any code is entered.
        loadTimer()
    }

    // Emits 60 first, then counts down 59..0 with one second between values.
    private fun initTimer(): Flow<String> {
        // delay sits in onEach, so each value waits a second before it passes on. conflate lets a
        // slow collector skip to the latest value, and transform turns the numbers into strings,
        // which is why loadTimer compares with "0" as text.
        return (59 downTo 0)
            .asFlow()
            .onEach { delay(1000) }
            .onStart { emit(60) }
            .conflate()
            .transform {
                emit("$it")
            }
    }

    private fun loadTimer() {
        // Cancelling first keeps a single countdown writing time; without it, a resend would leave
        // the old and new timers both updating the same field.
        jobTimer.cancel()
        // Hides the resend option until this new countdown reaches zero.
        _uiState.update { it.copy(sendAgainStatus = false) }

        jobTimer = initTimer().onEach { timerValue ->

            _uiState.update {
                it.copy(
                    time = timerValue
                )
            }

            // Only the last value, emitted about 60 seconds after the start, turns the resend
            // option back on.
            if (timerValue == "0") {
                _uiState.update { it.copy(sendAgainStatus = true) }
            }
        }.launchIn(viewModelScope)
    }


    fun onEventDispatcher(intent: OtpIntent) {
        when (intent) {
            // Clears the entered code first so the resubmitted request carries an empty otp, then
            // restarts the countdown. The ConfirmBtnClick argument is not read, since the senders
            // take the code from the state.
            OtpIntent.SenAgainClick -> {
                _uiState.update { it.copy(otpValue = "", errorMessage = "") }
                loadTimer()
                onEventDispatcher(OtpIntent.ConfirmBtnClick(""))
            }

            is OtpIntent.ConfirmBtnClick -> {
                // The batch path needs both the flag and a non-empty list; otherwise even a
                // flagged transfer falls back to a single send. requestIndex must lie inside the
                // list, or the lookup throws.
                if (uiState.value.isMultipleCard && !uiState.value.requestMultipleCards.isNullOrEmpty()) {
                    val request = uiState.value.requestMultipleCards!![uiState.value.requestIndex]

                    if (uiState.value.isWallet)
                        transferWalletMultipleCard(request)
                    else
                        transferMultipleCard(request)

                } else {
                    if (uiState.value.isWallet)
                        transferToWallet()
                    else
                        transferP2P()
                }
            }

            is OtpIntent.SMSCodeChange -> {
                // Example: with a length of 5, "1234" leaves enabled false and "12345" sets it
                // true; a sixth digit would disable it again.
                _uiState.update {
                    it.copy(
                        otpValue = intent.value,
                        enabled = intent.value.length == it.smsCodeLength
                    )
                }
            }
            is OtpIntent.PaymentResultState -> {
                // The senders dispatch this with true after success or a 400–599 code, so it is
                // the one place openResultScreen is turned on.
                _uiState.update { it.copy(openResultScreen = intent.value) }
            }

            // These intents change nothing in this view model.
            OtpIntent.CloseOtpScreen -> Unit
            is OtpIntent.SmsFulled -> Unit
            is OtpIntent.Pay -> Unit
            OtpIntent.ChangePhoneNumber -> Unit

            is OtpIntent.ChangeMyIdMessage -> {
                _uiState.update { it.copy(myIdMessage = intent.value) }
            }

            is OtpIntent.TransferMultipleCard -> {
                // The index and the cleared error are written first because ConfirmBtnClick reads
                // requestIndex to pick the next request.
                _uiState.update {
                    it.copy(
                        errorMessage = "",
                        requestIndex = intent.index
                    )
                }

                loadTimer()
                // Clearing the code also sets enabled to false. This must come before the confirm
                // so that the next card's body carries an empty otp.
                onEventDispatcher(OtpIntent.SMSCodeChange(""))
                onEventDispatcher(OtpIntent.ConfirmBtnClick(""))
            }
            else -> Unit
        }
    }


    private fun transferToWallet() {
        val itemBody = JSONObject()
        // An orderId is generated only when none came with the arguments, and it is stored in the
        // state, so a resend reuses the same id.
        if (uiState.value.uuidCode.isEmpty()) {
            _uiState.update { it.copy(uuidCode = UUID.randomUUID().toString()) }
        }
        // org.json's put removes the key when the value is null, so a missing source or
        // destination method leaves these fields out of the body.
        itemBody.put("sourceAccount", uiState.value.sourcePaymentMethod?.accountId)
        itemBody.put("sourceAccountGate", uiState.value.sourcePaymentMethod?.gate)
        itemBody.put("destAccount", uiState.value.destPaymentMethod?.accountId)
        itemBody.put("destAccountGate", uiState.value.destPaymentMethod?.gate)
        itemBody.put("destAccountType", uiState.value.destPaymentMethod?.method)
        itemBody.put("sourceAccountType", uiState.value.sourcePaymentMethod?.method)
        itemBody.put("orderId", uiState.value.uuidCode)
        // Only this single top-up and transferP2P convert the amount with somoniToDiram; batch
        // requests send their amount unchanged.
        itemBody.put("amount", Utils.somoniToDiram(uiState.value.amount))
        itemBody.put("comment", uiState.value.comment)
        itemBody.put("currencyCode", uiState.value.sourcePaymentMethod?.currencyCode)
        itemBody.put("otp", uiState.value.otpValue)
        itemBody.put("type", "topup")

        // loading stays true until the flow's first emission; each emission sets it back to false
        // before the code is examined.
        _uiState.update { it.copy(loading = true) }

        transferUseCase.transferTopUp(
            itemBody
        )
            .onEach { ModelResponse ->

                _uiState.update { it.copy(loading = false) }

                // The single codes and the 400..599 range do not overlap, so branch order does not
                // matter. 1506 and 1525 show an inline error and keep the screen open for another
                // attempt, 201 clears that error, 1574 raises the launchMyId flag on EventBus, and
                // 1593 and every unlisted code put the message into myIdMessage.
                when (ModelResponse.code) {
                    200 -> {
                        _uiState.update { it.copy(type = PaymentResultType.SUCCESS) }
                        onEventDispatcher(OtpIntent.PaymentResultState(true))
                    }

                    in 400..599 -> {
                        _uiState.update {
                            it.copy(
                                type = PaymentResultType.ERROR
                            )
                        }
                        onEventDispatcher(OtpIntent.PaymentResultState(true))
                    }

                    1593 -> {
                        _uiState.update {
                            it.copy(
                                myIdMessage = ModelResponse.message ?: ""
                            )
                        }
                    }

                    1574 -> {
                        EventBus.launchMyId.value = true
                    }

                    1506, 1525 -> {
                        _uiState.update {
                            it.copy(
                                errorMessage = ModelResponse.message ?: ""
                            )
                        }
                    }

                    201 -> {
                        _uiState.update {
                            it.copy(errorMessage = "")
                        }
                    }

                    else -> {
                        _uiState.update {
                            it.copy(
                                myIdMessage = ModelResponse.message ?: ""
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun transferP2P() {
        val itemBody = JSONObject()
        itemBody.put("amount", Utils.somoniToDiram(uiState.value.amount))
        itemBody.put("comment", uiState.value.comment)
        // The currency is fixed to UZS here, whatever the source account's own currency code;
        // transferToWallet sends the source's code instead.
        itemBody.put("currencyCode", Currency.UZS.code)
        itemBody.put("destAccount", uiState.value.destPaymentMethod?.accountId)
        itemBody.put("destAccountGate", uiState.value.destPaymentMethod?.gate)
        itemBody.put("destAccountType", uiState.value.destPaymentMethod?.method)
        itemBody.put("destAccountDisplayName", uiState.value.destPaymentMethod?.accountName)
        itemBody.put("destFullName", "")
        itemBody.put("destAddressMethod", uiState.value.destAddressMethod)
        itemBody.put("extraInfo", "test")
        // uuidCode is sent as given; unlike transferToWallet, this path does not fill it when it
        // is empty.
        itemBody.put("orderId", uiState.value.uuidCode)
        itemBody.put("sourceAccount", uiState.value.sourcePaymentMethod?.accountId)
        itemBody.put("sourceAccountGate", uiState.value.sourcePaymentMethod?.gate)
        itemBody.put("sourceAccountType", uiState.value.sourcePaymentMethod?.method)
        // The body keeps typeTransfer unchanged, while the path segment computed below may differ
        // from it.
        itemBody.put("type", uiState.value.typeTransfer)
        itemBody.put("otp", uiState.value.otpValue)

        // Chooses the segment passed to transferP2P. "user" stays "user"; any other type is
        // replaced according to the source method: wallet and bonus both map to "from/wallet",
        // mobile to "m2c" and card to "c2c". typeTransfer is kept when the method matches none of
        // these. Example: typeTransfer "card" with a CARD source yields "c2c".
        val type = when {
            uiState.value.typeTransfer != "user" -> {
                when {
                    uiState.value.sourcePaymentMethod?.method == SelectedMethod.WALLET.type -> "from/wallet"
                    uiState.value.sourcePaymentMethod?.method == SelectedMethod.BONUS.type -> "from/wallet"
                    uiState.value.sourcePaymentMethod?.method == SelectedMethod.MOBILE.type -> "m2c"
                    uiState.value.sourcePaymentMethod?.method == SelectedMethod.CARD.type -> "c2c"
                    else -> uiState.value.typeTransfer
                }
            }

            else -> "user"
        }

        _uiState.update { it.copy(loading = true) }

        transferUseCase.transferP2P(
            type,
            itemBody
        )
            .onEach { ModelResponse ->

                _uiState.update { it.copy(loading = false) }

                // Same code mapping as transferToWallet; here 400..599 is checked after the single
                // codes, which changes nothing because they are disjoint.
                when (ModelResponse.code) {
                    200 -> {
                        _uiState.update { it.copy(type = PaymentResultType.SUCCESS) }
                        onEventDispatcher(OtpIntent.PaymentResultState(true))
                    }

                    1593 -> {
                        _uiState.update {
                            it.copy(
                                myIdMessage = ModelResponse.message ?: ""
                            )
                        }
                    }

                    1574 -> {
                        EventBus.launchMyId.value = true
                    }

                    1506, 1525 -> {
                        _uiState.update {
                            it.copy(
                                errorMessage = ModelResponse.message ?: ""
                            )
                        }
                    }

                    201 -> {
                        _uiState.update {
                            it.copy(
                                errorMessage = ""
                            )
                        }
                    }

                    in 400..599 -> {
                        _uiState.update {
                            it.copy(
                                type = PaymentResultType.ERROR
                            )
                        }
                        onEventDispatcher(OtpIntent.PaymentResultState(true))
                    }

                    else -> {
                        _uiState.update {
                            it.copy(
                                myIdMessage = ModelResponse.message ?: ""
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Sends the batch entry at requestIndex as a top-up. All fields come from the prepared request
     * except the code, which is taken from the state, and type, which is fixed to "topup".
     */
    private fun transferWalletMultipleCard(request: TransferRequest) {
        val item1 = JSONObject()
        item1.put("amount", request.amount)
        item1.put("comment", request.comment)
        item1.put("currencyCode", request.currencyCode)
        item1.put("destAccount", request.destAccount)
        item1.put("destAccountGate", request.destAccountGate)
        item1.put("destAccountType", request.destAccountType)
        item1.put("destAccountDisplayName", request.destAccountDisplayName)
        item1.put("destAddressMethod", request.destAddressMethod)
        item1.put("extraInfo", request.extraInfo)
        item1.put("orderId", request.orderId)
        item1.put("sourceAccount", request.sourceAccount)
        item1.put("sourceAccountGate", request.sourceAccountGate)
        item1.put("sourceAccountType", request.sourceAccountType)
        item1.put("otp", uiState.value.otpValue)
        item1.put("type", "topup")

        _uiState.update { it.copy(loading = true) }

        // Uses the same top-up call as transferToWallet, so only the body distinguishes a batch
        // entry from a single top-up.
        transferUseCase.transferTopUp(
            item1
        ).onEach { ModelResponse ->

            _uiState.update { it.copy(loading = false) }

            when (ModelResponse.code) {
                // Worked example: with three requests, success at index 0 or 1 dispatches
                // TransferMultipleCard with 1 or 2, which restarts the timer and sends the next
                // card with an empty code. Success at index 2 makes size 3 equal 2 + 1, and the
                // batch finishes.
                200 -> {
                    // Last card in the batch finishes the flow, otherwise the next card is sent.
                    if (uiState.value.requestMultipleCards?.size == uiState.value.requestIndex + 1) {
                        _uiState.update { it.copy(type = PaymentResultType.SUCCESS) }
                        onEventDispatcher(OtpIntent.PaymentResultState(true))
                    } else {
                        // The next request's flow is launched from inside this collector through
                        // the dispatcher, so the batch advances one card per successful response.
                        onEventDispatcher(OtpIntent.TransferMultipleCard(uiState.value.requestIndex + 1))
                    }
                }

                // A failure code stops the batch at the current index; later cards are sent only
                // after a 200.
                1593 -> {
                    _uiState.update {
                        it.copy(
                            myIdMessage = ModelResponse.message ?: ""
                        )
                    }
                }
                
                1574 -> {
                    EventBus.launchMyId.value = true
                }

                1506, 1525 -> {
                    _uiState.update {
                        it.copy(
                            errorMessage = ModelResponse.message ?: ""
                        )
                    }
                }

                201 -> {
                    _uiState.update {
                        it.copy(
                            errorMessage = ""
                        )
                    }
                }

                in 400..599 -> {
                    _uiState.update {
                        it.copy(
                            type = PaymentResultType.ERROR
                        )
                    }
                    onEventDispatcher(OtpIntent.PaymentResultState(true))
                }

                else -> {
                    _uiState.update {
                        it.copy(
                            myIdMessage = ModelResponse.message ?: ""
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends one batch entry through transferP2P. Every field, including type, comes from the
     * prepared request, and the code comes from the state.
     */
    private fun transferMultipleCard(request: TransferRequest) {
        val item = JSONObject()
        item.put("amount", request.amount)
        item.put("comment", request.comment)
        item.put("currencyCode", request.currencyCode)
        item.put("destAccount", request.destAccount)
        item.put("destAccountGate", request.destAccountGate)
        item.put("destAccountType", request.destAccountType)
        item.put("destAccountDisplayName", request.destAccountDisplayName)
        item.put("destAddressMethod", request.destAddressMethod)
        item.put("extraInfo", request.extraInfo)
        item.put("orderId", request.orderId)
        item.put("sourceAccount", request.sourceAccount)
        item.put("sourceAccountGate", request.sourceAccountGate)
        item.put("sourceAccountType", request.sourceAccountType)
        item.put("type", request.type)
        item.put("otp", uiState.value.otpValue)

        // Unlike transferP2P, there is no "user" case: the segment follows sourceAccountType alone
        // and falls back to request.type.
        val type = when {
            request.sourceAccountType == SelectedMethod.WALLET.type -> "from/wallet"
            request.sourceAccountType == SelectedMethod.BONUS.type -> "from/wallet"
            request.sourceAccountType == SelectedMethod.MOBILE.type -> "m2c"
            request.sourceAccountType == SelectedMethod.CARD.type -> "c2c"
            else -> request.type
        }

        _uiState.update { it.copy(loading = true) }

        transferUseCase.transferP2P(
            type,
            item
        )
            .onEach { ModelResponse ->

                _uiState.update { it.copy(loading = false) }

                // Same mapping as transferWalletMultipleCard: a 200 either finishes the batch or
                // moves to the next index, while every other code leaves requestIndex where it is.
                when (ModelResponse.code) {
                    200 -> {
                        // Last card in the batch finishes the flow, otherwise the next card is sent.
                        if (uiState.value.requestMultipleCards?.size == uiState.value.requestIndex + 1) {
                            _uiState.update { it.copy(type = PaymentResultType.SUCCESS) }
                            onEventDispatcher(OtpIntent.PaymentResultState(true))
                        } else {
                            onEventDispatcher(OtpIntent.TransferMultipleCard(uiState.value.requestIndex + 1))
                        }
                    }

                    1593 -> {
                        _uiState.update {
                            it.copy(
                                myIdMessage = ModelResponse.message ?: ""
                            )
                        }
                    }
                    
                    1574 -> {
                        EventBus.launchMyId.value = true
                    }

                    1506, 1525 -> {
                        _uiState.update {
                            it.copy(
                                errorMessage = ModelResponse.message ?: ""
                            )
                        }
                    }

                    201 -> {
                        _uiState.update {
                            it.copy(
                                errorMessage = ""
                            )
                        }
                    }

                    in 400..599 -> {
                        _uiState.update {
                            it.copy(
                                type = PaymentResultType.ERROR
                            )
                        }
                        onEventDispatcher(OtpIntent.PaymentResultState(true))
                    }

                    else -> {
                        _uiState.update {
                            it.copy(
                                myIdMessage = ModelResponse.message ?: ""
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
