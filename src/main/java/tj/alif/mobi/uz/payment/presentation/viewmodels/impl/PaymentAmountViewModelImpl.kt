/*
 * Drives a payment-amount screen. It seeds one UI state flow from the navigation arguments, loads
 * payment methods, the profile and a cashback flag, and checks each amount or method change
 * against the provider's limits and the chosen method's balance. Screen events arrive through
 * eventDispatcher, which either edits the state directly or hands off to validation, confirmation,
 * installment routing or the payment call. The payment request and the installment condition
 * arguments are both built from that state, plus the shared fieldList and payID, which are
 * refreshed just before each use. Results of the asynchronous flows are written back into uiState,
 * so the screen reacts to state alone.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.removeDiram
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toTiny
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.domain.usecase.profile.ProfileUseCase
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.data.model.PaymentConfirmModel
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase
import tj.alif.mobi.uz.payment.presentation.components.ErrorType
import tj.alif.mobi.uz.payment.presentation.components.ValidAmount
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentAmountScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent
import tj.alif.mobi.uz.payment.presentation.screens.condition.PaymentConditionArgs
import tj.alif.mobi.uz.payment.presentation.state.MessageType
import tj.alif.mobi.uz.payment.presentation.state.PaymentAmountUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentAmountViewModel

/**
 * Hilt builds this with a SavedStateHandle that carries the screen's navigation arguments, which
 * init reads once.
 */
