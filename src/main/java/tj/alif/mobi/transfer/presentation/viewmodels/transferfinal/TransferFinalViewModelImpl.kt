/*
 * Drives the final step of a transfer. It fills its state from the navigation arguments and loads
 * the source payment methods, limits and commission tables. It checks each entered amount against
 * the limit, balance and commission, which decides the message shown and whether the next button
 * is enabled. It has a small four-operation calculator and sends the transfer either as one
 * request or as a chain of per-card requests. All state lives in the single uiState flow, and
 * every step reads uiState.value right after its own update calls. For that reason the order of
 * calls matters: a source method, the commissions and the limit must be present before amount
 * checks can enable the button.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferfinal

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.extensions.replaceComma
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.Commission
import tj.alif.mobi.core.model.config.TransactionTypePayload
import tj.alif.mobi.core.model.enums.CommissionType
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.toPaymentMethodProps
import tj.alif.mobi.core.model.transfer.TransferRequest
import tj.alif.mobi.core.ui.helpers.commissionCalculator
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.domain.usecase.transfer.LimitAndCommissionUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.toPaymentMethodData
import tj.alif.mobi.transfer.presentation.destinations.TransferFinalScreenDestination

/**
 * Hilt builds this with the transfer, limit-and-commission and analytics use cases, plus the
 * SavedStateHandle that carries the screen's navigation arguments. The screen only talks to it
 * through uiState and onEventDispatcher.
 */
