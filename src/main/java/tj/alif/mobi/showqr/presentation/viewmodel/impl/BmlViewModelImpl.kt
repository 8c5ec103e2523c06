/*
 * Drives a screen that pays a merchant from a scanned payload with a chosen card or installment
 * account. It also validates the typed amount against that account's limits and balance, shows the
 * merchant's cashback offer, builds a confirmation summary and sends the payment. All state lives
 * in one uiState flow. Every handler reads from it and writes back through copy-updates, so the
 * order of updates inside a handler decides what later checks see. The UI talks to it only through
 * eventDispatcher: AmountChanged and ChangePaymentMethod re-run validation, CheckPayment routes to
 * identification or confirmation, and Pay submits.
 */
package tj.alif.mobi.showqr.presentation.viewmodel.impl

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.PayParamsNoBillingRequest
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.text_fields.ErrorType
import tj.alif.mobi.core.ui.components.text_fields.ValidAmount
import tj.alif.mobi.requisite.data.common.ConfirmData
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.domain.usecases.BmlUseCase
import tj.alif.mobi.showqr.presentation.destinations.BmlPayScreenDestination
import tj.alif.mobi.showqr.presentation.intent.BmlIntent
import tj.alif.mobi.showqr.presentation.uiState.BmlUiState
import tj.alif.mobi.showqr.presentation.viewmodel.BmlViewModel

/**
 * Hilt builds this with the SavedStateHandle that carries the navigation arguments read by
 * BmlPayScreenDestination.argsFrom in init.
 */
