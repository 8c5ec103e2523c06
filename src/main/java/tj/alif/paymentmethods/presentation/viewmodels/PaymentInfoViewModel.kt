/*
 * Fetches a currency rate and the commission table for a source and destination account, and turns
 * them into display values. A LoadPaymentData intent goes through onEventDispatcher to
 * loadPaymentData, which combines the two use-case flows and folds each combined emission into
 * infoBlockState. updateInfoBlock is a separate synchronous step. It receives a rate and
 * commissions as arguments rather than reading infoBlockState, computes commission, converted
 * amount and total, and replaces paymentInfoBlockData. The two state flows are written only here;
 * the UI only reads them.
 */
package tj.alif.paymentmethods.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.paymentmethods.data.utils.CurrencyRateRequest
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData
import tj.alif.paymentmethods.data.utils.PaymentInfoHelper
import tj.alif.paymentmethods.domain.PaymentInfoBlockUseCase

@HiltViewModel
class PaymentInfoViewModel @Inject constructor(
    private val paymentInfoBlockUseCase: PaymentInfoBlockUseCase
) : ViewModel() {

    /**
     * Starts as InfoBlockState(), so the UI sees no data, no error and isLoading false until the
     * first combined emission arrives.
     */
    private val _infoBlockState = MutableStateFlow(InfoBlockState())
    val infoBlockState: StateFlow<InfoBlockState> = _infoBlockState.asStateFlow()

    /**
     * Holds the last result of updateInfoBlock; each call replaces the whole value rather than
     * copying it.
     */
    private var _paymentInfoBlockData = MutableStateFlow(PaymentInfoBlockData())
    val paymentInfoBlockData: StateFlow<PaymentInfoBlockData> = _paymentInfoBlockData.asStateFlow()

    private fun loadPaymentData(operationType: String,
                                    sourceAccount: PaymentMethodProps,
                                    destinationAccount: PaymentMethodProps) {
        // Runs in viewModelScope, so the collection is cancelled when the ViewModel is cleared;
        // each dispatch launches a new coroutine alongside any earlier one.
        viewModelScope.launch {
            // Currency codes are lowercased with Locale.ROOT, so the request text does not depend
            // on the device locale.
            val currencyResult = paymentInfoBlockUseCase.getCurrencyRate(
                CurrencyRateRequest(
                    destCurrency = destinationAccount.currencyCode.lowercase(Locale.ROOT),
                    destGate = destinationAccount.gate,
                    operationType = operationType,
                    sourceCountry = 1,
                    sourceCurrency = sourceAccount.currencyCode.lowercase(Locale.ROOT),
                    sourceGate = sourceAccount.gate
                )
            )

            val commissionResult = paymentInfoBlockUseCase.getCommissions()

            // combine emits only after both flows have emitted at least once, then again on every
            // later emission of either, always pairing the latest values.
            combine(currencyResult, commissionResult) { currency, commission ->
                when {
                    // Branches are tried in order, so any Success takes precedence: one Success
                    // with the other still Loading or in Error still sets isLoading false and
                    // clears error.
                    currency is Resource.Success && commission is Resource.Success -> _infoBlockState.update {
                        it.copy(isLoading = false, currencyRate = currency.model, commissions = commission.model, error = "")
                    }
                    currency is Resource.Success -> _infoBlockState.update {
                        it.copy(isLoading = false, currencyRate = currency.model, error = "")
                    }
                    commission is Resource.Success -> _infoBlockState.update {
                        it.copy(isLoading = false, commissions = commission.model, error = "")
                    }
                    // Reached only when neither result is Success, so isLoading turns true only
                    // while no data has arrived in this pair.
                    currency is Resource.Loading || commission is Resource.Loading -> _infoBlockState.update {
                        it.copy(isLoading = true)
                    }
                    currency is Resource.Error || commission is Resource.Error -> _infoBlockState.update {
                        // Prefers the currency message, then the commission message, then the
                        // literal "error".
                        it.copy(isLoading = false, error = currency.message ?: commission.message ?: "error")
                    }
                }
            }.collect()
        }
    }

    /**
     * Single entry point for intents; the when over the sealed interface has one case today.
     */
    fun onEventDispatcher(intent: PaymentInfoIntent) {
        when(intent) {
            is PaymentInfoIntent.LoadPaymentData -> {
                loadPaymentData(intent.operationType,
                    intent.sourceAccount,
                    intent.destinationAccount)
            }
        }
    }

    /**
     * Each call recomputes every display value from the arguments alone; a null currencyRate or
     * commissions is passed on to the helpers as a null payload.
     */
    fun updateInfoBlock(
        context: Context,
        sourceAccount: PaymentMethodProps,
        destinationAccount: PaymentMethodProps,
        totalAmount: Double,
        currencyRate: CurrencyResponse?,
        commissions: CommissionModel?
    ) {
        // Despite the names, these hold lowercased currency codes, so "TJS" and "tjs" count as the
        // same currency below.
        val fromGate = sourceAccount.currencyCode.lowercase(Locale.ROOT)
        val toGate = destinationAccount.currencyCode.lowercase(Locale.ROOT)
        val paymentInfoHelper = PaymentInfoHelper(context)

        val commission = CommissionsHelper.getCommission(
            context = context,
            sourceMethod = sourceAccount,
            transactionType = commissions?.payload,
            destMethod = destinationAccount,
            amount = totalAmount,
            currencyCode = sourceAccount.currencyCode
        )

        val currencyRateInDouble = paymentInfoHelper.calculateConvertedAmount(
            amount = totalAmount,
            currencyRate = currencyRate?.payload
        )
        val feeCurrencySign = Utils.getCurrencySign(context, destinationAccount.currencyCode)
        // Adds the total commission to the amount before formatting, e.g. amount 100.0 and a
        // totalCommission that parses to 2.0 gives "102.0", formatted in the source currency.
        val totalAmountInDouble = Utils.currencyFormatter(
            context,
            (commission.totalCommission.amountToDouble() + totalAmount).toString(),
            sourceAccount.currencyCode
        )
        val currencyRateStr = paymentInfoHelper.currencyRateToPretty(currencyRate?.payload)
        val commissionAmount = commission.commissionAmount
        val totalCommission = commission.totalCommission

        // Same currency: rate and converted amount are left at their PaymentInfoBlockData
        // defaults, since no conversion is shown.
        if (fromGate == toGate) {
            _paymentInfoBlockData.value = PaymentInfoBlockData(
                commission = commissionAmount,
                totalAmount = totalAmountInDouble,
                totalAmountForRequest = totalAmount.toString(),
                commissionForRequest = totalCommission
            )
            return
        }

        // Different currencies: the converted amount is suffixed with the destination currency
        // sign, while totalAmountForRequest stays the raw amount, e.g. "100.0".
        _paymentInfoBlockData.value = PaymentInfoBlockData(
            currencyRate = currencyRateStr,
            commission = commissionAmount,
            amount = currencyRateInDouble + " $feeCurrencySign",
            totalAmount = totalAmountInDouble,
            totalAmountForRequest = totalAmount.toString(),
            commissionForRequest = totalCommission
        )
    }
}
