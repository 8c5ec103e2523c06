/*
 * Pays a queue of items one after another behind an SMS-code confirmation screen. On creation it
 * reads the navigation arguments, starts a provider lookup for each item, fills in the wallet
 * number and starts a 60-second resend countdown. Confirming or resending calls startPay, which
 * takes the head item and calls initPay. On an accepted code, initPay's response handler removes
 * that item and calls startPay again, so the chain keeps mutating the queue list until it is
 * empty. The success flag and successTotal build up across the chain and decide the final status
 * and amount.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.payment.MyHomePayType
import tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase
import tj.alif.mobi.myhome.presentation.destinations.MyHomeOtpScreenDestination
import tj.alif.mobi.myhome.presentation.state.MyHomeOtpUIState
import tj.alif.mobi.myhome.presentation.viewmodel.MyHomeOtpViewModel

@HiltViewModel
class MyHomeOtpViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: MyHomeUseCase,
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel(), MyHomeOtpViewModel {

    /**
     * The length of 5 is what SMSCodeChange compares against to enable confirmation.
     */
    override val otpUiState = MutableStateFlow(OtpUiState(smsCodeLength = 5))
    override val uiState = MutableStateFlow(MyHomeOtpUIState())

    private val payItems = arrayListOf<PayDto>()
    /**
     * Set by any accepted item and never reset, so one accepted payment makes the final status
     * SUCCESS.
     */
    private var success = false
    /**
     * Running sum of favAmount for accepted items; for example, accepted items of 1500 and 2500
     * leave 4000.
     */
    private var successTotal = 0

    private var totalAmount = ""

    init {
        val otpArg = MyHomeOtpScreenDestination.argsFrom(savedStateHandle)
        // Lookups run asynchronously, so providers may still be empty when the user first
        // confirms.
        loadProviderData(otpArg.payItem)
        uiState.update {
            it.copy(
                payItems = otpArg.payItem,
                selectedMethod = otpArg.selectedMethod,
            )
        }
        otpUiState.update { it.copy(phoneNumber = useCase.getWalletNumber()) }
        loadTimer()
    }

    private fun initTimer(totalTime: Int): Flow<String> {
        // For 60, "60" is emitted at once, then 59 down to 0 are each emitted after a one-second
        // delay. conflate lets a slow collector skip stale ticks.
        return (totalTime - 1 downTo 0)
            .asFlow()
            .onEach { delay(1_000) }
            .onStart { emit(totalTime) }
            .conflate()
            .transform { value ->
                emit("$value")
            }
    }

    private fun loadProviderData(payItems: List<PayDto>) {
        // One list is shared by every per-item collector. Entries are appended in the order
        // responses arrive and published as a fresh copy each time. Null data and non-success
        // results are skipped.
        val list = arrayListOf<ProviderPayloadModel>()
        payItems.forEach {
            getProvidersByIdUseCase.invoke(it.providerId)
                .onEach { res ->
                    when (res) {
                        is ResultData.Success -> {
                            val data = res.data
                            list.add(data ?: return@onEach)
                            uiState.update { state -> state.copy(providers = list.toList()) }
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun loadTimer() {
        // Resend stays disabled until the countdown emits "0".
        otpUiState.update { it.copy(sendAgainStatus = false) }
        initTimer(60).onEach { time ->
            otpUiState.update { it.copy(time = time) }
            if (time == "0") {
                otpUiState.update { it.copy(sendAgainStatus = true) }
            }
        }.launchIn(viewModelScope)
    }

    private fun startPay(
        payItems: ArrayList<PayDto>,
        providers: List<ProviderPayloadModel>,
    ) {
        // Each attempt first clears the previous error and result so the UI does not show stale
        // outcomes.
        otpUiState.update { it.copy(errorMessage = "") }
        uiState.update { it.copy(payResult = MyHomePayType.DEFAULT) }

        if (payItems.isNotEmpty()) {
            var paymentId = payItems.first()
            // Payment starts only if a provider matches the head item's serviceId. Otherwise
            // loading is not shown and nothing is sent.
            val payItem = providers.find { it.provider?.id?.toLong() == paymentId.serviceId }
            uiState.update { it.copy(payLoading = payItem != null) }
            payItem?.let {
                initPay(
                    paymentId,
                    payItems,
                    providers,
                    uiState.value.selectedMethod!!
                )
            }
        } else {
            // An empty queue means the chain has finished, either after the last item or because
            // nothing was left to pay.
            uiState.update { it.copy(payLoading = false) }
            // The accepted sum wins when positive; 4000 is converted by diramToSomoni2 and then
            // formatted. Otherwise the previously stored totalAmount is reformatted.
            totalAmount = if (successTotal > 0) {
                Utils.currencyFormatter(
                    Utils.diramToSomoni2(successTotal.toString()),
                )
            } else {
                Utils.currencyFormatter(
                    Utils.diramToSomoni2(totalAmount),
                )
            }

            val status = if (success) TransactionStatus.SUCCESS
                         else TransactionStatus.FAILED

            uiState.update { state ->
                state.copy(
                    confirmUiState = uiState.value.confirmUiState.copy(transactionStatus = status)
                )
            }
            // payResult becomes SUCCESS whenever the chain ends. The actual outcome travels in
            // confirmUiState's transactionStatus.
            uiState.update { state -> state.copy(payResult = MyHomePayType.SUCCESS, payItems = payItems) }
        }
    }

    private fun initPay(
        payItem: PayDto,
        payItems: ArrayList<PayDto>,
        providers: List<ProviderPayloadModel>,
        paymentMethodData: PaymentMethodData,
    ) {
        useCase.pay(paymentMethodData, payItem, otpUiState.value.otpValue)
            .onEach {
                var responseStatus = TransactionStatus.FAILED.name
                // A null response has no code and falls to the else branch.
                when (it?.code) {
                    // Payment accepted: count it and continue with the next item
                    200, 202, 203 -> {
                        success = true
                        responseStatus = TransactionStatus.SUCCESS.name
                        successTotal += payItem.favAmount.toInt()
                        // The item is removed before recursing so the next startPay sees the
                        // following item at the head.
                        payItems.removeFirst()
                        otpUiState.update { it.copy(otpValue = "") }
                        startPay(payItems, providers)
                    }

                    // 201 pauses the chain in the OTP state and disables confirmation until a
                    // full-length code is typed again. The current item stays at the head.
                    201 -> {
                        uiState.update {
                            it.copy(
                                payLoading = false,
                                payResult = MyHomePayType.OTP,
                                payItems = payItems
                            )
                        }
                        otpUiState.update { it.copy(enabled = false) }
                    }

                    // 400 stops the chain with the unpaid item still queued, so a later confirm
                    // retries it.
                    400 -> {
                        uiState.update {
                            it.copy(
                                payLoading = false,
                                payResult = MyHomePayType.ERROR,
                                payItems = payItems
                            )
                        }
                    }

                    // 1574 stops the chain and switches the result to MY_ID, keeping the remaining
                    // queue.
                    1574 -> {
                        uiState.update {
                            it.copy(
                                payLoading = false,
                                payResult = MyHomePayType.MY_ID,
                                payItems = payItems
                            )
                        }
                    }

                    // The server's message is shown and loading stops. The item stays queued, so
                    // confirming again resends it with the newly entered code.
                    1525, 1506 -> {
                        otpUiState.update { state -> state.copy(errorMessage = it.message) }
                        uiState.update { it.copy(payLoading = false) }
                    }

                    else -> {
                        // Any other code drops the item without counting it toward success or
                        // successTotal, then continues with the rest.
                        payItems.removeFirst()
                        startPay(payItems, providers)
                    }
                }
            }.launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: OtpIntent) {
        when (intent) {
            is OtpIntent.ChangeMyIdMessage, OtpIntent.ChangePhoneNumber -> {}

            is OtpIntent.CloseOtpScreen -> {
                // Dismissing the code screen returns the result to DEFAULT so the same outcome is
                // not handled twice.
                uiState.update { it.copy(payResult = MyHomePayType.DEFAULT) }
            }

            is OtpIntent.ConfirmBtnClick -> startPay(uiState.value.payItems, uiState.value.providers)

            is OtpIntent.PaymentResultState -> {}

            is OtpIntent.SMSCodeChange -> {
                // Confirmation is enabled only at exactly smsCodeLength characters: "1234" leaves
                // it off, "12345" turns it on.
                otpUiState.update {
                    it.copy(
                        enabled = intent.value.length == it.smsCodeLength,
                        otpValue = intent.value
                    )
                }
            }

            OtpIntent.SenAgainClick -> {
                // The countdown restarts and resend is disabled again before the queue is
                // resubmitted.
                loadTimer()
                otpUiState.update {
                    it.copy(
                        otpValue = "",
                        errorMessage = ""
                    )
                }
                // Resending reruns the remaining queue through startPay with the code just
                // cleared, rather than through a separate request.
                startPay(
                    uiState.value.payItems,
                    uiState.value.providers,
                )
            }

            is OtpIntent.SmsFulled -> {}

            else -> {}
        }
    }

}