@HiltViewModel
class BmlViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val bmlUseCase: BmlUseCase
) : ViewModel(), BmlViewModel {

    /**
     * Single source of truth for the screen; the UI observes it and every method here mutates it
     * only through update.
     */
    override val uiState: MutableStateFlow<BmlUiState> = MutableStateFlow(BmlUiState())
    /**
     * Holds the raw amount text last passed to changeAmount.
     */
    private var lastAmount = ""
    private val confirmData = arrayListOf<ConfirmData>()

    init {
        // Payload, store id and rightType must be in state before loadPaymentMethods runs, because
        // its card filter reads rightType. A missing type falls back to POS, which hides
        // installment accounts.
        BmlPayScreenDestination.argsFrom(savedStateHandle).let { destinationArgs ->
            uiState.update { model ->
                model.copy(
                    noBillingPayload = destinationArgs.payload,
                    storeId = destinationArgs.storeId ?: "",
                    rightType = destinationArgs.type ?: RightType.POS
                )
            }
        }

        loadPaymentMethods()
        loadProfile()

        // These two calls run one after the other on the IO dispatcher; their return values are
        // not read here.
        viewModelScope.launch(Dispatchers.IO) {
            bmlUseCase.loadLimits()
            bmlUseCase.updateCardStatusAndBalance()
        }

        // limit is stored currency-formatted for display, while rate is kept as given.
        // calculateCashBack reads the raw values from the payload, not these.
        uiState.update { model ->
            model.copy(
                limit = uiState.value.noBillingPayload?.cashback?.limit?.toCurrencyFormat()
                    ?: "",
                rate = uiState.value.noBillingPayload?.cashback?.rate ?: ""
            )
        }

        // Must follow the limit/rate update above, since cashbackCheck reads those fields; with no
        // amount yet, the first branch of the check decides.
        uiState.update {
            it.copy(showCashbackText = cashbackCheck())
        }
    }

    /**
     * Returns "" when the payload lacks a limit or rate; both must then parse as numbers.
     * Otherwise the cashback is amount × rate / 100, capped at limit. Example: amount 1000 and
     * rate "2" give 20.0; with limit "15" the capped 15.0 is formatted instead.
     */
    private fun calculateCashBack(amount: Double): String {
        val cashback = uiState.value.noBillingPayload?.cashback
        if (!cashback?.limit.isNotNullOrEmpty() || !cashback?.rate.isNotNullOrEmpty()) return ""
        val amountLimit = cashback?.limit?.toDouble() ?: 0.0
        val cashbackRate = cashback?.rate?.toDouble()
        val result = if (cashbackRate == 0.0 || amount == 0.0) 0.0 else amount * ((cashbackRate ?: 0.0) / 100.0)
        return if (result > amountLimit) {
            amountLimit.toString().toCurrencyFormat(0)
        } else {
            result.toString().toCurrencyFormat(0)
        }
    }

    /**
     * True either before any amount is typed, if the offer has rate and limit, or once a valid
     * amount of at least 500 is entered. Example: "499" gives false; "500" gives true only while
     * enablePay is true.
     */
    private fun cashbackCheck(): Boolean {
        return (uiState.value.rate.isNotNullOrEmpty() && uiState.value.limit.isNotNullOrEmpty() && uiState.value.amount.isEmpty()) || (uiState.value.amount.isNotNullOrEmpty() && uiState.value.amount.toDouble() >= 500.0 && uiState.value.enablePay)
    }

    /**
     * Sets enablePay and errorText from the amount and the given card.
     */
    private fun changeAmount(amount: String, context: Context, card: CardData) {
        val limits = bmlUseCase.getLimit(card)
        val balance = card.balance?.let { Utils.extractNumber(it, '.') }!!
        val result = Utils.extractNumber(amount, '.')
        lastAmount = amount
        uiState.update {
            // Installment accounts never have isActivePay set here, whatever the amount.
            it.copy(isActivePay = it.selectedMethod?.cardType != "installments")
        }
        // For an installment account with profileStatus below 6, payment is enabled without
        // checking limits or balance; identification is handled later by checkInstallmentState.
        if (uiState.value.selectedMethod?.cardType == "installments" && uiState.value.profileStatus < 6) {
            uiState.update {
                it.copy(enablePay = true)
            }

            return
        }
        // The when branches are checked in order, so limit errors win over card-status and balance
        // errors. Example: min 10, max 5000 and balance 300. Then 6000 gives a LIMIT error, and
        // 400 on an active card gives a BALANCE error.
        if (limits != null) {
            val minAmount = Utils.removeTailZeros(limits.minAmount.toString())
            val maxAmount = Utils.removeTailZeros(limits.maxAmount.toString())
            uiState.update { model ->
                when {
                    // An empty or zero amount disables Pay but leaves any earlier errorText in
                    // place.
                    result == 0.0 -> {
                        model.copy(enablePay = false)
                    }

                    result < limits.minAmount -> {
                        model.copy(
                            enablePay = false,
                            errorText = ValidAmount(
                                isValid = false,
                                minLimit = minAmount.toDouble(),
                                maxLimit = maxAmount.toDouble(),
                                errorType = ErrorType.LIMIT
                            )
                        )
                    }

                    result > limits.maxAmount -> {
                        model.copy(
                            enablePay = false,
                            errorText = ValidAmount(
                                isValid = false,
                                minLimit = minAmount.toDouble(),
                                maxLimit = maxAmount.toDouble(),
                                errorType = ErrorType.LIMIT
                            )
                        )
                    }

                    // A blank status is treated as usable; only a non-empty status other than
                    // "active" is rejected.
                    card.cardStatus.isNotNullOrEmpty() && card.cardStatus != "active" -> {
                        model.copy(
                            enablePay = false,
                            errorText = ValidAmount(
                                isValid = false,
                                minLimit = minAmount.toDouble(),
                                maxLimit = maxAmount.toDouble(),
                                errorType = ErrorType.BALANCE
                            )
                        )
                    }

                    result > balance -> {
                        model.copy(
                            enablePay = false,
                            errorText = ValidAmount(
                                isValid = false,
                                minLimit = minAmount.toDouble(),
                                maxLimit = maxAmount.toDouble(),
                                errorType = ErrorType.BALANCE
                            )
                        )
                    }

                    else -> {
                        model.copy(
                            enablePay = true,
                            errorText = ValidAmount(
                                isValid = true,
                                minLimit = minAmount.toDouble(),
                                maxLimit = maxAmount.toDouble(),
                                errorType = ErrorType.BALANCE
                            )
                        )
                    }
                }
            }
        } else {
            // Without limits for the card Pay stays disabled for every amount; a positive amount
            // only clears the error display.
            uiState.update { model ->
                when {
                    result <= 0.0 -> model.copy(enablePay = false)
                    else -> model.copy(
                        enablePay = false,
                        errorText = ValidAmount(
                            isValid = true,
                            errorType = ErrorType.BALANCE
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps profileStatus to the next step for an installment payment: 6 asks for MY_ID
     * identification, and 7 opens the conditions. Every other value, including -1 and 5, shows
     * INFO.
     */
    private fun checkInstallmentState() {
        when (uiState.value.profileStatus) {
            -1, 5 -> {
                uiState.update { model ->
                    model.copy(bmlIdentificationType = BmlIdentificationType.INFO)
                }
            }

            6 -> {
                uiState.update { model ->
                    model.copy(bmlIdentificationType = BmlIdentificationType.MY_ID)
                }
            }

            7 -> {
                uiState.update { model ->
                    model.copy(openBmlCondition = true)
                }
            }

            else -> {
                uiState.update { model ->
                    model.copy(bmlIdentificationType = BmlIdentificationType.INFO)
                }
            }
        }
    }

    /**
     * Builds three label/value rows for the confirmation modal: payee legal name, amount and
     * paying card with its balance. Both sums are formatted with the UZS code.
     */
    private fun generateConfirmData(context: Context) {
        val confirmData = listOf(
            context.getString(R.string.home_payment) to (uiState.value.noBillingPayload?.legalName
                ?: ""),
            context.getString(R.string.amount_title) to
                    Utils.currencyFormatter(
                        context,
                        uiState.value.amount,
                        Currency.UZS.code
                    ),
            context.getString(R.string.payment_payer) to
                    (uiState.value.selectedMethod?.cardName + " (" + Utils.currencyFormatter(
                        context, uiState.value.selectedMethod?.balance ?: "",
                        Currency.UZS.code
                    ) + ")")
        )
        // The local list shadows the confirmData field, which is left unchanged.
        val confirmModalData = ConfirmModalCardData(list = confirmData)
        // Setting canPay true together with the rows shows the confirmation; ClosePayment resets
        // it.
        uiState.update { model ->
            model.copy(confirmData = confirmModalData, canPay = true)
        }
    }

    /**
     * Collects the accounts flow for the life of the ViewModel, so each emission refilters and
     * replaces paymentMethods.
     */
    private fun loadPaymentMethods() {
        uiState.update { it.copy(loadingPaymentMethods = true) }
        bmlUseCase.getCardsAccounts().onEach { cards ->
            val mutableCards = cards.toMutableList()
            mutableCards.removeIf {
                // Accounts on the "unisoft" gate are dropped for every rightType.
                it.gate == "unisoft"
            }
            // BML keeps only installment accounts, POS keeps everything else, and any other type
            // keeps the full list.
            when (uiState.value.rightType) {
                RightType.BML -> {
                    mutableCards.removeIf {
                        it.cardType != "installments"
                    }
                }
                RightType.POS -> {
                    mutableCards.removeIf {
                        it.cardType == "installments"
                    }
                }
                else -> Unit
            }
            uiState.update { model ->
                model.copy(
                    paymentMethods = mutableCards,
                    loadingPaymentMethods = false
                )
            }
            // Auto-selects the first account only while nothing is selected, so later emissions
            // keep the user's choice. This path does not re-run changeAmount.
            if (uiState.value.selectedMethod == null) mutableCards.firstOrNull()?.let { setPaymentMethod(it) }
        }.launchIn(viewModelScope)
    }

    /**
     * Keeps profileStatus current from the profile flow; a null payload or null limitsProfileId
     * keeps the previous value.
     */
    private fun loadProfile() {
        bmlUseCase.getProfile().onEach { installmentBmlProfilePayload ->
            uiState.update { model ->
                model.copy(
                    profileStatus = installmentBmlProfilePayload?.limitsProfileId
                        ?: uiState.value.profileStatus
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the payment for the current amount and selected method and maps the single response
     * flow onto loading and payStatus.
     */
    private fun performPay() {

        val selectedMethod = uiState.value.selectedMethod

        uiState.update { model ->
            model.copy(loading = true)
        }

        val queries = PayParamsNoBillingRequest(
            storeId = uiState.value.storeId
        )

        // uzcard and humouz accounts are sent under the generic card type; other types pass
        // through unchanged.
        val cardType =
            if (selectedMethod?.cardType == "uzcard" || selectedMethod?.cardType == "humouz") {
                SelectedMethod.CARD.type
            } else {
                selectedMethod?.cardType
            }

        // The amount is sent in minor units: "150.75" is sent as 15075. Each call gets a fresh
        // externalId.
        val payPayload = NoBillingPayRequest(
            sourceAccount = selectedMethod?.id.toString(),
            sourceAccountType = cardType ?: "",
            sourceAccountGate = selectedMethod?.gate.orEmpty(),
            destAccount = uiState.value.noBillingPayload?.merchantId.toString(),
            destAccountName = "",
            amount = Math.round(Utils.extractNumber(uiState.value.amount, '.') * 100),
            currencyCode = selectedMethod?.currency.orEmpty(),
            orderId = UUID.randomUUID().toString(),
            params = queries,
            otp = ""
        )

        // Every emission clears loading; only Success and Error change payStatus, and any other
        // result just stops the spinner.
        bmlUseCase.payBml(payPayload).onEach { payBillingQRResponse ->
            uiState.update { model ->
                model.copy(
                    loading = false,
                )
            }
            if (payBillingQRResponse is ResultData.Success) {
                uiState.update { model ->
                    model.copy(
                        payStatus = PaymentResultType.SUCCESS
                    )
                }
            }
            // The error message is stored as text for the UI next to the ERROR status.
            if (payBillingQRResponse is ResultData.Error) {
                uiState.update { model ->
                    model.copy(
                        error = payBillingQRResponse.error.message.toString(),
                        payStatus = PaymentResultType.ERROR
                    )
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * The enablePay check reads the method selected before this call, because selectedMethod is
     * replaced only in the update that follows.
     */
    private fun setPaymentMethod(method: CardData) {
        if (uiState.value.selectedMethod?.cardType == "installments" && uiState.value.profileStatus < 6) uiState.update {
            it.copy(enablePay = true)
        }
        uiState.update {
            it.copy(
                selectedMethod = method,
                isActivePay = method.cardType != "installments"
            )
        }
    }

    /**
     * Single entry point for UI intents; each branch updates state synchronously except Pay, whose
     * result arrives through the response flow.
     */
    override fun eventDispatcher(intent: BmlIntent) {
        when (intent) {
            is BmlIntent.AmountChanged -> {
                // The amount is stored before validation so changeAmount and cashbackCheck both
                // see the new text.
                uiState.update { model ->
                    model.copy(amount = intent.amount)
                }
                // With no method selected the amount is stored but not validated, and enablePay
                // keeps its previous value.
                uiState.value.selectedMethod?.let { card ->
                    changeAmount(intent.amount, intent.context, card)
                }
                uiState.update {
                    it.copy(showCashbackText = cashbackCheck())
                }
            }

            is BmlIntent.ChangePaymentMethod -> {
                uiState.update { model ->
                    model.copy(selectedMethodIndex = intent.index)
                }
                // Re-validates the current amount against the newly chosen account, because
                // limits, balance and status differ per card.
                uiState.value.paymentMethods[intent.index].let { card ->
                    setPaymentMethod(card)
                    changeAmount(uiState.value.amount, intent.context, card)
                }
                uiState.update {
                    it.copy(showCashbackText = cashbackCheck())
                }
            }

            is BmlIntent.CheckPayment -> {
                // Installment payments go through identification or conditions first; other
                // methods go straight to the confirmation data.
                if (uiState.value.selectedMethod?.cardType == "installments") {
                    checkInstallmentState()
                } else {
                    generateConfirmData(intent.context)
                }
            }

            is BmlIntent.ClosePayment -> {
                // Resets every flag that CheckPayment can raise so the next CheckPayment starts
                // from a closed state.
                uiState.update { model ->
                    model.copy(
                        bmlIdentificationType = BmlIdentificationType.DEFAULT,
                        canPay = false,
                        openBmlCondition = false
                    )
                }
            }

            is BmlIntent.Pay -> {
                performPay()
            }

            is BmlIntent.CalculateCashback -> uiState.update {
                // An empty amount is calculated as 0.0, which yields a formatted zero when the
                // offer is set, or "" when it is not.
                it.copy(
                    cashback = calculateCashBack(
                        if (intent.amount.isNotNullOrEmpty()) intent.amount.toDouble() else 0.0
                    )
                )
            }
        }
    }
}
