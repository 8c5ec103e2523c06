/*
 * Drives the invoice payment screen. It loads the invoice named by the navigation argument, the
 * user's limits profile and their cards and accounts, and merges each result into one state flow
 * as it arrives. The three loads run at the same time. Both the invoice result and the card-list
 * result re-run the method filter and the pay check, so whichever lands last sees both the
 * merchant's rights and the card list. Screen events come in through the intent dispatcher, which
 * switches the selected method, opens a confirmation sheet or an installment identification step,
 * and submits the payment. Pay availability is recomputed whenever the invoice, the card list or
 * the selected method changes.
 */
package tj.alif.mobi.showqr.presentation.viewmodel.impl

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toTiny
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.invoice.InvoicePayParams
import tj.alif.mobi.core.model.invoice.InvoicePayRequest
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.nobilling.NoBillingState
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.text_fields.ErrorType
import tj.alif.mobi.core.ui.components.text_fields.ValidAmount
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.domain.usecases.BmlUseCase
import tj.alif.mobi.showqr.domain.usecases.InvoiceUseCase
import tj.alif.mobi.showqr.presentation.destinations.InvoicePayScreenDestination
import tj.alif.mobi.showqr.presentation.intent.InvoiceIntent
import tj.alif.mobi.showqr.presentation.uiState.InVoiceUiState
import tj.alif.mobi.showqr.presentation.viewmodel.InvoiceViewModel

/**
 * Hilt injects the saved state handle, which is used only to read the invoice id argument, and the
 * two use cases that supply the remote data.
 */
