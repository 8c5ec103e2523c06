/*
 * Keeps the whole payment form in one MutableStateFlow of PaymentUiState, which three sources
 * update. The first is the flows started in init: cashback status, profile, provider, frequents
 * and payment methods. The second is the debounced account flow, and the third is intents from the
 * screen through eventDispatcher. Each change to the account, a field, the amount or the method
 * recomputes its own validity and then calls enableToPay, which derives enablePay from those
 * flags. The server check of the account is started only after the provider loads. The payment
 * request, the confirmation rows and the installment conditions are built from the state as it
 * stands when they are requested.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import android.content.Context
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.removeDiram
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toTiny
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.ProviderCheckParams
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.domain.usecase.profile.ProfileUseCase
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.data.model.PaymentConfirmModel
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams
import tj.alif.mobi.uz.payment.data.model.ProviderKeyboardType
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase
import tj.alif.mobi.uz.payment.presentation.components.ErrorType
import tj.alif.mobi.uz.payment.presentation.components.ValidAmount
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.screens.condition.PaymentConditionArgs
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentViewModel

/**
 * The one-screen payment of test group A (PaymentScreen): the account and the amount on one form. It does what the
 * account step (PaymentAccountViewModelImpl) and the amount step (PaymentAmountViewModelImpl) of the other group do
 * in turn: the provider and its frequent accounts, the regex and the server's check of the account, the amount
 * against the provider's limits and the method's balance, the confirmation, the payment and its OTP.
 */
