/*
 * Drives the no-billing payment screen by validating the typed amount, building a confirmation
 * summary and sending the payment, with results exposed as LiveData. Limits are requested once
 * when the model is created, and amountChanged later reads them through the use case for the
 * chosen paymentMethodProps. The usual order is amountChanged, then showConfirmDialog, then
 * performPay. showConfirmDialog fills the shared paymentConfirmData list and records nothing else,
 * while amountChanged stores lastAmount for the confirmation's amount row. performPay posts that
 * same list to successLiveData when the payment succeeds.
 */
package tj.alif.mobi.qrpayment.uz

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.payment.nobilling.PayParamsNoBillingRequest
import tj.alif.mobi.core.model.requisite.common.PaymentConfirmData
import tj.alif.mobi.qrpayment.domain.NoBillingPaymentUseCase
import tj.alif.mobi.requisite.data.common.ConfirmData

/**
 * paymentMethodProps is set from outside, and while it is null amountChanged cannot enable paying
 * and the request fields fall back to empty strings.
 */
@HiltViewModel
class NoBillingPaymentViewModel @Inject constructor(private val useCase: NoBillingPaymentUseCase): ViewModel() {

    private val _backLiveData = MutableLiveData<Unit>()
    val backLiveData: LiveData<Unit> = _backLiveData

    private val _enablePayLiveData =
        MutableLiveData<Boolean>(false)
    val enablePayLiveData: LiveData<Boolean> = _enablePayLiveData
    private val _limitTextLiveData = MutableLiveData<Pair<String, String>>()
    val limitTextLiveData: LiveData<Pair<String, String>> = _limitTextLiveData
    private val _errorTextIdLiveData = MutableLiveData<Int>()
    val errorTextIdLiveData: LiveData<Int> = _errorTextIdLiveData
    private val _commissionAmountLiveData = MutableLiveData<String>()
    private val commissionAmountLiveData: LiveData<String> = _commissionAmountLiveData

    private val _paymentConfirmLiveData = MutableLiveData<ConfirmData>()
    val paymentConfirmLiveData: LiveData<ConfirmData> = _paymentConfirmLiveData

    private val _successLiveData = MutableLiveData<List<PaymentConfirmData>>()
    val successLiveData: LiveData<List<PaymentConfirmData>> = _successLiveData

    private val _errorLiveData = MutableLiveData<Unit>()

    val errorLiveData: LiveData<Unit> = _errorLiveData


    private val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData
    /**
     * One list is reused, so the success screen shows the rows built by the latest
     * showConfirmDialog call.
     */
    private val paymentConfirmData = ArrayList<PaymentConfirmData>()
    private var totalAmount: String = "0.0"
    /**
     * The last accepted amount, kept so the confirmation dialog can show it without being passed
     * it again.
     */
    private var lastAmount: String = "0.0"
    /**
     * An empty string marks that no order id has been generated yet.
     */
    private var orderId: String = ""
    var paymentMethodProps: PaymentMethodProps? = null
    init {
        loadLimit()
    }

    private fun loadLimit() {
        // The flow is started only for its side effects, and nothing here reads its emissions.
        useCase.findLimit().launchIn(viewModelScope)
    }
    /**
     * Every outcome is written to LiveData; the method returns nothing.
     */
    fun amountChanged(amount: String, context: Context) {
        // Empty input and a lone "." skip validation and only clear the error text.
        if (amount.isNotEmpty() && amount != ".") {
            val amountNumber: Double = Utils.extractNumber(amount, '.')
            lastAmount = amount
            val balance: Double = Utils.extractNumber(paymentMethodProps?.balance ?: "0", ',')
            val limitPayload =
                paymentMethodProps?.let { propsInfo -> useCase.getLimit(propsInfo) }
            // When props or limits are not yet available, all LiveData values stay as they were,
            // so the pay button keeps its previous state.
            if (limitPayload != null && paymentMethodProps != null) {
                val from = Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(limitPayload.minAmount.toString()),
                    paymentMethodProps?.currencyCode ?: ""
                )
                val to = Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(limitPayload.maxAmount.toString()),
                    paymentMethodProps?.currencyCode ?: ""
                )
                // The checks run in order. Zero disables without a message, and below the minimum or
                // above the maximum limit shows the from/to range. Card status and balance are checked
                // only within those bounds.
                when {
                    // Example: with minAmount 1000, "500" shows the range and disables paying;
                    // with no limits hit and a reliable balance of 300, "400" shows the no-limit
                    // error.
                    amountNumber == 0.0 -> {
                        _enablePayLiveData.value = false
                    }
                    amountNumber < limitPayload.minAmount -> {
                        _limitTextLiveData.value = Pair(from, to)
                        _enablePayLiveData.value = false
                    }
                    amountNumber > limitPayload.maxAmount -> {
                        _limitTextLiveData.value =
                            Pair(
                                from,
                                to
                            )
                        _enablePayLiveData.value = false
                    }
                    else -> {
                        // A card that is present but not active cannot be used for paying
                        if (paymentMethodProps?.cardStatus.isNotNullOrEmpty()) {
                            if (paymentMethodProps?.cardStatus != "active") {
                                _enablePayLiveData.value = false
                                _errorTextIdLiveData.value = 0
                                return
                            }
                        }
                        // The balance is compared only when it is flagged reliable, so an
                        // unreliable balance never blocks paying.
                        if (paymentMethodProps?.isBalanceReliable == true && amountNumber > balance) {
                            _enablePayLiveData.value = false
                            _errorTextIdLiveData.value = R.string.salom_has_no_limit
                        } else {
                            _enablePayLiveData.value = true
                            _errorTextIdLiveData.value = 0
                        }
                    }
                }
            }