@HiltViewModel
class InvoiceViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val invoiceUseCase: InvoiceUseCase,
    private val bmlUseCase: BmlUseCase
) : InvoiceViewModel,
    ViewModel() {
    /**
     * Starts in loading so the screen shows progress until the first load returns. Every later
     * change goes through update with copy, so a reader sees one whole state object.
     */
    override val state: MutableStateFlow<InVoiceUiState> = MutableStateFlow(
        InVoiceUiState(
            loading = true
        )
    )

    /**
     * The three loads are launched in this order, but each collects on its own, so their results
     * may reach the state in any order.
     */
    init {
        loadProfile()
        getInVoice(InvoicePayScreenDestination.argsFrom(savedStateHandle).invoiceId)
        loadPaymentMethods()
    }

    // Cashback is capped at the merchant limit; empty when limit or rate is missing
    private fun calculateCashBack(amount: Double): String {
        // Both strings must be non-empty; otherwise no cashback is computed and an empty string is
        // returned.
        if (state.value?.limit.isNotNullOrEmpty() && state.value?.cashBackRate.isNotNullOrEmpty()) {
            var result = 0.0

            val limit = state.value?.limit?.toDouble() ?: 0.0

            val rate: Double? = state.value?.cashBackRate?.toDouble()

            // When the rate or the amount is zero, the result stays 0.0.
            if (rate != 0.0 && amount != 0.0) {
                val calculatedRate = (rate ?: 0.0) / 100
                result = calculatedRate * amount
            }

            // Example: rate "2" and amount 1500.0 give 30.0. With limit "20" the result is capped
            // and "20.0" is returned; with limit "50" it is "30.0".
            return if (result > limit) {
                limit.toString()
            } else {
                result.toString()
            }
        }
        return ""
    }

    // Route installment payments by the user's limits profile
    private fun checkInstallmentState() {
        // Profiles -1 and 5 and any unlisted id, including the fallback 1 from loadProfile, go to
        // the info identification step. Profile 6 goes to MY_ID identification. Only 7 opens the
        // confirmation sheet directly, and no confirm rows are built here.
        when (state.value.profileId) {
            -1, 5 -> {
                state.update {
                    it.copy(
                        bmlIdentificationType = BmlIdentificationType.INFO
                    )
                }
            }

            6 -> {
                state.update {
                    it.copy(
                        bmlIdentificationType = BmlIdentificationType.MY_ID
                    )
                }
            }

            7 -> {
                state.update {
                    it.copy(
                        showConfirm = true
                    )
                }
            }

            else -> {
                state.update {
                    it.copy(
                        bmlIdentificationType = BmlIdentificationType.INFO
                    )
                }
            }
        }
    }

    /**
     * Sets enablePay and the amount error shown under the field for the currently selected method.
     */
    private fun checkPayStatus() {
        // For installments, profiles below 7 are enabled without a balance check, since
        // checkInstallmentState sends each of those profiles to identification first. Profile 7
        // falls through to the balance check.
        if (state.value.selectedMethod?.cardType == "installments" && state.value.profileId < 7) {
            state.update {
                it.copy(
                    enablePay = true
                )
            }
        } else {
            // Amount and balance are both parsed with '.' as the decimal separator. A method with
            // no balance counts as 0.0, so any positive amount fails. Example: amount "120.50"
            // against balance "100.00" gives the BALANCE error, while balance "200" passes.
            val amount = Utils.extractNumber(
                str = state.value.amount,
                decSep = '.'
            )
            val balance = state.value.selectedMethod?.balance?.let {
                Utils.extractNumber(
                    str = it,
                    decSep = '.'
                )
            } ?: 0.0
            // A non-empty status other than "active" disables pay but keeps errorText valid, so no
            // amount error message appears for such a card.
            if (state.value.selectedMethod?.cardStatus.isNotNullOrEmpty() && state.value.selectedMethod?.cardStatus != "active") {
                state.update {
                    it.copy(
                        errorText = ValidAmount(isValid = true),
                        enablePay = false,
                        isValidAmount = false
                    )
                }

                // isPayEnabled ends up equal to isValidAmount, which is cleared just above, so
                // pay stays disabled.
                enableToPay()
            } else if (amount <= balance) {
                state.update {
                    it.copy(
                        errorText = ValidAmount(isValid = true),
                        isValidAmount = true
                    )
                }

                enableToPay()
            } else {
                // Insufficient balance shows the no-limit message with the BALANCE error type and
                // clears both flags.
                val valid = ValidAmount(
                    isValid = false,
                    errorType = ErrorType.BALANCE,
                    message = R.string.salom_has_no_limit
                )

                state.update {
                    it.copy(
                        errorText = valid,
                        enablePay = false,
                        isValidAmount = false
                    )
                }

                enableToPay()
            }
        }
    }

    /**
     * Copies isValidAmount into enablePay, so a caller must set isValidAmount before calling this.
     */
    private fun enableToPay() {
        state.update {
            it.copy(
                enablePay = state.value.isValidAmount
            )
        }
    }

    /**
     * Rights are matched exactly against the lowercased enum names, "pos" and "bml".
     */
    private fun findRight(rights: List<String>): RightType {
        val containPOS = rights.find { it == NoBillingState.POS.name.lowercase() }
        val containBML = rights.find { it == NoBillingState.BML.name.lowercase() }

        // Both rights give POS_BML and only "bml" gives BML. Anything else, including an empty
        // list or unknown rights, falls back to POS.
        return when {
            containPOS != null && containBML != null -> {
                RightType.POS_BML
            }

            containBML != null -> {
                RightType.BML
            }

            else -> {
                RightType.POS
            }
        }
    }


    /**
     * Builds the three label-and-value rows of the confirmation sheet: merchant legal name,
     * invoice amount, and payer card with its balance. Both amounts are formatted as UZS, and a
     * missing legal name or balance becomes an empty string. It then opens the sheet.
     */
    private fun generateConfirmData(context: Context) {
        val confirmMerchantData = listOf(
            context.getString(R.string.home_payment) to (state.value.merchantInfo?.legalName ?: ""),
            context.getString(R.string.amount_title) to
                    Utils.currencyFormatter(
                        context = context,
                        amount = state.value.amount,
                        currencyCode = Currency.UZS.code
                    ),
            context.getString(R.string.payment_payer) to
                    (
                            "${state.value.selectedMethod?.cardName}" +
                                    " (${
                                        Utils.currencyFormatter(
                                            context = context,
                                            amount = state.value.selectedMethod?.balance ?: "",
                                            currencyCode = Currency.UZS.code
                                        )
                                    })"
                            )
        )

        state.update {
            it.copy(
                confirmData = ConfirmModalCardData(confirmMerchantData),
                showConfirm = true
            )
        }
    }

    /**
     * Stores the id before loading because pay later reads invoiceID from the state as the order
     * id.
     */
    private fun getInVoice(inVoiceId: String) {
        state.update {
            it.copy(loading = true, invoiceID = inVoiceId)
        }
        // The use case may return null; in that case nothing is collected.
        invoiceUseCase.getInvoice(inVoiceId)?.onEach { result ->
            if (result is ResultData.Success) {
                val merchantInfo = result.data.merchantInfo
                val price =
                    result.data.price.toString().toCurrencyFormat()
                val rawPrice = result.data.price.toString()
                val rights = result.data.merchantInfo?.rights ?: emptyList()
                val rightType = findRight(rights)
                val cashBackRate = result.data.merchantInfo?.cashback?.rate ?: ""
                val limit = result.data.merchantInfo?.cashback?.limit ?: ""
                // price holds the formatted display value, while amount keeps the raw number used
                // for the balance check and the payment request. The rights list is reduced to one
                // RightType for filtering.
                state.update {
                    it.copy(
                        loading = false,
                        merchantInfo = merchantInfo,
                        price = price,
                        amount = rawPrice,
                        rightType = rightType,
                        cashBackRate = cashBackRate,
                        limit = limit,
                        showCashBack = true
                    )
                }

                // The state update above must come first because calculateCashBack reads the rate
                // and limit from the state. The price is divided by 100 before the rate is
                // applied, so price 150000 with rate "1" gives 15.0, capped by the limit. Cashback
                // is left untouched when price is null.
                val cashBack = result.data.price?.toDouble()?.let { price ->
                    val r = price / 100

                    calculateCashBack(r)
                }

                if (cashBack != null) {
                    state.update {
                        it.copy(
                            cashback = cashBack
                        )
                    }
                }
                // Re-filters whatever methods are already loaded against the new rightType; if the
                // card list arrives later, loadPaymentMethods filters it then.
                sortMethods(state.value.paymentMethods)
            }

            // On error only the message is stored and loading is cleared; other fields keep their
            // earlier values.
            if (result is ResultData.Error) {
                val errorMessage = result.error.message ?: ""

                state.update {
                    it.copy(loading = false, errorMessage = errorMessage)
                }
            }
        }?.launchIn(viewModelScope)
    }

    private fun loadPaymentMethods() {
        bmlUseCase.getCardsAccounts()
            .onEach { methods ->
                val defaultCard = methods.firstOrNull()
                // The unfiltered list and its first entry are stored first. sortMethods then
                // narrows both by rightType and keeps the selection only if it survives.
                state.update {
                    it.copy(
                        paymentMethods = methods,
                        selectedMethod = defaultCard,
                        loading = false
                    )
                }
                sortMethods(methods)
                checkPayStatus()
            }.launchIn(viewModelScope)
    }

    private fun loadProfile() {
        bmlUseCase.getProfile().onEach { res ->
            state.update {
                // A null profile falls back to 1. checkInstallmentState treats 1 like an unlisted
                // profile, and checkPayStatus enables installments for it because 1 is below 7.
                it.copy(
                    profileId = res?.limitsProfileId ?: 1
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the invoice payment request from the current state and records only the outcome type
     * in paymentResultType.
     */
    private fun pay() {
        state.update {
            it.copy(loading = true)
        }

        // Anything other than an installments card, including no selection, is sent as "card". A
        // missing id or gate becomes an empty string.
        val paymentType = if (state.value.selectedMethod?.cardType != "installments") "card" else "installments"
        val accountId = state.value.selectedMethod?.id ?: ""
        val paymentMethod = state.value.selectedMethod?.gate ?: ""
        val id = state.value.invoiceID
        val amount = state.value.amount.toTiny()
        // A fresh UUID is made on each call, so every pay attempt sends a different transactionId.
        val tID = UUID.randomUUID().toString()
        val merchantId = state.value.merchantInfo?.merchantId.toString()

        val params = InvoicePayParams(
            merchantID = merchantId
        )

        val paymentReq = InvoicePayRequest(
            amount = amount,
            paymentMethodId = 0,
            sourceAccount = accountId,
            orderId = id,
            type = "invoiceuz",
            destAccountType = "merchant",
            transactionId = tID,
            invoicePayParams = params,
            paymentMethod = paymentMethod,
            paymentType = paymentType
        )

        // Every emission first clears loading; only Success and Error then set the result type.
        invoiceUseCase.payInVoice(paymentReq).onEach { result ->
            state.update {
                it.copy(loading = false)
            }

            if (result is ResultData.Error) {
                state.update {
                    it.copy(
                        paymentResultType = PaymentResultType.ERROR
                    )
                }
            }

            if (result is ResultData.Success) {
                state.update {
                    it.copy(
                        paymentResultType = PaymentResultType.SUCCESS
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Drops virtual cards and the "unisoft" gate for every right type. Then BML keeps only
     * installments, POS drops installments, and POS_BML keeps both.
     */
    private fun sortMethods(methods: List<CardData>) {
        val filteredMethods = methods.toMutableList()

        filteredMethods.removeIf { it.isVirtual == true || it.gate == "unisoft" }
        when (state.value.rightType) {
            RightType.BML -> {
                filteredMethods.removeIf { it.cardType != "installments" }
            }

            RightType.POS -> {
                filteredMethods.removeIf { it.cardType == "installments" }
            }

            else -> {}
        }

        state.update {
            // The current selection is kept, with its index recomputed, when an equal item is
            // still in the filtered list. Otherwise the first item is selected at index 0, or null
            // when nothing is left.
            val keepSelected = it.selectedMethod in filteredMethods
            it.copy(
                paymentMethods = filteredMethods.toList(),
                selectedMethod = if (keepSelected) it.selectedMethod else filteredMethods.firstOrNull(),
                selectedMethodIndex = if (keepSelected) filteredMethods.indexOf(it.selectedMethod) else 0,
                loading = false
            )
        }
        // Rechecks pay because the selected method may have changed.
        checkPayStatus()
    }

    override fun eventDispatcher(intent: InvoiceIntent) {
        when (intent) {
            is InvoiceIntent.ChangePaymentMethod -> {
                // The index refers to the filtered list in the state, so it must come from the
                // list the screen currently shows; an out-of-range index throws.
                val selectedMethod = state.value.paymentMethods[intent.index]

                state.update {
                    it.copy(
                        selectedMethod = selectedMethod,
                        selectedMethodIndex = intent.index
                    )
                }
                checkPayStatus()
            }

            is InvoiceIntent.ShowConfirm -> {
                // Installment payments go through the profile-based routing instead, so no confirm
                // rows are built for them.
                if (state.value.selectedMethod?.cardType == "installments") checkInstallmentState()
                else generateConfirmData(intent.context)
            }

            is InvoiceIntent.ClosePayment -> {
                // Resets every confirmation and identification flag so the next ShowConfirm starts
                // from a closed sheet.
                state.update {
                    it.copy(
                        showConfirm = false,
                        bmlIdentificationType = BmlIdentificationType.DEFAULT,
                        openBmlCondition = false
                    )
                }
            }

            is InvoiceIntent.Pay -> pay()

            is InvoiceIntent.ShowLoading -> {
                // Only turns loading on; the next invoice, card-list or payment result turns it
                // off again.
                state.update {
                    it.copy(loading = true)
                }
            }
        }
    }
}