@HiltViewModel
class PaymentViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val providerUseCase: ProviderUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val profileUseCase: ProfileUseCase
) : ViewModel(), PaymentViewModel {

    /**
     * This is the single state the screen observes. Every step below changes it only through
     * update with copy, and reads uiState.value for the values it depends on.
     */
    override val uiState = MutableStateFlow(PaymentUiState())

    /** The typed account; the server's check runs once it rests for 500 ms. */
    private val account = MutableStateFlow("")

    /**
     * Holds the provider fields for the account check and the payment request.
     * generateProviderFields clears and refills it before each use, and requestParams passes a
     * copy, so a later refill does not change params already built.
     */
    private val fieldList = ArrayList<ProviderFieldsModel>()
    /**
     * Order id of the current payment. requestParams creates a new UUID only while no OTP is set,
     * so the request that carries the OTP reuses the order id of the request that asked for it.
     */
    private var payID = ""

    init {
        // The amount from the navigation arguments goes into the form before any limits are known;
        // amountChanged checks it once the provider or the methods arrive.
        val args = PaymentScreenDestination.argsFrom(savedStateHandle)
        uiState.update { it.copy(amount = TextFieldValue(args.amount)) }
        profileUseCase.getCashBackStatus().onEach { status ->
            uiState.update { it.copy(isRandomCashBackEnable = status) }
        }.launchIn(viewModelScope)
        // A profile without limitsProfileId counts as 1. checkInstallmentState branches on this
        // value.
        profileUseCase.getProfile().onEach { profile ->
            uiState.update { it.copy(profileId = profile.limitsProfileId ?: 1) }
        }.launchIn(viewModelScope)
        // Without a positive id, neither the provider nor the frequents load. The provider then
        // stays null, the limits default to 0 and Double.MAX_VALUE, and no server check of the
        // account is started.
        if (args.id > 0) {
            loadProvider(args.id, args.account)
            loadFrequents(args.id)
        }
        // Payment methods load whatever the id is, so the method list and its balance check work
        // even without a provider.
        loadPaymentMethods()
    }

    private fun loadProvider(providerId: Int, startAccount: String) {
        // Only Success emissions change the form; loading and error results are dropped without a
        // message.
        providerUseCase.getProviderById(providerId).onEach { data ->
            if (data !is ResultData.Success) return@onEach
            val provider = data.data
            val field = provider.fields?.firstOrNull()
            val multiFields = provider.fields?.toMultiFields().orEmpty()
            // selectedPrefix takes the first functional prefix, then the field's own prefix, then
            // an empty string. A prefix choice is offered only when there is more than one
            // functional prefix, and multi-field mode only when the provider has more than one
            // field. storeId and merchantId fall back to 1.
            uiState.update {
                it.copy(
                    provider = provider,
                    providerName = provider.title ?: "",
                    fields = field,
                    selectedPrefix = field?.functionalPrefix?.firstOrNull() ?: field?.prefix ?: "",
                    functionPrefix = field?.functionalPrefix ?: emptyList(),
                    isSupportMultiPrefix = (field?.functionalPrefix?.size ?: 0) > 1,
                    isSupportMultiFields = (provider.fields?.size ?: 0) > 1,
                    multiFieldItem = multiFields,
                    keyboardType = keyboardType(field?.keyboard ?: ""),
                    limitInfo = provider.limiting?.firstOrNull(),
                    cashBackRate = provider.cashBackRate ?: "",
                    cashBackLimit = provider.cashBackLimit ?: "",
                    isSupportBml = provider.info?.isBml ?: false,
                    storeId = provider.info?.storeId ?: 1,
                    merchantId = provider.info?.merchantId ?: 1
                )
            }
            // The debounced server check starts only here, once the regex and the accountInfo flag
            // are known. The start account then goes through accountChanged like typed input, and
            // amountChanged checks the prefilled amount against the provider's limits.
            checkAccount()
            if (startAccount.isNotEmpty()) accountChanged(startAccount)
            amountChanged()
        }.launchIn(viewModelScope)
    }

    private fun loadFrequents(providerId: Int) {
        // Each emission clears loadingFrequents. A result that is not a Success, or has no
        // payload, leaves both lists empty. Accounts and amounts are deduplicated separately, so
        // the two lists need not line up by index.
        paymentUseCase.getFrequents(providerId).onEach { data ->
            val payload = (data as? ResultData.Success)?.data?.payload
            uiState.update {
                it.copy(
                    loadingFrequents = false,
                    frequentAccount = payload?.map { p -> p.destAccount }?.distinct() ?: emptyList(),
                    frequentAmount = payload?.map { p -> p.amount }?.distinct() ?: emptyList()
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun loadPaymentMethods() {
        // Methods are sorted by positionOrder. The nasia filter applies only when a loaded
        // provider has isBml set to false. While the provider, or its flag, is still null, the
        // comparison with false fails and every method is kept.
        paymentUseCase.getPaymentMethods().onEach { list ->
            var methods = list.sortedBy { it.positionOrder }
            // the installment card pays only a provider that takes it
            if (uiState.value.provider?.info?.isBml == false) methods = methods.filter { it.gate != "nasia" }
            // The previous selection survives a reload if its index still exists; otherwise the
            // first method is chosen. For example, index 3 with two methods becomes 0. An empty
            // list leaves selectedMethod null, which keeps enablePay false.
            val index = uiState.value.selectedMethodIndex.takeIf { it in methods.indices } ?: 0
            uiState.update {
                it.copy(
                    methods = methods,
                    loadingPaymentMethod = false,
                    selectedMethodIndex = index,
                    selectedMethod = methods.getOrNull(index)
                )
            }
            // Rechecks the amount against the selected method's balance and card status.
            amountChanged()
        }.launchIn(viewModelScope)
    }

    /**
     * An empty or unknown keyboard string gives a text keyboard.
     */
    private fun keyboardType(type: String): KeyboardType = when (type) {
        ProviderKeyboardType.PHONE.type -> KeyboardType.Phone
        ProviderKeyboardType.NUM.type, ProviderKeyboardType.NUMBER.type -> KeyboardType.Number
        else -> KeyboardType.Text
    }

    private fun accountChanged(input: String) {
        val valid = paymentUseCase.checkAccountByRegex(input, uiState.value.fields?.regex ?: "")
        // When the provider sets accountInfo, the regex alone never validates the account; it
        // stays invalid until checkProvider succeeds. Holder info from the previous account is
        // cleared, so it is never shown for the new one.
        uiState.update {
            it.copy(
                account = input,
                // an account the server checks is valid only once the check says so
                isValidAccount = valid && it.provider?.info?.accountInfo != true,
                providerInfo = "",
                accountInfo = null
            )
        }
        // In multi-field mode the main input is also the first field, so item 0 is validated
        // against its own regex.
        if (uiState.value.isSupportMultiFields) multiItemChanged(0, input)
        // Feeds the debounced collector started in checkAccount.
        account.value = input
        enableToPay()
    }

    /** The debounced check of the account by the server, for a provider that names the account's holder. */
    private fun checkAccount() {
        // Only the last value after 500 ms without changes is checked, and empty input is skipped.
        // For example, typing 9, 99 and 998 within half a second sends one check, for 998. The
        // regex and the flags are read again at that moment, so any state change during the pause
        // is taken into account.
        account.debounce(500L).filter { it.isNotEmpty() }.onEach { input ->
            val valid = paymentUseCase.checkAccountByRegex(input, uiState.value.fields?.regex ?: "")
            if (valid && uiState.value.provider?.info?.accountInfo == true &&
                (!uiState.value.isSupportMultiFields || uiState.value.allFieldsIsValid)
            ) checkProvider()
        }.launchIn(viewModelScope)
    }

    private fun checkProvider() {
        // Nothing is checked before the provider loads.
        val provider = uiState.value.provider ?: return
        generateProviderFields(provider)
        // The account counts as invalid while the request runs.
        uiState.update { it.copy(checkProviderStatus = true, isValidAccount = false) }
        // The selected prefix is prepended only when a prefix can be chosen, and spaces are
        // removed: prefix 90 with account 12 345 gives 9012345.
        val destAccount = (if (uiState.value.isSupportMultiPrefix) uiState.value.selectedPrefix else "") +
            uiState.value.account.replace(" ", "")
        // Every emission clears the busy flag. A non-Success result returns after that and leaves
        // the account invalid, as set above.
        providerUseCase.checkProvider(ProviderCheckParams(destAccount, provider.id, fieldList)).onEach { data ->
            uiState.update { it.copy(checkProviderStatus = false) }
            if (data !is ResultData.Success) return@onEach
            val result = data.data
            // Only code 200 accepts the account. A non-empty invoice amount in the parsed info
            // replaces the typed amount; an empty one keeps it.
            if (result.code == 200) {
                val info = CheckAccountPayload.checkAccountParser(result.payload?.info.toString())
                uiState.update {
                    it.copy(
                        isValidAccount = true,
                        accountInfo = info,
                        providerInfo = info?.message ?: "",
                        warningsProvider = false,
                        amount = info?.invoiceAmount?.takeIf { a -> a.isNotEmpty() }?.let { a -> TextFieldValue(a) } ?: it.amount
                    )
                }
            } else {
                // Any other code shows the server's message as a warning and keeps the account
                // invalid.
                uiState.update {
                    it.copy(isValidAccount = false, providerInfo = result.message, warningsProvider = true)
                }
            }
            // The amount may have changed, so it is checked again, which also recomputes
            // enablePay.
            amountChanged()
        }.launchIn(viewModelScope)
    }

    private fun multiItemChanged(index: Int, input: String) {
        val items = uiState.value.multiFieldItem.toMutableList()
        // An index outside the field list is ignored. Otherwise the list has at least that item,
        // so first() below cannot fail.
        val item = items.getOrNull(index) ?: return
        val valid = paymentUseCase.checkAccountByRegex(input, item.regex ?: "")
        items[index] = item.copy(textValue = input, isValidAccount = valid, error = !valid)
        // Every field must pass its own regex. The first field's text becomes the account used in
        // requests.
        val allValid = items.all { it.isValidAccount }
        uiState.update {
            it.copy(
                multiFieldItem = items,
                allFieldsIsValid = allValid,
                account = items.first().textValue,
                isValidAccount = allValid && it.provider?.info?.accountInfo != true
            )
        }
        // Unlike typed single-field input, this check runs at once, without the 500 ms debounce.
        if (allValid && uiState.value.provider?.info?.accountInfo == true) checkProvider()
        enableToPay()
    }

    /** The amount against the provider's limits and the chosen method's balance, as the amount step checks it. */
    private fun amountChanged() {
        // The amount and the balance are read through Utils.extractNumber. A missing balance
        // counts as 0.0, and missing limits give a range of 0.0 to Double.MAX_VALUE.
        val method = uiState.value.selectedMethod
        val amount = Utils.extractNumber(uiState.value.amount.text, '.')
        val balance = method?.balance?.let { Utils.extractNumber(it, '.') } ?: 0.0
        val min = uiState.value.limitInfo?.min ?: 0.0
        val max = uiState.value.limitInfo?.max ?: Double.MAX_VALUE
        // The branches are tried in order. A zero amount shows no error, and a limit breach wins
        // over card and balance. An inactive card gives no message but still fails the valid check
        // below, and installments skip the balance check. For example, with min 1000 and max
        // 500000, an amount of 700 gives LIMIT, and 150 against a card balance of 100 gives
        // BALANCE.
        val error = when {
            amount == 0.0 -> null
            // maxLimit reports 0.0 rather than Double.MAX_VALUE when the provider has no limits.
            amount < min || amount > max -> ValidAmount(isValid = false, minLimit = min, maxLimit = uiState.value.limitInfo?.max ?: 0.0, errorType = ErrorType.LIMIT)
            method?.cardStatus.isNotNullOrEmpty() && method?.cardStatus != "active" -> ValidAmount(isValid = true)
            method?.method != "installments" && amount > balance -> ValidAmount(message = R.string.salom_has_no_limit, isValid = false, errorType = ErrorType.BALANCE)
            else -> ValidAmount(isValid = true)
        }
        // A null error, which comes from a zero amount, and an inactive card both leave the amount
        // invalid.
        val valid = amount > 0.0 && error?.isValid == true && (method?.cardStatus.isNullOrEmpty() || method?.cardStatus == "active")
        uiState.update { it.copy(errorText = error, isValidAmount = valid) }
        enableToPay()
    }

    private fun enableToPay() {
        // enablePay requires the amount, the account and a selected method to be valid at the same
        // time.
        uiState.update { it.copy(enablePay = it.isValidAmount && it.isValidAccount && it.selectedMethod != null) }
    }

    /**
     * A provider with exactly one field sends that field's id with the account, prefixed when a
     * prefix can be chosen. Any other count, including no field list, sends one entry per
     * multi-field item.
     */
    private fun generateProviderFields(provider: ProvidersPayload) {
        fieldList.clear()
        if (provider.fields?.size == 1) {
            val account = (if (uiState.value.isSupportMultiPrefix) uiState.value.selectedPrefix else "") + uiState.value.account
            fieldList.add(ProviderFieldsModel(id = provider.fields?.firstOrNull()?.id ?: "", value = account))
        } else uiState.value.multiFieldItem.forEach { fieldList.add(ProviderFieldsModel(id = it.id ?: "", value = it.textValue)) }
    }

    private fun requestParams(): PaymentRequestParams {
        // Refills the fields, so the request matches the form as it is now.
        uiState.value.provider?.let { generateProviderFields(it) }
        if (uiState.value.otp.isEmpty()) payID = UUID.randomUUID().toString()
        // destAccount carries the account without spaces and without the prefix; the prefix is
        // sent separately in providerFuncPrefix.
        return PaymentRequestParams(
            sourceAccount = uiState.value.selectedMethod?.accountId ?: "",
            sourceAccountType = uiState.value.selectedMethod?.method ?: "",
            sourceAccountGate = uiState.value.selectedMethod?.gate ?: "",
            destAccount = uiState.value.account.replace(" ", ""),
            orderId = payID,
            providerFields = ArrayList(fieldList),
            providerId = uiState.value.provider?.id ?: 0,
            amount = uiState.value.amount.text.toTiny(),
            currencyCode = uiState.value.provider?.currency ?: "",
            providerFuncPrefix = uiState.value.selectedPrefix,
            otp = uiState.value.otp
        )
    }

    private fun payment() {
        val params = requestParams()
        // The request is stored in otpParams before the call, and the state shows LOADING until a
        // result arrives.
        uiState.update { it.copy(paymentResultType = PaymentResultType.LOADING, otpParams = params) }
        paymentUseCase.pay(params).onEach { result ->
            val type = when {
                result !is ResultData.Success -> PaymentResultType.ERROR
                result.data.code in listOf(200, 202, 203) -> PaymentResultType.SUCCESS
                result.data.code == 201 -> PaymentResultType.OTP
                result.data.code == 1574 -> PaymentResultType.MY_ID
                else -> PaymentResultType.ERROR
            }
            // The transaction id keeps its earlier value when the answer has none. errorMessage
            // holds the server's message only for an ERROR from a Success answer, and is empty
            // otherwise.
            uiState.update {
                it.copy(
                    paymentResultType = type,
                    transactionId = (result as? ResultData.Success)?.data?.payload?.id ?: it.transactionId,
                    errorMessage = (result as? ResultData.Success)?.data?.message?.takeIf { type == PaymentResultType.ERROR } ?: ""
                )
            }
        }.launchIn(viewModelScope)
    }

    /** The confirmation sheet's rows: the account, the method with its balance, the amount and the cashback. */
    private fun setConfirms(context: Context) {
        val provider = uiState.value.provider
        val amount = uiState.value.amount.text
        val requisites = if (uiState.value.isSupportMultiPrefix) "${uiState.value.selectedPrefix} ${uiState.value.account}" else uiState.value.account
        // Cashback is the amount times the rate divided by 100, truncated to Int: an amount of
        // 50000 at a rate of 1.5 gives 750. A missing rate, or a rate of 0, gives 0. The result
        // goes into the model's commission field.
        val cashback = if (provider?.cashBackRate.isNotNullOrEmpty() && provider?.cashBackRate != "0")
            (amount.toDouble() * provider?.cashBackRate!!.convertToDouble()).div(100).toInt() else 0
        val data = PaymentConfirmModel(
            account = requisites,
            amount = amount,
            operationType = OperationType.PAYMENT,
            cashBackRate = provider?.cashBackRate ?: "",
            commission = "$cashback",
            currency = provider?.currency ?: ""
        )
        val rows = ArrayList<PaymentConfirmationData>()
        // The account row pairs the first field's title with that field's prefix and the account.
        rows.add(PaymentConfirmationData(label = provider?.fields?.firstOrNull()?.title.toString(), value = "${provider?.fields?.firstOrNull()?.prefix} ${uiState.value.account}"))
        rows.add(PaymentConfirmationData(label = context.getString(R.string.payment_method),
            value = uiState.value.selectedMethod?.accountName + " (${uiState.value.selectedMethod?.balance?.removeDiram()})"))
        rows.add(PaymentConfirmationData(label = context.getString(R.string.payment_withdrawal_amount),
            value = "${amount.toCurrencyFormat()} ${context.getString(R.string.currency_uzs)}"))
        // The cashback row shows the rate, not the computed sum, and appears only for a non-empty
        // rate other than 0.
        if (uiState.value.cashBackRate.isNotEmpty() && uiState.value.cashBackRate != "0")
            rows.add(PaymentConfirmationData(label = context.getString(R.string.cashback), value = uiState.value.cashBackRate + "%"))
        data.data = rows
        // Sets the model and opens the sheet in one update.
        uiState.update { it.copy(confirmData = data, showConfirm = true) }
    }

    /** Paying from the installment card: the conditions, or the identification the user's profile still lacks. */
    private fun checkInstallmentState() {
        // The conditions reuse the normal request, so this call also refills the fields and, when
        // no OTP is set, creates a new order id.
        val params = requestParams()
        uiState.update {
            it.copy(
                conditionArgs = PaymentConditionArgs(
                    sourceAccount = params.sourceAccount, sourceAccountType = params.sourceAccountType,
                    sourceAccountGate = params.sourceAccountGate, destAccount = params.destAccount, orderId = params.orderId,
                    providerFields = ArrayList(params.providerFields), providerId = params.providerId, amount = params.amount,
                    currencyCode = params.currencyCode, providerFuncPrefix = params.providerFuncPrefix, otp = params.otp,
                    merchantId = it.merchantId, storeId = it.storeId, provider = it.provider, selectedPrefix = it.selectedPrefix
                )
            )
        }
        // Profile 6 asks for MY_ID identification and 7 opens the conditions directly. Any other
        // value, including the default of 1, asks for onboarding.
        when (uiState.value.profileId) {
            6 -> uiState.update { it.copy(installmentIdentificationType = InstallmentIdentificationType.MY_ID) }
            7 -> uiState.update { it.copy(openPayCondition = true) }
            else -> uiState.update { it.copy(installmentIdentificationType = InstallmentIdentificationType.ONBOARDING) }
        }
    }

    override fun eventDispatcher(intent: PaymentIntent) {
        when (intent) {
            is PaymentIntent.AccountChanged -> accountChanged(intent.account)
            is PaymentIntent.MultiItemAccountChanged -> multiItemChanged(intent.index, intent.account)
            is PaymentIntent.AmountChanged -> {
                // The new amount is stored first, because amountChanged reads it back from the
                // state.
                uiState.update { it.copy(amount = intent.amount) }
                amountChanged()
            }
            is PaymentIntent.PaymentMethodChanged -> {
                // An index outside the method list selects null, which disables paying.
                uiState.update { it.copy(selectedMethodIndex = intent.index, selectedMethod = it.methods.getOrNull(intent.index)) }
                amountChanged()
            }
            is PaymentIntent.SetFunctionalPrefix -> {
                uiState.update { it.copy(selectedPrefix = intent.prefix) }
                // A new prefix changes destAccount, so a provider that checks accounts rechecks at
                // once when an account has been typed.
                if (uiState.value.account.isNotEmpty() && uiState.value.provider?.info?.accountInfo == true) checkProvider()
            }
            is PaymentIntent.SetOtp -> uiState.update { it.copy(otp = intent.otp) }
            PaymentIntent.CheckProvider -> checkProvider()
            PaymentIntent.ChangeFocus -> uiState.update { it.copy(showKeyBoard = !it.showKeyBoard) }
            is PaymentIntent.SetConfirmData ->
                if (uiState.value.selectedMethod?.method == "installments") checkInstallmentState() else setConfirms(intent.context)
            PaymentIntent.CloseConfirm -> uiState.update { it.copy(showConfirm = false) }
            // Builds the request from the state at this moment; requestParams decides whether the
            // order id changes.
            PaymentIntent.Payment -> payment()
            // Resets the result type and the installment flags, while the values in the form are
            // kept.
            PaymentIntent.CloseIntent -> uiState.update {
                it.copy(
                    paymentResultType = PaymentResultType.EMPTY,
                    openPayCondition = false,
                    installmentIdentificationType = InstallmentIdentificationType.DEFAULT
                )
            }
            else -> Unit
        }
    }
}
