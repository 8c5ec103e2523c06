/*
 * Runs an invoice payment screen: it loads one provider, validates the account and amount the user
 * types, checks the account with the invoice service, works out a commission and sends the
 * payment. Screen events enter through onEventDispatcher and change uiState. A matching account
 * starts checkInvoice, whose result goes to checkInvoiceState and also sets accountEnable and the
 * amount message in uiState. initPaymentData starts the provider load, which the account and
 * amount branches depend on. payment builds its request from uiState and reports the outcome
 * through confirmPaymentState.
 */
package tj.alif.mobi.alifservices.presentation.screens.invoice

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.alifservices.domain.invoiceUseCase.InvoiceUseCase
import tj.alif.mobi.alifservices.presentation.model.CheckInvoiceState
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.InvoicePayState
import tj.alif.mobi.alifservices.presentation.model.intent.InvoicePayIntent
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentData
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.feature.tj.alifservices.R
import kotlin.text.Regex

@HiltViewModel
class InvoicePayViewModel @Inject constructor(
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase,
    private val invoiceUseCase: InvoiceUseCase
) : ViewModel() {
    /**
     * Holds the form data: provider, account, amount, selected method, commission, messages and
     * enable flags. Nearly every method below reads and writes it.
     */
    private val _uiState = MutableStateFlow(InvoicePayState())
    val uiState: StateFlow<InvoicePayState> = _uiState

    /**
     * Holds the account lookup from checkInvoice: loading while the request runs, then success
     * with the payload text or failure with empty text.
     */
    private val _checkInvoiceState = MutableStateFlow(CheckInvoiceState())
    val checkInvoiceState: StateFlow<CheckInvoiceState> = _checkInvoiceState

    /**
     * Holds the outcome of payment(): a success, web, default or error state. closeAlert resets
     * the error.
     */
    private val _confirmPaymentState = MutableStateFlow(ConfirmPaymentState())
    val confirmPaymentState: StateFlow<ConfirmPaymentState> = _confirmPaymentState

    init {
        // The base URL is read once, when the view model is built, before any screen event.
        getBaseUrl()
    }

    /*============================================================================================*/
    fun onEventDispatcher(intent: InvoicePayIntent) {
        // Account edits are dropped until the provider has loaded, so text typed earlier is not
        // kept in state.
        if (intent is InvoicePayIntent.AccountChanged) {
            if (_uiState.value.provider != null) {
                _uiState.update { it.copy(account = intent.textFieldValue) }
                // Only the first provider field's regex is used, and it is compiled again on every
                // edit.
                val accountRegex = Regex(_uiState.value.provider!!.fields!![0].regex!!)
                // The lookup runs only when the provider asks for account info and the whole text
                // matches. For example, with a ten-digit pattern, nine typed digits disable the
                // account without a request.
                if (_uiState.value.provider!!.info?.accountInfo == true &&
                    accountRegex.matches(intent.textFieldValue.text)
                ) checkInvoice() else _uiState.update {
                    it.copy(
                        accountEnable = false
                    )
                }
            }
        } else if (intent is InvoicePayIntent.AmountFieldChanged) {
            _uiState.update { it.copy(amount = intent.amount) }
            // Limits are picked by matching the provider's currency. The min and max checks below
            // need such an entry to exist.
            val limitInfo =
                _uiState.value.provider!!.limiting?.firstOrNull { it.currency == _uiState.value.provider!!.currency }
            // A zero amount disables the button and clears any message, so an emptied field shows
            // no error.
            if (_uiState.value.amount.amountToDouble() == 0.0) {
                _uiState.update { it.copy(amountInputData = InputResponseData(), amountEnable = false) }
            } else if (_uiState.value.amount.amountToDouble() < limitInfo!!.min) {
                _uiState.value = _uiState.value.copy(
                    amountEnable = false,
                    amountInputData = InputResponseData(
                        status = InputStatus.isError.name,
                        message = intent.context.getString(R.string.payment_min_limit)
                                + " " + Utils.currencyFormatter(
                            context = intent.context,
                            amount = limitInfo.min.toString(),
                            currencyCode = _uiState.value.provider!!.currency!!
                        )
                    )
                )
            } else if (_uiState.value.amount.amountToDouble() > limitInfo.max) {
                _uiState.value = _uiState.value.copy(
                    amountEnable = false,
                    amountInputData = InputResponseData(
                        status = InputStatus.isError.name,
                        message = intent.context.getString(R.string.payment_max_limit)
                                + " " + Utils.currencyFormatter(
                            context = intent.context,
                            amount = limitInfo.max.toString(),
                            currencyCode = _uiState.value.provider!!.currency!!
                        )
                    )
                )
            } else {
                // An in-range amount clears any earlier limit or lookup message before the button
                // is enabled.
                _uiState.update { it.copy(amountInputData = InputResponseData()) }
                // Checks again for a non-empty amount with min ≤ amount ≤ max. For example, min 1,
                // max 5000 and amount 250 enable the button.
                if (_uiState.value.amount.isNotEmpty() && limitInfo.min <= _uiState.value.amount.amountToDouble() &&
                    _uiState.value.amount.amountToDouble() <= limitInfo.max
                ) {
                    _uiState.update { it.copy(amountEnable = true) }
                } else _uiState.update { it.copy(amountEnable = false) }
            }
        } else if (intent is InvoicePayIntent.PaymentMethodChanged) {
            // The selected method is what getCommission and payment read later.
            _uiState.update { it.copy(selectedMethod = intent.method) }
        } else if (intent is InvoicePayIntent.ChangeAccountInputData) {
            // Writes into amountInputData, the same message slot that the limit checks and
            // checkInvoice use.
            _uiState.update { it.copy(amountInputData = intent.inputData) }
        } else if (intent is InvoicePayIntent.ShowConfirmBottomSheet) {
            _uiState.update { it.copy(showConfirmBottomSheet = intent.show) }
        }
    }

    /*============================================================================================*/
    fun initPaymentData(paymentData: PaymentData?, context: Context) {
        // Starts the provider load. With no prefilled amount, nothing else happens here.
        getProviderById()
        if (paymentData != null && paymentData.amount.isNotNullOrEmpty())
            viewModelScope.launch {
                // Suspends until a provider arrives, so the amount branch can read its limits. The
                // prefilled amount then gets the same validation as typed input.
                _uiState.first { it.provider != null }
                onEventDispatcher(
                    InvoicePayIntent.AmountFieldChanged(
                        amount = paymentData.amount,
                        context = context
                    )
                )
            }
    }

    /*============================================================================================*/
    private fun checkInvoice() {
        // Loading is raised before the request, and both result branches lower it.
        _checkInvoiceState.update { it.copy(loading = true) }
        // The raw account text is the only argument sent to the check.
        val json = _uiState.value.account.text
        // Each call starts a new collection, so several matching edits can have requests in
        // flight, and their results apply in arrival order.
        invoiceUseCase.checkInvoice(json)
            .onEach { resource ->
                if (resource is Resource.Success) {
                    // A successful check enables the account and clears the amount message.
                    _uiState.update {
                        it.copy(amountInputData = InputResponseData(), accountEnable = true)
                    }
                    _checkInvoiceState.update {
                        // The returned payload, as a string, becomes the info text shown to the
                        // user.
                        it.copy(loading = false, success = true, infoText = resource.model!!.payload.toString())
                    }
                } else {
                    // Every resource other than Success counts as a failure: the info is cleared,
                    // the account is disabled, and the message appears in the amount slot.
                    _checkInvoiceState.update { it.copy(loading = false, success = false, infoText = "") }
                    _uiState.update {
                        it.copy(
                            amountInputData = InputResponseData(
                                status = InputStatus.isError.name, message = resource.message.toString()
                            ),
                            accountEnable = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /*============================================================================================*/
    private fun getProviderById(id: Int = 17) {
        // The default id is the only one this class passes. Only Success results set the provider;
        // other results leave it unchanged.
        getProvidersByIdUseCase(id).onEach {
            if (it is ResultData.Success<*>) {
                // The data is cast to ProviderPayloadModel, and only its provider is kept.
                val model = it.data as ProviderPayloadModel
                _uiState.update { it.copy(provider = model.provider) }
            }
        }.launchIn(viewModelScope)
    }

    /*============================================================================================*/
    private fun getBaseUrl() {
        _uiState.value = _uiState.value.copy(baseUrl = invoiceUseCase.getProviderBaseUrl())
    }

    /*============================================================================================*/
    fun getCommission(context: Context): CommissionResult {
        // Needs an amount that parses as a Double after replaceCommaAndSpace, plus a loaded
        // provider and a selected method.
        return CommissionsHelper.providerCommission(
            context = context,
            amount = uiState.value.amount.replaceCommaAndSpace().toDouble(),
            provider = uiState.value.provider!!,
            selectedMethod = uiState.value.selectedMethod!!
        ).also {
            // The result is also stored in uiState.commission so the screen can show it.
            _uiState.value = uiState.value.copy(commission = it)
        }
    }

    /*============================================================================================*/
    fun closeAlert() {
        // Resets the error text that payment's failure branch sets.
        _confirmPaymentState.value = _confirmPaymentState.value.copy(error = "")
    }

    /*============================================================================================*/
    fun payment() {
        // A fresh UUID on each call becomes the orderId, so each call sends a separate order.
        val transactionId = UUID.randomUUID().toString()
        // The typed amount goes through Utils.somoniToDiram before it is sent.
        val amount = Utils.somoniToDiram(uiState.value.amount)
        val jsonBody = JSONObject()
        val array = JSONArray()
        val providerFields = JSONObject()
        // providerFields has one entry: the first provider field's id, paired with the account
        // text as its value.
        providerFields.put("id", uiState.value.provider!!.fields?.get(0)?.id)
        providerFields.put("val", uiState.value.account.text)
        array.put(providerFields)
        jsonBody.put("sourceAccount", uiState.value.selectedMethod!!.accountId)
        jsonBody.put("sourceAccountType", uiState.value.selectedMethod!!.method)
        jsonBody.put("sourceAccountGate", uiState.value.selectedMethod!!.gate)
        // The account text is sent twice, as destAccount and as the provider field value.
        jsonBody.put("destAccount", uiState.value.account.text)
        jsonBody.put("destAccountType", "service")
        jsonBody.put("destAccountGate", "")
        jsonBody.put("orderId", transactionId)
        jsonBody.put("type", "payment")
        jsonBody.put("providerId", uiState.value.provider!!.id)
        jsonBody.put("amount", amount)
        jsonBody.put("currencyCode", uiState.value.provider!!.currency)
        jsonBody.put("providerFields", array)
        jsonBody.put("providerFuncPrefix", "")
        jsonBody.put("otp", "")

        // Loading is raised here, and every emitted result lowers it before it is handled.
        _uiState.value = _uiState.value.copy(loading = true)
        invoiceUseCase.payInvoice(jsonBody)
            .onEach { res ->
                _uiState.value = _uiState.value.copy(loading = false)
                // Success marks the payment done (the result screen); SuccessWeb also records the
                // payload, the page to open.
                if (res is Resource.Success) {
                    // A success sets isLoading and success on the confirm state.
                    _confirmPaymentState.value =
                        _confirmPaymentState.value.copy(isLoading = true, success = true)
                } else if (res is Resource.SuccessWeb) {
                    _confirmPaymentState.value = _confirmPaymentState.value.copy(
                        isLoading = true, success = true, url = res.model!!.payload.toString()
                    )
                } else if (res is Resource.Default) {
                    // Default sets isLoading and the default flag instead of success.
                    _confirmPaymentState.value =
                        _confirmPaymentState.value.copy(isLoading = true, default = true)
                } else {
                    // Any other resource stores its message as the error for the alert.
                    _confirmPaymentState.value =
                        _confirmPaymentState.value.copy(error = res.message.toString())
                }
            }.launchIn(viewModelScope)
    }


}