@HiltViewModel
class TransferFinalViewModelImpl @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val limitAndCommissionUseCase: LimitAndCommissionUseCase,
    private val mixPanelUseCase: MixPanelUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), TransferFinalViewModel {

    /**
     * The single state holder. Besides UI fields, it keeps working values between calls:
     * commissionAmount holds the remaining commission-free allowance, while requestList and
     * requestIndex track the progress of a multi-card transfer.
     */
    override val uiState = MutableStateFlow(TransferFinalUIState())

    init {
        // The arguments are read synchronously, but they only reach uiState inside the coroutine
        // below. Until then the screen renders a default TransferFinalUIState.
        val model = TransferFinalScreenDestination.argsFrom(savedStateHandle)
        viewModelScope.launch {
            val tooltipState = transferUseCase.getTransferFinalTooltipState()
            // The parsed amount is rounded to a whole number with roundToInt, so a parsed value of
            // 150.6 is shown as "151".
            val amount = Utils.extractNumber(model.amount, '.').roundToInt()
            uiState.update {
                it.copy(
                    title = model.title,
                    comment = model.comment,
                    amount = amount.toString(),
                    destPaymentMethod = model.toPaymentMethodData(),
                    cardBin = model.fullCardBin,
                    walletNumber = transferUseCase.getWalletNumber(),
                    destAddressMethod = model.destAddressMethod,
                    uuidCode = "",
                    isWallet = model.isWallet,
                    typeTransfer = model.typeTransfer,
                    operationType = model.operationType,
                    tooltipState = tooltipState,
                    isPhone = model.isPhone,
                    phoneNumber = model.phoneNumber
                )
            }
        }
    }

    /**
     * Validates an amount and sets nextButtonEnabled, amountMessage and the limit flags. Any
     * non-empty amount other than "0" and "0.0" is handled inside the first branch and returns
     * there. Only empty or zero input reaches the final lines. Balance, amount and commission are
     * all compared after conversion with Utils.somoniToDiram, so they share one unit.
     */
    internal fun amountFirstChanged(amount: String, context: Context) {
        val walletBalance: Int
        val inputAmount: Int
        val commissionAmount: Int
        // AmountChanged passes Double.toString(), so a zero entry arrives here as "0.0" and skips
        // validation.
        if (amount.isNotEmpty() && amount != "0" && amount != "0.0") {
            // When several cards are selected, the first of them supplies the isBalanceReliable
            // flag used below. Otherwise the single selected method is used.
            val method =
                if (uiState.value.selectionCards.isNotEmpty()) uiState.value.selectionCards.first() else uiState.value.selectedPaymentMethod
            val myCard = uiState.value.destPaymentMethod
            // If commissions, a source or a destination are missing, all three amounts stay 0. The
            // inputAmount == 0 branch then only disables the button.
            if (uiState.value.commissions != null && method != null && myCard != null) {
                walletBalance = if (uiState.value.isMultipleCard) {
                    // For multiple cards the balance is the sum of all selected cards with no
                    // commission deducted (percent = false), so the commission is added to the
                    // amount separately further down.
                    val balance = getMultipleCardBalance(context, false)
                    Utils.somoniToDiram(balance)
                } else {
                    Utils.somoniToDiram(method.balance)
                }
                inputAmount = Utils.somoniToDiram(amount)
                // The commission comes from commissionCalculator, using the tariff entry that
                // updateCommission stored in commissionLimit. It is written to state first because
                // the message branches below read commType, commissionValue and commissionAmount
                // from uiState.
                val resultCommission = amount.toDouble().commissionCalculator(
                    context = context,
                    commissionData = uiState.value.commissionLimit
                )
                uiState.update {
                    it.copy(resultCommission = resultCommission)
                }
                commissionAmount = Utils.somoniToDiram(
                    (uiState.value.resultCommission?.commissionAmount ?: 0.0).toString()
                )
            } else {
                walletBalance = 0
                commissionAmount = 0
                inputAmount = 0
            }

            // limit is only set by updateLimit once the limits have loaded. Without it, the code
            // falls to the final else, where the button stays disabled.
            if (uiState.value.limit != null && method != null) {
                val minAmount = Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(uiState.value.limit!!.minAmount.toString()),
                    Currency.UZS.code
                )
                val maxAmount = Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(uiState.value.limit!!.maxAmount.toString()),
                    Currency.UZS.code
                )
                // The checks run in this order: zero, below the minimum, above the maximum, then
                // balance and commission. The first one that matches decides the message.
                when {
                    inputAmount == 0 -> {
                        uiState.update { it.copy(nextButtonEnabled = false) }
                    }

                    // The minimum and maximum are converted to the same unit as inputAmount before
                    // they are compared. The message shows them formatted in UZS.
                    inputAmount <= 0 || inputAmount < Utils.somoniToDiram(
                        uiState.value.limit!!.minAmount.toString()
                    ) -> {
                        val message = String.format(
                            context.getString(R.string.p2p_min_amount, minAmount)
                        )
                        uiState.update {
                            it.copy(
                                nextButtonEnabled = false,
                                amountMessage = message,
                                limitError = true,
                                limitSuccess = false
                            )
                        }
                    }

                    inputAmount > Utils.somoniToDiram(somoni = uiState.value.limit!!.maxAmount.toString()) -> {
                        val message = String.format(
                            context.getString(R.string.p2p_max_amount, maxAmount)
                        )
                        uiState.update {
                            it.copy(
                                nextButtonEnabled = false,
                                amountMessage = message,
                                limitError = true,
                                limitSuccess = false
                            )
                        }
                    }

                    else -> {
                        // With a reliable balance, an amount that alone exceeds the balance is
                        // rejected. The text differs for multi-card and single-card selection. An
                        // unreliable or null flag skips this check and goes on to the
                        // amount-plus-commission check.
                        if (method.isBalanceReliable == true && inputAmount > walletBalance) {
                            val balance = if (uiState.value.isMultipleCard) {
                                context.getString(R.string.p2p_error_text_balance)
                            } else {
                                context.getString(R.string.salom_has_no_limit)
                            }
                            uiState.update {
                                it.copy(
                                    nextButtonEnabled = false,
                                    amountMessage = balance,
                                    limitError = true,
                                    limitSuccess = false
                                )
                            }
                        } else {
                            // The commission must fit on top of the amount. Example: balance 1000,
                            // amount 950, commission 10 gives 960 ≤ 1000, so the button is
                            // enabled. Amount 995 gives 1005, so an error is shown with the
                            // commission.
                            if (commissionAmount + inputAmount <= walletBalance) {
                                val commType = uiState.value.resultCommission?.commType
                                val comissionValue =
                                    uiState.value.resultCommission?.commissionValue
                                val amount =
                                    uiState.value.resultCommission?.commissionAmount
                                // A zero commission value shows only the rate and its type. A
                                // non-zero one also appends the computed commission amount
                                // formatted in UZS.
                                val commission = if (comissionValue == 0.0) {
                                    context.getString(R.string.commission) + ": " + Utils.removeTailZeros(
                                        comissionValue.toString()
                                    ) + commType
                                } else {
                                    context.getString(R.string.commission) + ": " + Utils.removeTailZeros(
                                        comissionValue.toString()
                                    ) + commType + " = " + Utils.currencyFormatter(
                                        context, amount.toString(), Currency.UZS.code
                                    )
                                }
                                uiState.update {
                                    it.copy(
                                        nextButtonEnabled = true,
                                        amountMessage = commission,
                                        limitError = false,
                                        limitSuccess = false
                                    )
                                }
                            } else {
                                val amount =
                                    uiState.value.resultCommission?.commissionAmount
                                val message =
                                    context.getString(R.string.p2p_not_found_amount) + ". " + context.getString(
                                        R.string.commission
                                    ) + ": " + Utils.currencyFormatter(
                                        context, amount.toString(), Currency.UZS.code
                                    )
                                uiState.update {
                                    it.copy(
                                        nextButtonEnabled = false,
                                        amountMessage = message,
                                        limitError = true,
                                        limitSuccess = false
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // No limit or no source method: the button stays disabled in both cases. A
                // positive amount also clears the message and both limit flags.
                if (inputAmount <= 0.0) {
                    uiState.update { it.copy(nextButtonEnabled = false) }
                } else {
                    uiState.update {
                        it.copy(
                            nextButtonEnabled = false,
                            amountMessage = "",
                            limitError = false,
                            limitSuccess = false
                        )
                    }
                }
            }
            return
        }
        // Reached only for empty, "0" or "0.0" input. updateCommission then puts the tariff or
        // free-allowance text back into amountMessage.
        uiState.update { it.copy(nextButtonEnabled = false, limitLoading = false) }
        updateCommission(context)
    }

    /**
     * Division computes first ÷ second, and minus computes first − second. With
     * needAmountFirstChanged false the result becomes the new first operand and the amount field
     * is cleared, so operations can be chained.
     */
    private fun calculateAmount(context: Context, needAmountFirstChanged: Boolean = true) {
        // Both operands are required here; every caller checks them for null first. Each one is
        // parsed with Utils.extractNumber.
        val amountFirst = Utils.extractNumber(uiState.value.amountFirstCalculator!!, '.')
        val amountSecond = Utils.extractNumber(uiState.value.amountSecondCalculator!!, '.')
        // The operator flags are checked in the order division, multiplication, plus, minus, and
        // the first set flag wins. Example: first "10", second "4" with minusCalc gives 6.0. With
        // no flag set the result is 0.0.
        val amountOut = when {
            uiState.value.divisionCalc -> {
                amountFirst / amountSecond
            }

            uiState.value.multiplicationCalc -> {
                amountSecond * Utils.extractNumber(uiState.value.amountFirstCalculator!!, '.')
            }

            uiState.value.plusCalc -> {
                amountSecond + amountFirst
            }

            uiState.value.minusCalc -> {
                amountFirst - amountSecond
            }

            else -> {
                0.0
            }
        }
        // Finishing (the equals path) writes the result, as Double text such as "6.0", to amount.
        // It validates that amount, clears the operator flags and hides the equals button.
        if (needAmountFirstChanged) {
            uiState.update {
                it.copy(
                    amount = amountOut.toString(),
                    amountFirstCalculator = null,
                    amountSecondCalculator = null
                )
            }
            amountFirstChanged(amountOut.toString(), context)
            clearCalculate()
            uiState.update { it.copy(showEqual = false) }
        } else {
            uiState.update {
                it.copy(
                    amount = "",
                    amountFirstCalculator = amountOut.toString(),
                    amountSecondCalculator = null
                )
            }
        }
    }

    /**
     * Returns the percentage commission for one source card sending amount to destMethod, or 0.0.
     * It uses the commission-free allowance kept in uiState.commissionAmount and reduces it as a
     * side effect.
     */
    private fun calculateCommission(
        sourceMethod: PaymentMethodProps,
        transactionType: List<TransactionTypePayload>?,
        destMethod: PaymentMethodProps,
        amount: Double,
        currencyCode: String?,
    ): Double {
        // Finds the first tariff entry whose source and destination method, gate and account
        // method type all match, plus the currency. Because && short-circuits, currencyCode!! is
        // only evaluated after the other six fields match.
        val type = transactionType?.firstOrNull { commission ->
            sourceMethod.method == commission.sourceAccountType
                    && sourceMethod.gate == commission.sourceAccountGate
                    && destMethod.method == commission.destAccountType
                    && destMethod.gate == commission.destAccountGate
                    && sourceMethod.accountMethodType == commission.sourceAccountMethodType
                    && destMethod.accountMethodType == commission.destAccountMethodType
                    && currencyCode!!.equals(commission.currency, ignoreCase = true)
        }
        if (type != null) {
            val periodicalCommission = type.periodicalCommission
            // A null allowance is seeded from the tariff's monthlyLeft, or from 0.0 if there is
            // none. Callers reset it to null before a pass over the cards, so each pass starts
            // from the full allowance.
            if (uiState.value.commissionAmount == null) {
                uiState.update { it.copy(commissionAmount = periodicalCommission?.monthlyLeft ?: 0.0) }
            }
            // Only an amount above the remaining allowance (and an allowance other than -1.0)
            // looks up the band with from ≤ amount ≤ to. Any other case uses a Commission built
            // with every numeric argument 0.0.
            val firstOrNullCommission =
                if (amount > (uiState.value.commissionAmount ?: 0.0) && uiState.value.commissionAmount != -1.0
                ) {
                    type.commissions?.firstOrNull { it.from <= amount && it.to >= amount }
                } else {
                    Commission(CommissionType.PERCENT.value, 0.0, 0.0, 0.0, 0.0)
                }
            // No matching band, or a band whose type is not percent, returns 0.0 and leaves the
            // allowance untouched.
            if (firstOrNullCommission != null) {
                val value = firstOrNullCommission.value
                if (firstOrNullCommission.type == CommissionType.PERCENT.value) {
                    // The result is amount × value / 100 in BigDecimal, built from strings and
                    // rounded HALF_EVEN at the product's scale. Example: 1500.0 × 1.5 = 2250.00,
                    // divided by 100 gives 22.50, returned as 22.5.
                    val result = BigDecimal(amount.toString()).multiply(
                        BigDecimal(value.toString())
                    ).divide(BigDecimal(100), RoundingMode.HALF_EVEN).toDouble()
                    // The allowance shrinks by this amount, so later cards in the same pass see
                    // less of it.
                    changeCommissionAmount(amount)
                    return result
                }
            }
        }
        return 0.0
    }

    /**
     * Subtracts amount from the allowance and floors the result at 0; a null allowance counts as
     * 0. Example: allowance 1000 minus 400 leaves 600, while minus 1200 leaves 0.
     */
    private fun changeCommissionAmount(amount: Double) {
        val result =
            if ((uiState.value.commissionAmount
                    ?: 0.0) >= amount
            ) (uiState.value.commissionAmount ?: 0.0) - amount
            else 0.0
        uiState.update { it.copy(commissionAmount = result) }
    }

    private fun checkCalculator(): Boolean {
        // True while any operator is pending. In that state the next button is disabled and the
        // equals button is shown.
        return (uiState.value.minusCalc || uiState.value.plusCalc || uiState.value.divisionCalc || uiState.value.multiplicationCalc)
    }

    private fun clearCalculate() {
        uiState.update {
            it.copy(
                divisionCalc = false,
                multiplicationCalc = false,
                minusCalc = false,
                plusCalc = false,
            )
        }
    }

    private fun findCommission(
        commission: List<TransactionTypePayload>,
        destMethod: PaymentMethodData?,
        sourceMethod: PaymentMethodData?,
        currencyCode: String?,
    ): TransactionTypePayload? {
        // Matches the same fields as calculateCommission, but null-tolerant: a null source or
        // destination compares null against the payload fields. Kotlin's String?.equals treats two
        // nulls as equal. Returns the first match or null.
        return commission.firstOrNull {
            sourceMethod?.method == it.sourceAccountType
                    && sourceMethod?.gate == it.sourceAccountGate
                    && destMethod?.method == it.destAccountType
                    && destMethod?.gate == it.destAccountGate
                    && sourceMethod?.accountMethodType == it.sourceAccountMethodType
                    && destMethod?.accountMethodType == it.destAccountMethodType
                    && currencyCode.equals(it.currency, ignoreCase = true)
        }
    }

    /**
     * Builds one TransferRequest per selected card still needed for the amount, in list order.
     * It then opens the confirmation
     * sheet, which leads to the requests being sent one at a time via TransferMultipleCard.
     */
    private fun generateRequestMultipleCards(context: Context) {
        // Resets the allowance so calculateCommission reseeds it from monthlyLeft for this pass.
        uiState.update { it.copy(commissionAmount = null) }
        // Tracks what is still left to cover. Example: amount 1000 with cards of 600 and 700
        // produces requests of 600 and then 400. After that balance reaches 0 and any further
        // cards are skipped.
        var balance = Utils.extractNumber(uiState.value.amount, '.')
        var request = arrayListOf<TransferRequest>()
        val paymentMethodProps = uiState.value.destPaymentMethod?.toPaymentMethodProps()
        uiState.value.selectionCards.forEach { card ->
            if (balance <= 0.0) return@forEach

            // Each card covers as much of the remaining amount as its balance allows
            val sum = Utils.extractNumber(card.balance, '.')
                .takeIf { 0.0 + balance > it } ?: balance
            // The commission is only computed when a destination exists; otherwise the request
            // carries null.
            val commission = paymentMethodProps?.let { method ->
                calculateCommission(
                    sourceMethod = card.toPaymentMethodProps(),
                    transactionType = uiState.value.commissions,
                    destMethod = method,
                    amount = sum,
                    currencyCode = card.currencyCode
                )
            }
            // Each request gets its own random orderId. Its amount is converted with
            // Utils.somoniToDiram, and its currency is fixed to UZS.
            val transferRequest = TransferRequest(
                sourceAccount = card.accountId,
                sourceAccountGate = card.gate,
                sourceAccountType = card.method,
                destAccount = uiState.value.destPaymentMethod?.accountId ?: "",
                destAccountGate = uiState.value.destPaymentMethod?.gate ?: "",
                destAccountType = uiState.value.destPaymentMethod?.method ?: "",
                destAccountDisplayName = uiState.value.destPaymentMethod?.accountName ?: "",
                destAddressMethod = uiState.value.destAddressMethod ?: "",
                extraInfo = "test",
                orderId = UUID.randomUUID().toString(),
                amount = Utils.somoniToDiram(sum.toString()),
                comment = uiState.value.comment,
                currencyCode = Currency.UZS.code,
                otp = "",
                commission = commission,
                type = uiState.value.typeTransfer,
                maskedNumber = card.maskedNumber ?: "",
                accountName = card.accountName
            )
            request = request.apply { add(transferRequest) }
            balance -= sum
        }
        // Starts the chain at index 0. Nothing is sent until TransferMultipleCard is dispatched.
        uiState.update {
            it.copy(
                requestList = request, requestIndex = 0, showConfirmBottomSheet = true
            )
        }
    }

    /**
     * Starts two independent collections in viewModelScope, one for limits and one for
     * commissions. Their emissions can arrive in any order, and each recomputes only its own part.
     */
    private fun getLimitAndCommissions(context: Context) {
        uiState.update { it.copy(limitLoading = true) }
        // Any limits emission clears limitLoading, even a failed one. A failed or empty result
        // keeps the previous limits.
        limitAndCommissionUseCase.findLimit().onEach { limits ->
            uiState.update { it.copy(limitLoading = false) }
            if (limits is ResultData.Success) {
                if (!limits.data.isNullOrEmpty()) {
                    uiState.update { it.copy(limits = limits.data) }
                    updateLimit()
                }
            }
        }.launchIn(viewModelScope)
        // A null result, a null payload or an empty payload is ignored. Otherwise the tariffs are
        // stored and updateCommission refreshes the commission message.
        limitAndCommissionUseCase.findCommission().onEach {
            if (it != null) {
                val payload = it.payload
                if (payload != null) {
                    if (payload.isNotEmpty()) {
                        uiState.update { state ->
                            state.copy(commissions = payload)
                        }
                        updateCommission(context)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the spendable balance as Double text and also stores it in multipleCardsBalance.
     * With percent set, each card's commission is subtracted. A single method uses
     * commissionCalculator; multiple cards use calculateCommission per card.
     */
    private fun getMultipleCardBalance(context: Context, percent: Boolean = true): String {
        var balance =
            Utils.extractNumber(uiState.value.selectedPaymentMethod?.balance ?: "", '.')
        val commissionAmount = balance.commissionCalculator(
            context = context,
            commissionData = uiState.value.commissionLimit
        )

        val commission = commissionAmount?.commissionAmount
        val source = uiState.value.destPaymentMethod?.toPaymentMethodProps()
        if (uiState.value.isMultipleCard) {
            // The multi-card total is built only from selectionCards. The selected method's
            // balance and the commission computed above do not count here.
            balance = 0.0
            // Each computation starts from the full allowance, reseeded from monthlyLeft.
            uiState.update { it.copy(commissionAmount = null) }
            uiState.value.selectionCards?.forEach { card ->
                val cardBalance = Utils.extractNumber(card.balance, '.')
                // The allowance is consumed card by card in list order. Example: with an allowance
                // of 600 and cards of 500 and 300, the first card takes the zero-commission path
                // and leaves 100. The second card, being above 100, is looked up in the bands.
                val sum = source?.let {
                    calculateCommission(
                        sourceMethod = card.toPaymentMethodProps(),
                        transactionType = uiState.value.commissions,
                        destMethod = it,
                        amount = cardBalance,
                        currencyCode = card.currencyCode
                    )
                } ?: 0.0
                balance = Utils.extractNumber(balance.toString(), '.') + cardBalance
                // Example: cards of 500 and 300 with commissions 5 and 3 give 792 when percent is
                // set, and 800 when it is not.
                if (percent) {
                    balance -= Utils.extractNumber(sum.toString(), '.')
                }
            }
        } else {
            if (percent) {
                balance -= commission ?: 0.0
            }
        }
        uiState.update { it.copy(multipleCardsBalance = balance.toString()) }
        return balance.toString()
    }


    /**
     * Each call launches a new collection in viewModelScope, which runs until the ViewModel is
     * cleared.
     */
    private fun loadPaymentMethods(context: Context) {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            // Every emission of payment methods picks a default card, revalidates the amount and asks
            // for the limits and commissions until they are loaded.
            transferUseCase.updatePaymentMethods().collect(PaymentMethodsCollector(this@TransferFinalViewModelImpl, context))
        }
    }

    private fun transferMultipleCard(request: TransferRequest) {
        // Copies the prepared request into the body. Its commission, maskedNumber and accountName
        // are not sent.
        val params = JSONObject()
        params.put("amount", request.amount)
        params.put("comment", request.comment)
        params.put("currencyCode", request.currencyCode)
        params.put("destAccount", request.destAccount)
        params.put("destAccountGate", request.destAccountGate)
        params.put("destAccountType", request.destAccountType)
        params.put("destAccountDisplayName", request.destAccountDisplayName)
        params.put("destAddressMethod", request.destAddressMethod)
        params.put("extraInfo", request.extraInfo)
        params.put("orderId", request.orderId)
        params.put("sourceAccount", request.sourceAccount)
        params.put("sourceAccountGate", request.sourceAccountGate)
        params.put("sourceAccountType", request.sourceAccountType)
        params.put("type", request.type)
        params.put("otp", request.otp)

        // Wallet and bonus sources share one endpoint. An unknown source type falls back to the
        // request's own type as the path.
        val endUrl = when (request.sourceAccountType) {
            SelectedMethod.WALLET.type -> "from/wallet"
            SelectedMethod.BONUS.type -> "from/wallet"
            SelectedMethod.MOBILE.type -> "m2c"
            SelectedMethod.CARD.type -> "c2c"
            else -> request.type
        }

        // The loading flag is set before the call and cleared on every response, whatever its
        // code.
        uiState.update { it.copy(transferLoading = true) }
        transferUseCase.transferP2P(method = endUrl, params = params).onEach {
            uiState.update { state -> state.copy(transferLoading = false) }
            when (it.code) {
                // 201 opens the OTP screen.
                201 -> {
                    uiState.update { state ->
                        state.copy(openOtpScreen = true)
                    }
                }

                // On 200 the last request ends the chain with SUCCESS and opens the result screen.
                // Example: 3 requests at index 2 gives 3 == 3, so the chain finishes. Earlier
                // requests advance the index and dispatch TransferMultipleCard to send the next
                // one.
                200 -> {
                    if (uiState.value.requestList.size == uiState.value.requestIndex + 1) {
                        uiState.update { state ->
                            state.copy(
                                type = PaymentResultType.SUCCESS
                            )
                        }
                        onEventDispatcher(
                            TransferFinalIntent.ChangeStatePaymentResult(
                                true
                            )
                        )
                    } else {

                        uiState.update { state ->
                            state.copy(
                                requestIndex = state.requestIndex + 1
                            )
                        }
                        onEventDispatcher(TransferFinalIntent.TransferMultipleCard)
                    }
                }

                // These codes only show the returned message. 1574 raises EventBus.launchMyId
                // instead. All three are checked before the 400..599 range.
                1506, 1593 -> {
                    uiState.update { state ->
                        state.copy(myIdMessage = it.message ?: "")
                    }
                }

                1574 -> {
                    EventBus.launchMyId.value = true
                }

                in 400..599 -> {
                    // Any other 4xx or 5xx response opens the result screen as an error and stops
                    // the chain.
                    uiState.update { state ->
                        state.copy(
                            openTransferResultScreen = true,
                            type = PaymentResultType.ERROR
                        )
                    }
                }

                else -> {
                    uiState.update { state ->
                        state.copy(
                            myIdMessage = it.message ?: ""
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
        // launchIn returns immediately, so this event is tracked once per call, before any
        // response and whatever its outcome.
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER)
    }


    private fun transferP2P() {
        // The endpoint is chosen by the selected source's method in the same way as for multiple
        // cards. An unknown method falls back to typeTransfer.
        val endUrl = when (uiState.value.selectedPaymentMethod?.method) {
            SelectedMethod.WALLET.type -> "from/wallet"
            SelectedMethod.BONUS.type -> "from/wallet"
            SelectedMethod.MOBILE.type -> "m2c"
            SelectedMethod.CARD.type -> "c2c"
            else -> uiState.value.typeTransfer
        }

        val params = JSONObject()
        // The orderId is created once and then kept. A repeated call after the OTP step therefore
        // sends the same orderId; only LoadCards clears it.
        if (uiState.value.uuidCode.isEmpty()) {
            uiState.update {
                it.copy(uuidCode = UUID.randomUUID().toString())
            }
        }
        // The body uses the whole entered amount from the single selected method. The currency is
        // fixed to UZS and the commission is sent as 0.
        params.put("amount", Utils.somoniToDiram(uiState.value.amount))
        params.put("comment", uiState.value.comment)
        params.put("commission", 0)
        params.put("currencyCode", Currency.UZS.code)
        params.put("destAccount", uiState.value.destPaymentMethod?.accountId)
        params.put("destAccountGate", uiState.value.destPaymentMethod?.gate)
        params.put("destAccountType", uiState.value.destPaymentMethod?.method)
        params.put("destAccountDisplayName", uiState.value.destPaymentMethod?.accountName)
        params.put("destAddressMethod", uiState.value.destAddressMethod)
        params.put("extraInfo", "test")
        params.put("orderId", uiState.value.uuidCode)
        params.put("sourceAccount", uiState.value.selectedPaymentMethod?.accountId)
        params.put("sourceAccountGate", uiState.value.selectedPaymentMethod?.gate)
        params.put("sourceAccountType", uiState.value.selectedPaymentMethod?.method)
        params.put("type", uiState.value.typeTransfer)
        params.put("otp", uiState.value.otpCode)

        uiState.update { it.copy(transferLoading = true) }
        transferUseCase.transferP2P(method = endUrl, params = params).onEach { result ->
            uiState.update { it.copy(transferLoading = false) }
            when (result.code) {
                201 -> {
                    uiState.update { state ->
                        state.copy(openOtpScreen = true)
                    }
                }

                // On 200 the response message goes to analytics as the "method" property. The
                // result screen is then opened through state, not through an intent.
                200 -> {
                    mixPanelUseCase.sendEvent(
                        MixPanelProperty(
                            eventName = MixPanelEvents.P2P_TRANSFER.value,
                            key = "method",
                            value = result.message ?: ""
                        )
                    )
                    uiState.update { state ->
                        state.copy(
                            openTransferResultScreen = true,
                            type = PaymentResultType.SUCCESS
                        )
                    }
                }

                1506, 1593 -> {
                    uiState.update { state ->
                        state.copy(
                            myIdMessage = result.message ?: ""
                        )
                    }
                }

                1574 -> {
                    EventBus.launchMyId.value = true
                }

                in 400..599 -> {
                    uiState.update { state ->
                        state.copy(
                            openTransferResultScreen = true,
                            type = PaymentResultType.ERROR
                        )
                    }
                }

                else -> {
                    uiState.update { state ->
                        state.copy(
                            myIdMessage = result.message ?: ""
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER)
    }

    /**
     * Sends a top-up from the selected method. It follows the same orderId rule as transferP2P,
     * but the currency comes from the selected method.
     */
    private fun transferToWallet() {
        val params = JSONObject()
        if (uiState.value.uuidCode.isEmpty()) {
            uiState.update { it.copy(uuidCode = UUID.randomUUID().toString()) }
        }

        params.put("sourceAccount", uiState.value.selectedPaymentMethod?.accountId)
        params.put("sourceAccountGate", uiState.value.selectedPaymentMethod?.gate)
        params.put("destAccount", uiState.value.destPaymentMethod?.accountId)
        params.put("destAccountGate", uiState.value.destPaymentMethod?.gate)
        params.put("destAccountType", uiState.value.destPaymentMethod?.method)
        params.put("sourceAccountType", uiState.value.selectedPaymentMethod?.method)
        params.put("orderId", uiState.value.uuidCode)
        params.put("amount", Utils.somoniToDiram(uiState.value.amount))
        params.put("comment", uiState.value.comment)
        params.put("currencyCode", uiState.value.selectedPaymentMethod?.currencyCode)
        params.put("otp", uiState.value.otpCode)
        params.put("type", "topup")

        uiState.update { it.copy(transferLoading = true) }
        transferUseCase.transferTopUp(params = params).onEach {
            uiState.update { state -> state.copy(transferLoading = false) }
            when (it.code) {
                201 -> {
                    uiState.update { state ->
                        state.copy(openOtpScreen = true)
                    }
                }

                // On 200 the success result is opened by dispatching ChangeStatePaymentResult. No
                // transfer event is tracked here, unlike transferP2P.
                200 -> {
                    mixPanelUseCase.sendEvent(
                        MixPanelProperty(
                            eventName = MixPanelEvents.P2P_TRANSFER.value,
                            key = "method",
                            value = it.message ?: ""
                        )
                    )
                    uiState.update { state ->
                        state.copy(
                            type = PaymentResultType.SUCCESS
                        )
                    }
                    onEventDispatcher(TransferFinalIntent.ChangeStatePaymentResult(true))
                }

                1574 -> {
                    EventBus.launchMyId.value = true
                }

                in 400..599 -> {
                    // Errors also open the result screen, this time by dispatching
                    // ChangeStatePaymentResult.
                    uiState.update { state ->
                        state.copy(
                            type = PaymentResultType.ERROR
                        )
                    }
                    onEventDispatcher(TransferFinalIntent.ChangeStatePaymentResult(true))
                }

                else -> {
                    uiState.update { state ->
                        state.copy(
                            myIdMessage = it.message ?: ""
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The top-up counterpart of transferMultipleCard. It uses the same chaining on 200, but its
     * type is always "topup" rather than the request's type.
     */
    private fun transferWalletMultipleCard(request: TransferRequest) {
        val params = JSONObject()
        params.put("amount", request.amount)
        params.put("comment", request.comment)
        params.put("currencyCode", request.currencyCode)
        params.put("destAccount", request.destAccount)
        params.put("destAccountGate", request.destAccountGate)
        params.put("destAccountType", request.destAccountType)
        params.put("destAccountDisplayName", request.destAccountDisplayName)
        params.put("destAddressMethod", request.destAddressMethod)
        params.put("extraInfo", request.extraInfo)
        params.put("orderId", request.orderId)
        params.put("sourceAccount", request.sourceAccount)
        params.put("sourceAccountGate", request.sourceAccountGate)
        params.put("sourceAccountType", request.sourceAccountType)
        params.put("otp", request.otp)
        params.put("type", "topup")

        uiState.update { it.copy(transferLoading = true) }
        transferUseCase.transferTopUp(params).onEach {
            uiState.update { state -> state.copy(transferLoading = false) }
            when (it.code) {
                201 -> {
                    uiState.update { state ->
                        state.copy(openOtpScreen = true)
                    }
                }

                // Chaining works as in transferMultipleCard: the last request shows success, and
                // any earlier one advances requestIndex and sends the next.
                200 -> {
                    if (uiState.value.requestList.size == uiState.value.requestIndex + 1) {
                        uiState.update { state ->
                            state.copy(
                                type = PaymentResultType.SUCCESS
                            )
                        }
                        onEventDispatcher(
                            TransferFinalIntent.ChangeStatePaymentResult(
                                true
                            )
                        )
                    } else {

                        uiState.update { state ->
                            state.copy(
                                requestIndex = state.requestIndex + 1
                            )
                        }
                        onEventDispatcher(TransferFinalIntent.TransferMultipleCard)
                    }
                }

                1574 -> {
                    EventBus.launchMyId.value = true
                }

                in 400..599 -> {
                    uiState.update { state ->
                        state.copy(
                            type = PaymentResultType.ERROR
                        )
                    }
                    onEventDispatcher(TransferFinalIntent.ChangeStatePaymentResult(true))
                }

                else -> {
                    uiState.update { state ->
                        state.copy(
                            myIdMessage = it.message ?: ""
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Looks up the UZS tariff for the selected source and destination, then sets the commission or
     * free-allowance message. It does nothing until commissions, a source and a destination all
     * exist.
     */
    private fun updateCommission(context: Context) {
        val sourceMethod = uiState.value.selectedPaymentMethod
        val destMethod = uiState.value.destPaymentMethod

        if (sourceMethod != null && destMethod != null && uiState.value.commissions != null) {
            val findCommission = findCommission(
                commission = uiState.value.commissions!!,
                destMethod = destMethod,
                sourceMethod = sourceMethod,
                currencyCode = Currency.UZS.code
            )
            uiState.update { it.copy(commissionLimit = findCommission) }

            // Only the first band of the matched entry is used for the displayed rate.
            val resultCommission = uiState.value.commissionLimit?.commissions?.first()
            uiState.update { it.copy(findCommission = resultCommission) }

            if (uiState.value.findCommission != null) {
                // Without an active monthly free limit the percentage is shown once an amount is entered
                val withCommission =
                    (uiState.value.commissionLimit?.periodicalCommission?.type.isNullOrEmpty() || uiState.value.commissionLimit?.periodicalCommission?.monthlyLeft == 0.0) && uiState.value.amount.isNotEmpty()
                // Example: a periodical commission with a type set and a monthlyLeft of 500000
                // shows the "without commission" text with 500000 formatted, and sets
                // limitSuccess. A monthlyLeft of 0.0 together with a typed amount shows the band's
                // percentage instead.
                val commissionError =
                    if (withCommission) {
                        val commissionValue = uiState.value.findCommission?.value

                        val removeTailZeros = Utils.removeTailZeros(commissionValue.toString())
                        context.getString(R.string.commission) + ": " + removeTailZeros + " %"
                    } else {
                        context.getString(
                            R.string.p2p_without_commissions,
                            Utils.currencyFormatter(
                                context,
                                (uiState.value.commissionLimit?.periodicalCommission?.monthlyLeft ?: 0.0).toString(),
                                Currency.UZS.code
                            )
                        )
                    }
                uiState.update {
                    it.copy(
                        amountMessage = commissionError,
                        limitError = false,
                        limitSuccess = !withCommission
                    )
                }
            }
        }
    }

    /**
     * Picks the limit for the selected source and destination, in the selected method's currency,
     * from the loaded limits. Nothing changes until both methods exist.
     */
    private fun updateLimit() {
        val sourceMethod = uiState.value.selectedPaymentMethod?.toPaymentMethodProps()
        val mayCard = uiState.value.destPaymentMethod?.toPaymentMethodProps()

        if (sourceMethod != null && mayCard != null) {
            val resultLimit = LimitHelper.getLimit(
                source = sourceMethod,
                dest = mayCard,
                limits = uiState.value.limits,
                currency = uiState.value.selectedPaymentMethod!!.currencyCode
            )

            uiState.update { it.copy(limit = resultLimit) }
        }
    }

    /**
     * The single entry point for screen intents. The transfer chains also call it to advance
     * themselves.
     */
    override fun onEventDispatcher(intent: TransferFinalIntent) {
        when (intent) {
            is TransferFinalIntent.ChangeStateOtpScreen -> {
                uiState.update { it.copy(openOtpScreen = intent.value) }
            }

            is TransferFinalIntent.AmountChanged -> {
                // Accepts up to 9 integer digits with an optional dot or comma and up to 2
                // decimals; the empty string also matches. Example: "123456789.99" and "12,5"
                // pass, while "1234567890" is dropped, so rejected input leaves the state
                // unchanged.
                if (Regex("^[0-9]{0,9}([.,][0-9]{0,2})?$").matches(intent.value)) {
                    if (!intent.value.startsWith(".")) {
                        // The shown amount has its tail zeros removed, while validation receives
                        // the Double text, such as "12.5".
                        val amount = Utils.extractNumber(intent.value, '.')
                        uiState.update {
                            it.copy(amount = Utils.removeTailZeros(amount.toString()))
                        }
                        amountFirstChanged(amount.toString(), intent.context)
                    }
                }
            }

            is TransferFinalIntent.ChangeSelectedPaymentMethod -> {
                // A null method is ignored.
                if (intent.method != null) {
                    uiState.update {
                        it.copy(
                            selectedCardIndex = intent.index,
                            selectedPaymentMethod = intent.method,
                        )
                    }

                    // The order matters: amountFirstChanged reads commissionLimit and limit, so
                    // both must be recomputed for the new source first.
                    updateCommission(intent.context)
                    updateLimit()
                    amountFirstChanged(uiState.value.amount, intent.context)
                }
            }

            is TransferFinalIntent.ChangeFocus -> {
                uiState.update { it.copy(amountFocus = intent.value) }
                // Toggles the keyboard on every focus change, whatever the focus value is.
                uiState.update { it.copy(showKeyboard = !uiState.value.showKeyboard) }
            }

            is TransferFinalIntent.TransferToCard -> {
                // The OTP is stored before sending so that the body carries it.
                uiState.update { it.copy(otpCode = intent.otpCode) }

                if (uiState.value.isWallet) {
                    transferToWallet()
                } else {
                    transferP2P()
                }
            }

            is TransferFinalIntent.LoadCards -> {
                // Clearing uuidCode gives the next transfer a new orderId.
                uiState.update { it.copy(uuidCode = "") }
                loadPaymentMethods(intent.context)
            }

            is TransferFinalIntent.ChangeStateMyIdScreen -> {
                uiState.update {
                    it.copy(openMyIdScreen = intent.value)
                }
            }

            is TransferFinalIntent.ChangeStatePaymentResult -> {
                uiState.update {
                    it.copy(openTransferResultScreen = intent.value)
                }
            }

            is TransferFinalIntent.ChangeKeyboard -> {
                uiState.update {
                    it.copy(showKeyboard = intent.value)
                }
            }

            is TransferFinalIntent.ChangeMessage -> {
                uiState.update { it.copy(myIdMessage = intent.value) }
            }

            is TransferFinalIntent.ChangeCalculator -> {
                // The first press moves amount into the first operand. A press while the first
                // operand is set moves amount into the second. Example: "10", then minus, then
                // "4", then plus computes 10 − 4 with the old minus flag. It stores "6.0" as the
                // first operand and then sets plus.
                if (uiState.value.amount.isNotEmpty() && uiState.value.amountFirstCalculator == null) {
                    uiState.update { it.copy(amount = "", amountFirstCalculator = it.amount) }
                } else if (uiState.value.amount.isNotEmpty() && uiState.value.amountSecondCalculator == null) {
                    uiState.update { it.copy(amount = "", amountSecondCalculator = it.amount) }
                }

                if (uiState.value.amountFirstCalculator != null && uiState.value.amountSecondCalculator != null) {
                    calculateAmount(intent.context, false)
                }
                // The new operator flags are set only after any pending calculation, so that
                // calculation uses the previous operator.
                uiState.update {
                    it.copy(
                        divisionCalc = intent.division,
                        multiplicationCalc = intent.multiplication,
                        plusCalc = intent.plus,
                        minusCalc = intent.minus
                    )
                }
                val checkCalculator = checkCalculator()
                uiState.update {
                    it.copy(
                        nextButtonEnabled = !checkCalculator,
                        showEqual = checkCalculator
                    )
                }
            }

            is TransferFinalIntent.ChangeAmountCalculator -> {
                // Sets the first operand directly, bypassing the amount field.
                uiState.update { it.copy(amountFirstCalculator = intent.amount) }
            }

            is TransferFinalIntent.Calculate -> {
                // Equals takes the current amount as the second operand. The result becomes the
                // amount and is validated.
                uiState.update {
                    it.copy(amountSecondCalculator = it.amount)
                }
                if (uiState.value.amountFirstCalculator != null && uiState.value.amountSecondCalculator != null) {
                    calculateAmount(intent.context)
                }
            }

            is TransferFinalIntent.MultipleCardsPaymentMethod -> {
                // Each card gets a logo chosen by its upper-cased providerMethod, falling back to
                // CardType.UZCARD's name.
                val list = intent.cards?.map {
                    Utils.findLogoCard(
                        it.providerMethod?.uppercase() ?: CardType.UZCARD.name
                    )
                }
                // Clearing selectedPaymentMethod makes amountFirstChanged take its
                // balance-reliability flag from selectionCards.first().
                uiState.update {
                    it.copy(
                        selectedCardIndex = 0,
                        selectedPaymentMethod = null,
                        selectionCards = intent.cards ?: emptyList(),
                        selectCardLogos = list
                    )
                }
            }

            is TransferFinalIntent.ChangeStateMultiple -> {
                uiState.update {
                    it.copy(isMultipleCard = intent.isMultiple)
                }
            }

            is TransferFinalIntent.ChangeAmountMagnet -> {
                // Fills in the maximum spendable amount after commissions, formatted with two
                // decimals and passed through replaceComma. It then goes through AmountChanged, so
                // it is checked by the same regex and validation as typed input.
                val balance = getMultipleCardBalance(intent.context)
                val data = Utils.extractNumber(balance, '.')
                val inputBalance = String.format("%.2f", data).replaceComma()
                onEventDispatcher(
                    TransferFinalIntent.AmountChanged(inputBalance, intent.context)
                )
            }

            is TransferFinalIntent.ChangeStateTooltips -> {
                // The state is updated only after the save call in the same coroutine returns.
                viewModelScope.launch {
                    transferUseCase.saveTransferFinalTooltipState(intent.value)
                    uiState.update { it.copy(tooltipState = intent.value) }
                }
            }

            is TransferFinalIntent.GenerateTransferRequest -> {
                generateRequestMultipleCards(intent.context)
            }

            is TransferFinalIntent.OpenConfirmBottomSheet -> {
                uiState.update { it.copy(showConfirmBottomSheet = intent.value) }
            }

            TransferFinalIntent.TransferMultipleCard -> {
                // An empty list does nothing. isWallet picks the top-up or the P2P path for each
                // request in the chain.
                if (uiState.value.requestList.isNotEmpty()) {
                    // requestIndex must be below the list size. It starts at 0 for each newly
                    // generated list.
                    val request = uiState.value.requestList[uiState.value.requestIndex]
                    if (uiState.value.isWallet) {
                        transferWalletMultipleCard(request)
                    } else {
                        transferMultipleCard(request)
                    }
                }
            }

            is TransferFinalIntent.GetLimitAndCommissions -> {
                // Both collections start on every call.
                getLimitAndCommissions(intent.context)
            }

            is TransferFinalIntent.SendEventMixPanelForTransfer -> {
                // Sends the analytics event from a coroutine in viewModelScope.
                viewModelScope.launch {
                    mixPanelUseCase.sendEvent(
                        MixPanelProperty(
                            eventName = intent.eventName.value,
                            key = intent.key,
                            value = intent.value
                        )
                    )
                }
            }
        }
    }
}