@HiltViewModel
class PaymentAmountViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
    private val profileUseCase: ProfileUseCase
) : ViewModel(), PaymentAmountViewModel {

    /**
     * The single state the screen observes. Every change goes through update with a copy, so each
     * step replaces the whole state object.
     */
    override val uiState = MutableStateFlow(PaymentAmountUiState())

    /**
     * Provider fields sent with a payment or condition request. generateProviderFields clears and
     * refills this list before each request is built.
     */
    private val fieldList: ArrayList<ProviderFieldsModel> = ArrayList<ProviderFieldsModel>()
    /**
     * Order id of a payment. A new UUID is drawn only while the state holds no OTP, so a repeat
     * call that carries an OTP reuses the id of the first attempt.
     */
    private var payID = ""

    /**
     * Order matters here. The state is seeded from the arguments before loadPayment runs, because
     * the method filter in loadPayment reads providersPayload from the state.
     */
    init {
        val args = PaymentAmountScreenDestination.argsFrom(savedStateHandle)

        getCashBackStatus()
        getToolTipStatus()

        // The invoice amount wins over the passed amount, and spaces are stripped: invoice "" and
        // amount "10 000" give "10000". Limits come from the first limiting entry only.
        // MessageType is CASHBACK when the rate is non-empty and not "0". storeId and merchantId
        // fall back to 1.
        uiState.update {
            it.copy(
                account = args.account,
                amount = args.invoiceAmount.ifEmpty { args.amount }.replace(" ", ""),
                providersPayload = args.payload,
                providerName = args.payload?.title ?: "",
                limitInfo = args.payload?.limiting?.firstOrNull(),
                maxLimit = args.payload?.limiting?.firstOrNull()?.max.toString().toCurrencyFormat(),
                minLimit = args.payload?.limiting?.firstOrNull()?.min.toString().toCurrencyFormat(),
                cashBackRate = args.cashBackRate,
                frequentAmounts = args.paymentFrequents,
                messageType = if (args.cashBackRate.isNotEmpty() && args.cashBackRate != "0") MessageType.CASHBACK else MessageType.DEFAULT,
                invoiceAmount = args.invoiceAmount.toCurrencyFormat(),
                isSupportBml = args.payload?.info?.isBml ?: false,
                selectedPrefix = args.selectedPrefix ?: "",
                storeId = args.payload?.info?.storeId ?: 1,
                merchantId = args.payload?.info?.merchantId ?: 1,
                isSupportMultiPrefix = args.isSupportMultiPrefix,
                multiFieldItem = args.multiFieldItems ?: emptyList()
            )
        }

        // If loadPayment ran before the seeding above, providersPayload would still be null. The
        // isBml == false check would then fail and no method would be filtered out.
        loadPayment()
        loadProfile()
    }

    /**
     * Single entry point for screen events. Each branch either edits the state directly or calls
     * one of the private steps below.
     */
    override fun eventDispatcher(intent: PaymentAmountIntent) {
        when (intent) {
            is PaymentAmountIntent.AmountChanged -> {
                // An emptied amount switches the message back to CASHBACK. amountChanged then
                // marks the amount invalid, because it sets isValidAmount from whether the text is
                // non-empty.
                uiState.update { it.copy(amount = intent.amount) }
                if (uiState.value.amount.isEmpty())
                    uiState.update { it.copy(messageType = MessageType.CASHBACK) }
                amountChanged()
            }

            is PaymentAmountIntent.PaymentMethodChanged -> {
                // The index must lie within paymentMethods, since it is used directly as a list
                // index. The new method is revalidated against the current amount.
                uiState.update {
                    it.copy(
                        selectedMethod = uiState.value.paymentMethods[intent.index]
                    )
                }
                amountChanged()
            }

            is PaymentAmountIntent.CloseIntent -> {
                // Puts the condition screen, identification routing, payment result and error text
                // back to their defaults together, so a dismissed flow starts clean next time.
                uiState.update {
                    it.copy(
                        openPayCondition = false,
                        installmentIdentificationType = InstallmentIdentificationType.DEFAULT,
                        paymentResultType = PaymentResultType.EMPTY,
                        errorMessage = ""
                    )
                }
            }

            is PaymentAmountIntent.Payment -> {
                payment()
            }

            is PaymentAmountIntent.CloseConfirm -> {
                uiState.update { it.copy(showConfirm = false) }
            }

            is PaymentAmountIntent.SetConfirmData -> {
                // Installment methods go through identity routing and the condition screen. All
                // other methods get the confirmation sheet, which needs the Context to resolve
                // string resources.
                if (uiState.value.selectedMethod?.method == "installments") {
                    checkInstallmentState()
                } else {
                    setConfirms(intent.context)
                }
            }

            PaymentAmountIntent.UpdateFocus -> {
                // Toggles the flag rather than setting it, so each event flips focus.
                uiState.update { it.copy(hasFocus = !it.hasFocus) }
            }

            PaymentAmountIntent.DisableToolTip -> {
                disableToolTip()
            }
        }
    }

    /**
     * Each emission sorts methods by positionOrder and drops the gate "nasia" only when isBml is
     * exactly false, so a null info keeps them. It then selects the first method and revalidates,
     * which replaces any earlier choice.
     */
    private fun loadPayment() {
        uiState.update { it.copy(loadingPaymentMethod = true) }
        paymentUseCase.getPaymentMethods().onEach { it ->
            var paymentMethods = it.sortedBy { it.positionOrder }
            if (uiState.value.providersPayload?.info?.isBml == false) {
                paymentMethods =
                    paymentMethods.filter { it.gate != "nasia" }
            }

            uiState.update {
                it.copy(
                    paymentMethods = paymentMethods,
                    loadingPaymentMethod = false,
                    selectedMethod = paymentMethods.firstOrNull()
                )
            }
            amountChanged()
        }.launchIn(viewModelScope)
    }

    private fun loadProfile() {
        // profileId falls back to 1 when the profile has no limitsProfileId. amountChanged and
        // checkInstallmentState both branch on this value.
        profileUseCase.getProfile().onEach { profileData ->
            uiState.update {
                it.copy(
                    profileId = profileData.limitsProfileId ?: 1
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The method and the parsed amount are read once up front. isValidAmount first reflects only
     * whether text is present, then one branch refines it. Example with limits 1000 to 5000000:
     * "500" gives a LIMIT error. "2000" against a balance of "1500" gives a BALANCE error. Against
     * "3000" it gives SUM and is valid. Each branch below, except the installment one, ends with
     * enableToPay.
     */
    private fun amountChanged() {
        val method = uiState.value.selectedMethod
        val amount = Utils.extractNumber(uiState.value.amount, '.')
        val methodBalance = method?.balance?.let { Utils.extractNumber(it, '.') } ?: 0.0
        uiState.update {
            it.copy(
                isValidAmount = uiState.value.amount.isNotEmpty(),
                formatedAmount = uiState.value.amount.toCurrencyFormat()
            )
        }
        // For installments with profileId below 6, only the emptiness check counts, and
        // enableToPay is not called, so enablePay keeps its previous value.
        if (method?.method == "installments" && uiState.value.profileId < 6) {
            uiState.update {
                it.copy(isValidAmount = uiState.value.isValidAmount)
            }
        } else if (uiState.value.limitInfo != null) {
            // A missing min or max counts as 0.0. A missing max therefore sends every positive
            // amount into the over-limit branch.
            val minAmount = uiState.value.limitInfo?.min ?: 0.0
            val maxAmount = uiState.value.limitInfo?.max ?: 0.0
            when {
                // A zero amount (or text that parses to zero) is invalid but shows no error text,
                // so the screen keeps its current message.
                amount == 0.0 -> {
                    uiState.update {
                        it.copy(isValidAmount = false)
                    }
                    enableToPay()
                }

                amount < minAmount -> {
                    uiState.update {
                        it.copy(
                            errorText = ValidAmount(
                                isValid = false,
                                minLimit = minAmount,
                                maxLimit = maxAmount,
                                errorType = ErrorType.LIMIT
                            ),
                            messageType = MessageType.ERROR,
                            isValidAmount = false
                        )
                    }
                    enableToPay()
                }

                amount > maxAmount -> {
                    uiState.update {
                        it.copy(
                            errorText = ValidAmount(
                                isValid = false,
                                minLimit = minAmount,
                                maxLimit = maxAmount,
                                errorType = ErrorType.LIMIT
                            ),
                            messageType = MessageType.ERROR,
                            isValidAmount = false
                        )
                    }
                    enableToPay()
                }

                else -> {
                    // A card status that is present but not "active" blocks payment without an
                    // error message. The early return skips the balance check.
                    if (method?.cardStatus.isNotNullOrEmpty() && method?.cardStatus != "active") {
                        uiState.update {
                            it.copy(
                                errorText = ValidAmount(
                                    isValid = true
                                ),
                                isValidAmount = false
                            )
                        }
                        enableToPay()
                        return
                    }

                    // methodBalance is 0.0 when the method reports no balance, so any positive
                    // amount fails here with the BALANCE error.
                    if (amount > methodBalance) {
                        uiState.update {
                            it.copy(
                                errorText = ValidAmount(
                                    message = R.string.salom_has_no_limit,
                                    isValid = false,
                                    errorType = ErrorType.BALANCE
                                ),
                                messageType = MessageType.ERROR,
                                isValidAmount = false
                            )
                        }
                        enableToPay()
                    } else {
                        uiState.update {
                            it.copy(
                                messageType = MessageType.SUM,
                                isValidAmount = true,
                                errorText = ValidAmount(
                                    isValid = true
                                )
                            )
                        }
                        enableToPay()
                    }
                }
            }
        } else {
            // Without limits, any positive amount is valid. Zero clears isValidAmount, as with
            // limits.
            if (amount > 0.0) {
                uiState.update {
                    it.copy(errorText = ValidAmount(isValid = true), isValidAmount = true)
                }
                enableToPay()
            } else {
                uiState.update {
                    it.copy(isValidAmount = false)
                }
                enableToPay()
            }
        }
    }

    /**
     * The condition arguments are filled first, whatever the routing result. profileId -1 and 5
     * lead to ONBOARDING, 6 to MY_ID, and 7 opens the condition screen. Any other value, including
     * the default 1, also leads to ONBOARDING.
     */
    private fun checkInstallmentState() {
        fillRequestParams()
        if (uiState.value.profileId == -1 || uiState.value.profileId == 5) {
            uiState.update { it.copy(installmentIdentificationType = InstallmentIdentificationType.ONBOARDING) }
            return
        }
        when (uiState.value.profileId) {
            6 -> uiState.update {
                it.copy(installmentIdentificationType = InstallmentIdentificationType.MY_ID)
            }

            7 -> uiState.update { it.copy(openPayCondition = true) }
            else -> uiState.update {
                it.copy(
                    installmentIdentificationType = InstallmentIdentificationType.ONBOARDING
                )
            }
        }
    }

    /**
     * Persists the flag through the use case in a coroutine. showPaymentMethodTooltip in the state
     * is not changed here.
     */
    private fun disableToolTip() {
        viewModelScope.launch {
            paymentUseCase.setPaymentMethodToolTip(true)
        }
    }

    /**
     * Read once, synchronously, during init. Later changes to the stored flag are not reflected
     * until the screen is rebuilt.
     */
    private fun getToolTipStatus() {
        uiState.update {
            it.copy(
                showPaymentMethodTooltip = paymentUseCase.getPaymentMethodToolTip()
            )
        }
    }

    /**
     * Keeps isRandomCashBackEnable in step with every emission of the profile's cashback flag.
     */
    private fun getCashBackStatus() {
        profileUseCase.getCashBackStatus().onEach { isBonusUser ->
            uiState.update {
                it.copy(
                    isRandomCashBackEnable = isBonusUser
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Rebuilds the provider fields, settles the order id, then builds the request with the amount
     * converted by toTiny. otpParams keeps the exact request so an OTP step can resend it. The
     * analytics event is sent when the call is launched, not when a result arrives.
     */
    private fun payment() {
        uiState.value.providersPayload?.let {
            generateProviderFields(it)
        }
        if (uiState.value.otp.isEmpty()) payID = UUID.randomUUID().toString()
        val requestParams = PaymentRequestParams(
            sourceAccount = uiState.value.selectedMethod?.accountId ?: "",
            sourceAccountType = uiState.value.selectedMethod?.method ?: "",
            sourceAccountGate = uiState.value.selectedMethod?.gate ?: "",
            destAccount = uiState.value.account,
            orderId = payID,
            type = "payment",
            providerFields = fieldList,
            providerId = uiState.value.providersPayload?.id ?: 0,
            amount = uiState.value.amount.toTiny(),
            currencyCode = uiState.value.providersPayload?.currency ?: "",
            providerFuncPrefix = uiState.value.selectedPrefix,
            otp = uiState.value.otp
        )
        // LOADING is set before the flow starts, so the screen shows progress until a result
        // branch replaces it.
        uiState.update { it.copy(paymentResultType = PaymentResultType.LOADING) }
        uiState.update {
            it.copy(otpParams = requestParams)
        }

        paymentUseCase.pay(requestParams).onEach { result ->
            if (result is ResultData.Success) {
                when (result.data.code) {
                    // Codes 200, 202 and 203 all count as success, and the transaction id falls
                    // back to 1L when the payload has none. Code 201 asks for an OTP. 1574 and
                    // 1578/1579 route to their own result types.
                    200, 202, 203 -> uiState.update {
                        it.copy(
                            paymentResultType = PaymentResultType.SUCCESS,
                            transactionId = result.data.payload?.id ?: 1L
                        )
                    }

                    201 -> uiState.update { it.copy(paymentResultType = PaymentResultType.OTP) }
                    1574 -> uiState.update { it.copy(paymentResultType = PaymentResultType.MY_ID) }
                    1578, 1579 -> uiState.update { it.copy(paymentResultType = PaymentResultType.TURN_OVER_LIMIT) }
                    // Code 1500 sets ERROR without touching errorMessage, so any earlier text
                    // stays until CloseIntent clears it.
                    1500 -> uiState.update { it.copy(paymentResultType = PaymentResultType.ERROR) }
                    else -> {
                        uiState.update {
                            it.copy(
                                paymentResultType = PaymentResultType.ERROR,
                                errorMessage = result.data.message ?: ""
                            )
                        }
                    }
                }
            }
            // A transport or parsing error sets ERROR with no message text.
            if (result is ResultData.Error) {
                uiState.update { it.copy(paymentResultType = PaymentResultType.ERROR) }
            }
        }.launchIn(viewModelScope)
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.PAYMENT)
    }

    /**
     * Builds the confirmation sheet. With multiple prefixes, the requisites are prefix and account
     * joined by a space, e.g. "90 1234567". The cashback is amount times rate over 100, truncated:
     * "50000" at rate "1.5" gives 750. That sum is passed in the commission field.
     */
    private fun setConfirms(context: Context) {
        val providersPayload = uiState.value.providersPayload
        val amount = uiState.value.amount
        val requisites = if (uiState.value.isSupportMultiPrefix)
            "${uiState.value.selectedPrefix} ${uiState.value.account}"
        else uiState.value.account

        val cashback = if (providersPayload?.cashBackRate.isNotNullOrEmpty() &&
            providersPayload?.cashBackRate != "0"
        ) {
            (uiState.value.amount.toDouble() * providersPayload?.cashBackRate?.convertToDouble()!!)
                .div(100).toInt()
        } else 0

        val data =
            PaymentConfirmModel(
                account = requisites,
                amount = amount,
                operationType = OperationType.PAYMENT,
                cashBackRate = providersPayload?.cashBackRate ?: "",
                commission = "$cashback",
                currency = providersPayload?.currency ?: ""
            )

        // The rows, in order, are: first field title with its prefix and account, method name with
        // its balance, withdrawal amount in UZS, and then the cashback rate.
        val confirmData = ArrayList<PaymentConfirmationData>()
        confirmData.add(
            PaymentConfirmationData(
                label = providersPayload?.fields?.firstOrNull()?.title.toString(),
                value = "${providersPayload?.fields?.firstOrNull()?.prefix} ${uiState.value.account}"
            )
        )

        confirmData.add(
            PaymentConfirmationData(
                label = context.getString(R.string.payment_method),
                value = uiState.value.selectedMethod?.accountName + " (${uiState.value.selectedMethod?.balance?.removeDiram()})"
            )
        )

        confirmData.add(
            PaymentConfirmationData(
                label = context.getString(R.string.payment_withdrawal_amount),
                value = "${uiState.value.amount.toCurrencyFormat()} ${context.getString(R.string.currency_uzs)}"
            )
        )

        // This row checks the rate from the screen arguments, while the cashback sum above uses
        // the provider payload's rate.
        if (uiState.value.cashBackRate.isNotEmpty())
            confirmData.add(
                PaymentConfirmationData(
                    label = context.getString(R.string.cashback),
                    value = uiState.value.cashBackRate + "%"
                )
            )

        data.data = confirmData

        uiState.update {
            it.copy(
                confirmData = data,
                showConfirm = true
            )
        }
    }

    /**
     * Builds the installment condition arguments from the same sources as payment. It also adds
     * merchant, store and provider, and shares the payID rule, so both paths use one order id per
     * attempt.
     */
    private fun fillRequestParams() {
        uiState.value.providersPayload?.let {
            generateProviderFields(it)
        }
        if (uiState.value.otp.isEmpty()) payID = UUID.randomUUID().toString()
        // The condition screen takes the amount in whole sums and converts it to tiyin itself, so
        // the amount, typed or the invoice's, goes in sums: "100.50" gives 100, and text that is
        // no number gives 0.
        val amount = uiState.value.amount.convertToDouble().toInt()
        Log.d("TEST55", fieldList.toString())
        uiState.update {
            it.copy(
                conditionArgs = PaymentConditionArgs(
                    sourceAccount = uiState.value.selectedMethod?.accountId ?: "",
                    sourceAccountType = uiState.value.selectedMethod?.method ?: "",
                    sourceAccountGate = uiState.value.selectedMethod?.gate ?: "",
                    destAccount = uiState.value.account,
                    orderId = payID,
                    type = "payment",
                    providerFields = fieldList,
                    providerId = uiState.value.providersPayload?.id ?: 0,
                    amount = amount,
                    currencyCode = uiState.value.providersPayload?.currency ?: "",
                    providerFuncPrefix = uiState.value.selectedPrefix,
                    otp = uiState.value.otp,
                    merchantId = uiState.value.merchantId,
                    storeId = uiState.value.storeId,
                    provider = uiState.value.providersPayload,
                    selectedPrefix = uiState.value.selectedPrefix
                )
            )
        }
    }

    /**
     * A provider with exactly one field sends that field's id with the account. With multiple
     * prefixes, the prefix is glued on without a space: "90" and "1234567" give "901234567".
     * Otherwise, including when fields is null, each multiFieldItem becomes one entry.
     */
    private fun generateProviderFields(providerData: ProvidersPayload) {
        fieldList.clear()
        if (providerData.fields?.size == 1) {
            val account =
                if (uiState.value.isSupportMultiPrefix) uiState.value.selectedPrefix + uiState.value.account
                else uiState.value.account
            fieldList.add(
                ProviderFieldsModel(id = providerData.fields?.firstOrNull()?.id ?: "", value = account)
            )
        } else
            uiState.value.multiFieldItem.forEach { item ->
                fieldList.add(
                    ProviderFieldsModel(
                        id = item.id ?: "",
                        value = item.textValue
                    )
                )
            }
    }

    /**
     * Copies isValidAmount into enablePay, so it must run after the update that sets
     * isValidAmount.
     */
    private fun enableToPay() {
        uiState.update {
            it.copy(
                enablePay = uiState.value.isValidAmount
            )
        }
    }
}