            // The return stops the method from clearing the error text below, so a range or
            // balance message stays visible.
            return
        }
        _errorTextIdLiveData.value = 0
    }

    fun back() {
        _backLiveData.value = Unit
    }

    /**
     * This starts a new collection on each call, and the loading flag turns on at once.
     */
    fun performPay(
        storeId: String,
        noBillingPayload: NoBillingPayload?,
        amount: String
    ) {

        _loadingLiveData.value = true
        val payParamsNoBillingRequest = PayParamsNoBillingRequest(storeId)
        // The id is generated once and then reused for every later performPay on this instance.
        if (orderId == "") {
            orderId = UUID.randomUUID().toString()
        }
        val request = NoBillingPayRequest(
            paymentMethodProps?.accountId ?: "",
            paymentMethodProps?.method ?: "",
            paymentMethodProps?.gate ?: "",
            noBillingPayload?.merchantId.toString(),
            "",
            // Sent in minor currency units
            amount = Math.round(Utils.extractNumber(amount, '.') * 100),
            currencyCode = paymentMethodProps?.currencyCode ?: "",
            orderId = orderId,
            params = payParamsNoBillingRequest,
        )
        // The three onEach steps run in order for each result, so loading is turned off before
        // success or error is posted.
        useCase.payNoBilling(request)
            .onEach {
                _loadingLiveData.value = false
            }
            .onEach {
                if (it is ResultData.Success) {
                    val data = it.data
                    // This posts the confirmation rows from showConfirmDialog, not anything from
                    // the response.
                    _successLiveData.value = paymentConfirmData
                }
            }
            .onEach {
                when(it) {
                    is ResultData.Error -> {
                        val error = it.error
                        // Only a signal is sent, and the screen gets no error details.
                        _errorLiveData.value = Unit
                    }
                    else -> {}
                }

            }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the title row from lastAmount and the detail rows, provider and payment method with
     * balance, then posts them together as one ConfirmData.
     */
    fun showConfirmDialog(
        noBillingPayload: NoBillingPayload?,
        storeId: String,
        context: Context
    ) {
        val amount = PaymentConfirmData(R.string.payment_confirmation_title, Utils.removeDiram(lastAmount, Utils.getCurrencySign(context, paymentMethodProps?.currencyCode)))
        // The list is cleared first so repeated dialogs do not pile up duplicate rows in the list
        // that performPay later sends to success.
        paymentConfirmData.clear()
        paymentConfirmData.add(
            PaymentConfirmData(
                R.string.provider,
                noBillingPayload?.legalName ?: ""
            )
        )
        paymentConfirmData.add(
            PaymentConfirmData(
                R.string.payment_method,
                "${paymentMethodProps?.accountName} (${
                    Utils.removeDiram(paymentMethodProps?.balance ?: "0", Utils.getCurrencySign(context, paymentMethodProps?.currencyCode))
                })"
            )
        )
        val qrCodeData = ConfirmData(amount, paymentConfirmData)
        _paymentConfirmLiveData.value = qrCodeData
    }
}
