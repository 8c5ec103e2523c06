/*
 * Runs the screen that pays a requisite from one of the user's payment methods, keeping all screen
 * data in a single RequisitePaymentUIState flow. Setup reads the destination arguments from saved
 * state and fetches the wallet number. Loading cards picks a default source method, derives the
 * destination method from it, and fetches the limit and commission tables. Each change to the
 * amount or the method recomputes the commission and checks the total against the limits and the
 * balance. A transfer sends one request keyed by a reused order id, then routes the response code
 * to OTP, result or MyId state.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitepayment

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionTypePayload
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.toPaymentMethodProps
import tj.alif.mobi.core.model.requisite.request.PayParamsRequest
import tj.alif.mobi.core.model.requisite.request.PayRequisiteRequest
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.domain.usecase.transfer.LimitAndCommissionUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.arguments.toParamsRequest
import tj.alif.mobi.requisite.presentation.destinations.RequisitePaymentScreenDestination

@HiltViewModel
class RequisitePaymentViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val limitAndCommissionUseCase: LimitAndCommissionUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every handler writes through update on this one flow. Later steps read _uiState.value right
     * after earlier updates, so the order of updates inside a handler matters.
     */
    private val _uiState = MutableStateFlow(RequisitePaymentUIState())
    /**
     * Exposes the same flow under the read-only StateFlow type, so observers can collect it but
     * not assign to it.
     */
    val uiState: StateFlow<RequisitePaymentUIState> = _uiState

    init {
        // The navigation arguments hold the requisite's account, receiver and sender names.
        // transfer reads them later through requisiteData, so they are stored before anything else
        // runs.
        val args = RequisitePaymentScreenDestination.argsFrom(savedStateHandle)
        _uiState.update {
            it.copy(
                requisiteData = args
            )
        }
        // The wallet number is fetched in a coroutine, so it lands after init returns. checkAmount
        // is switched on in the same update that stores the number.
        viewModelScope.launch {
            _uiState.update {
                val payMethod = transferUseCase.getWalletNumber()
                it.copy(walletNumber = payMethod, checkAmount = true)
            }
        }
    }

    /**
     * Recomputes the commission for the entered amount, then decides limitSuccess, limitError and
     * amountMessage. It runs on every valid keystroke, after each card change and after the
     * default card is chosen, so it must only read state and never start loading.
     */
    internal fun amountFirstChanged(
        amount: String,
        context: Context,
    ) {
        // Empty text or a lone dot clears the result and returns early, before any parsing
        // happens.
        if (amount.isEmpty() || amount == ".") {
            return _uiState.update {
                it.copy(
                    limitSuccess = false,
                    amountMessage = "",
                    resultCommission = null
                )
            }
        }
        // Both values stay 0.0 when commissions or either method is missing. With totalAmount at
        // 0.0, the checks below only report limitSuccess = false.
        var totalAmount = 0.0
        var maxBalance = 0.0
        if (
            _uiState.value.commissions != null &&
            _uiState.value.selectedPaymentMethod != null &&
            _uiState.value.destPaymentMethod != null
        ) {
            // The balance and the typed amount are parsed with '.' as the separator. The
            // commission total further down is parsed with ','.
            maxBalance = Utils.extractNumber(_uiState.value.selectedPaymentMethod!!.balance, '.')
            val enterAmount = Utils.extractNumber(amount, '.')
            // The commission result is written to state first, because the next statement reads
            // totalAmount back from uiState rather than from a local value.
            _uiState.update { state ->
                state.copy(
                    resultCommission = CommissionsHelper.getCommission(
                        context = context,
                        sourceMethod = _uiState.value.selectedPaymentMethod!!
                            .toPaymentMethodProps(),
                        transactionType = _uiState.value.commissions,
                        destMethod = _uiState.value.destPaymentMethod!!
                            .toPaymentMethodProps(),
                        amount = enterAmount,
                        currencyCode = _uiState.value.selectedPaymentMethod!!.currencyCode
                    )
                )
            }
            totalAmount = Utils.extractNumber(
                uiState.value.resultCommission?.totalAmountWithoutCurrency.orEmpty(),
                ','
            )
        }

        // The limit checks compare totalAmount, the commission result's total, not the bare typed
        // amount. The min and max for the messages are formatted with the UZS currency code.
        if (_uiState.value.limit != null && _uiState.value.selectedPaymentMethod != null) {
            val min = Utils.currencyFormatter(
                context,
                Utils.removeTailZeros(_uiState.value.limit!!.minAmount.toString()),
                Currency.UZS.code
            )
            val max = Utils.currencyFormatter(
                context,
                Utils.removeTailZeros(_uiState.value.limit!!.maxAmount.toString()),
                Currency.UZS.code
            )

            if (totalAmount == 0.0) {
                _uiState.update {
                    it.copy(
                        limitSuccess = false,
                    )
                }
            } else {
                // For example, with a limit of min 10 and max 5000: a total of 3 gives the min
                // message, and 6000 gives the max message. A total of 100 on a reliable balance of
                // 50 gives salom_has_no_limit. A total of 100 on a balance of 500 passes and shows
                // the commission.
                if (totalAmount < _uiState.value.limit!!.minAmount) {
                    _uiState.update {
                        it.copy(
                            limitSuccess = false,
                            amountMessage = String.format(
                                context.getString(
                                    R.string.p2p_min_amount,
                                    min
                                )
                            ),
                            limitError = true,
                        )
                    }
                } else if (totalAmount > _uiState.value.limit!!.maxAmount) {
                    _uiState.update {
                        it.copy(
                            limitSuccess = false,
                            amountMessage = String.format(context.getString(R.string.p2p_max_amount, max)),
                            limitError = true,
                        )
                    }
                } else {
                    // The balance is checked only when isBalanceReliable is exactly true. Both
                    // null and false skip the check and let the amount pass.
                    if (
                        _uiState.value.selectedPaymentMethod!!.isBalanceReliable == true &&
                        totalAmount > maxBalance
                    ) {
                        _uiState.update {
                            it.copy(
                                limitSuccess = false,
                                amountMessage = context.getString(R.string.salom_has_no_limit),
                                limitError = true
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                limitSuccess = true,
                                amountMessage = context.getString(R.string.commission) + ": " + uiState.value.resultCommission?.commissionAmount,
                                limitError = false
                            )
                        }
                    }
                }
            }
        } else {
            // Without a limit or a selected method, the amount can never pass. A positive total
            // only clears the message and the error flag.
            if (totalAmount <= 0) {
                return _uiState.update {
                    it.copy(
                        limitSuccess = false
                    )
                }
            }
            _uiState.update {
                it.copy(
                    limitSuccess = false,
                    amountMessage = "",
                    limitError = false
                )
            }
        }
    }

    /**
     * Returns the first table entry whose source and destination type, gate and account method
     * type all match, and whose currency matches ignoring case. A null props argument compares as
     * null on every field.
     */
    private fun findCommission(
        commission: List<TransactionTypePayload>,
        destMethod: PaymentMethodProps?,
        sourceMethod: PaymentMethodProps?,
        currencyCode: String
    ): TransactionTypePayload? {


        return commission.find {
            sourceMethod?.method == it.sourceAccountType &&
                    sourceMethod?.gate == it.sourceAccountGate &&
                    destMethod?.method == it.destAccountType &&
                    destMethod?.gate == it.destAccountGate &&
                    sourceMethod?.accountMethodType == it.sourceAccountMethodType &&
                    destMethod?.accountMethodType == it.destAccountMethodType &&
                    currencyCode.equals(it.currency, true)
        }
    }

    /**
     * Takes a snapshot of the destination props and the source props at call time. The two flows
     * below are launched independently, so the limit and the commission can arrive in either
     * order. Each call adds new collectors in viewModelScope.
     */
    internal fun getLimitAndCommissions() {
        val destPaymentMethod = _uiState.value.destPaymentMethod?.toPaymentMethodProps()
        // Despite its name, this holds the selected source method's props. It is passed as the
        // source to both LimitHelper.getLimit and findCommission.
        val currencyCode = _uiState.value.selectedPaymentMethod?.toPaymentMethodProps()

        limitAndCommissionUseCase
            .findLimit()
            .onEach {
                if (it is ResultData.Success) {
                    val list = it.data
                    // Success data is used only when both methods were already chosen at call
                    // time. Otherwise the limit list is dropped and limit stays as it was.
                    if (destPaymentMethod != null && currencyCode != null) {
                        _uiState.update { state ->
                            state.copy(
                                limit = LimitHelper.getLimit(
                                    source = currencyCode!!,
                                    dest = destPaymentMethod!!,
                                    limits = list,
                                    currency = _uiState.value.selectedPaymentMethod!!.currencyCode
                                )
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        limitAndCommissionUseCase
            .findCommission()
            .onEach {
                // The whole commission table is kept in commissions for amountFirstChanged, even
                // when no method is selected yet.
                val billingCommission = it?.payload
                if (billingCommission != null) {
                    _uiState.update { state ->
                        state.copy(commissions = billingCommission)
                    }
                    if (destPaymentMethod != null && currencyCode != null) {
                        // The lookup always uses the UZS code, whatever the currency of the
                        // selected method. Only the first commission of the matching entry is
                        // stored in findCommission.
                        _uiState.update { state ->
                            val commission = findCommission(
                                billingCommission,
                                destPaymentMethod,
                                currencyCode,
                                Currency.UZS.code
                            )?.commissions?.first()
                            state.copy(
                                findCommission = commission,
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Collects payment method updates. Each emission clears loading, may pick a default card,
     * refreshes the card list and requests limits while none is known.
     */
    private fun loadPaymentMethods(
        context: Context,
    ) {
        _uiState.update { it.copy(loading = true) }

        viewModelScope.launch {
            transferUseCase.updatePaymentMethods().collect { component ->
                _uiState.update { it.copy(loading = false) }

                // Index 0 means no other card has been chosen. The default card is the lowest
                // positionOrder among methods whose providerMethod is not "nasia". sortedBy is
                // stable and minByOrNull keeps the first minimum, so this card is also cards[0],
                // even when there are ties.
                if (_uiState.value.selectedCardIndex == 0) {
                    component
                        .filter { it.providerMethod != "nasia" }
                        .minByOrNull { it.positionOrder }?.let {
                            setPaymentMethods(it)
                            // The amount is rechecked because the source method, and with it the
                            // balance and commission, has just changed.
                            amountFirstChanged(_uiState.value.amount, context)
                        }
                }
                _uiState.update { state ->
                    state.copy(cards =
                    component.filter { it.providerMethod != "nasia" }.sortedBy { it.positionOrder }
                    )
                }
                // This runs on every emission while limit is still null, so getLimitAndCommissions
                // may be called more than once.
                if (uiState.value.limit == null) {
                    getLimitAndCommissions()
                }
            }
        }
    }

    internal fun setPaymentMethods(
        paymentMethodProps: PaymentMethodData,
    ) {
        // The requisite destination is the selected method redirected to the saderat account gate
        val newPaymentMethodData =
            paymentMethodProps.copy(method = "account", providerMethod = "", gate = "saderat")
        // Both methods are stored in one update, so amountFirstChanged never sees a source method
        // paired with a stale destination.
        _uiState.update { state ->
            state.copy(
                destPaymentMethod = newPaymentMethodData,
                selectedPaymentMethod = paymentMethodProps
            )
        }
    }

    /**
     * Builds the pay request from current state and sends it. The response code decides which
     * screen state to raise next.
     */
    private fun transfer() {
        // The order id is generated only once and kept across calls. A resend with the OTP after a
        // 201 therefore reuses the same orderId, and only LoadCards resets it.
        if (uiState.value.uuidCode.isEmpty()) {
            val uuidCode = UUID.randomUUID().toString()
            _uiState.update {
                it.copy(
                    uuidCode = uuidCode
                )
            }
        }
        val request = PayRequisiteRequest(
            sourceAccount = uiState.value.selectedPaymentMethod?.accountId.orEmpty(),
            sourceAccountType = uiState.value.selectedPaymentMethod?.method.orEmpty(),
            sourceAccountGate = uiState.value.selectedPaymentMethod?.gate.orEmpty(),
            destAccount = uiState.value.requisiteData?.account.orEmpty(),
            destAccountName = uiState.value.requisiteData?.receiverName.orEmpty(),
            amount = Utils.somoniToDiram(uiState.value.amount).toLong(),
            currencyCode = uiState.value.selectedPaymentMethod?.currencyCode.orEmpty(),
            orderId = uiState.value.uuidCode,
            params = uiState.value.requisiteData?.toParamsRequest()
                ?: PayParamsRequest("", "", ""),
            otp = uiState.value.otpCode,
            accountFullName = uiState.value.requisiteData?.senderName.orEmpty()
        )

        // transferLoading is set before the flow starts and is cleared on every emitted response,
        // whatever its code.
        _uiState.update {
            it.copy(
                transferLoading = true
            )
        }
        transferUseCase.performTransfer(request)
            .onEach { res ->
                _uiState.update { state ->
                    state.copy(transferLoading = false)
                }
                // Codes are matched in order: 201 asks for an OTP, 200 is success, 1574 sets the
                // shared EventBus.launchMyId flag, 400 to 599 is an error, and any other code only
                // stores its message as myIdMessage.
                when (res.code) {
                    201 -> {
                        _uiState.update { state ->
                            state.copy(openOtpScreen = true)
                        }
                    }

                    200 -> {
                        _uiState.update { state ->
                            state.copy(
                                type = PaymentResultType.SUCCESS
                            )
                        }
                        // Both the success and the error branch set the result type first and then
                        // open the result screen through the same intent path the UI uses.
                        onEventDispatcher(RequisitePaymentIntent.ChangeStatePaymentResult(true))
                    }

                    1574 -> EventBus.launchMyId.value = true
                    in 400..599 -> {
                        _uiState.update { state ->
                            state.copy(
                                type = PaymentResultType.ERROR
                            )
                        }
                        onEventDispatcher(RequisitePaymentIntent.ChangeStatePaymentResult(true))
                    }

                    else -> _uiState.update { state ->
                        state.copy(
                            myIdMessage = res.message ?: ""
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The single entry point for UI intents. Each branch either updates state directly or hands
     * off to one of the private flows above.
     */
    fun onEventDispatcher(intent: RequisitePaymentIntent) {
        when (intent) {
            is RequisitePaymentIntent.AmountChanged -> {
                // Up to 10 integer digits and an optional dot with at most 2 decimals are
                // accepted. "1234.5" passes, while "1.234" and ".5" are ignored with no state
                // change.
                if (
                    intent.value.matches(Regex("^[0-9]{0,10}([.][0-9]{0,2})?$"))
                    && !intent.value.startsWith(".")
                ) {
                    _uiState.update {
                        it.copy(
                            amount = Utils.removeTailZeros(intent.value),
                        )
                    }
                    // The stored amount is passed through removeTailZeros, but the raw input text
                    // is what gets checked here.
                    amountFirstChanged(intent.value, intent.context)
                }
            }

            is RequisitePaymentIntent.LoadCards -> {
                // Clearing uuidCode makes the next transfer generate a new order id.
                _uiState.update { it.copy(uuidCode = "") }
                loadPaymentMethods(intent.context)
            }

            is RequisitePaymentIntent.ChangeFocus -> {
                // amountFocus takes the given value, while showKeynboard flips on every intent,
                // whatever the value is.
                _uiState.update {
                    it.copy(
                        amountFocus = intent.value,
                        showKeynboard = !it.showKeynboard
                    )
                }
            }


            is RequisitePaymentIntent.ChangeSelectedPaymentMethod -> {
                // A null method is ignored, and so is the index that came with it.
                if (intent.method != null) {
                    setPaymentMethods(intent.method!!)
                    _uiState.update {
                        it.copy(
                            selectedCardIndex = intent.index
                        )
                    }
                    // The stored amount is rechecked against the new source method, because its
                    // balance and commission may differ.
                    amountFirstChanged(_uiState.value.amount, intent.context)
                }
            }

            is RequisitePaymentIntent.TransferToCard -> {

                // transfer reads otpCode from state, so it has to be stored before the call.
                _uiState.update {
                    it.copy(
                        otpCode = intent.otpCode
                    )
                }
                transfer()
            }

            is RequisitePaymentIntent.ChangeStateMyIdScreen -> _uiState.update {
                it.copy(
                    openMyIdScreen = intent.value
                )
            }

            is RequisitePaymentIntent.ChangeStateOtpScreen -> _uiState.update {
                it.copy(
                    openOtpScreen = intent.value
                )
            }

            is RequisitePaymentIntent.ChangeStatePaymentResult -> _uiState.update {
                it.copy(
                    openTransferResultScreen = intent.value
                )
            }

            is RequisitePaymentIntent.ChangeMyIdMessage -> _uiState.update {
                it.copy(
                    myIdMessage = intent.value
                )
            }

            is RequisitePaymentIntent.ChangeAmountChecking -> _uiState.update {
                it.copy(
                    checkAmount = intent.value
                )
            }

            else -> {}
        }
    }
}
