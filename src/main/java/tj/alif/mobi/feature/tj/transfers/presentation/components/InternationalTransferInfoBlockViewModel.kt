/*
 * Keeps the state for an international transfer's info block: it loads a currency rate and a
 * commission table, then turns them and an amount into display strings. onEventDispatcher routes a
 * LoadPaymentData intent to loadPaymentData, which combines the rate and commission flows and
 * writes loading, error and result fields into infoBlockState. updateInfoBlock is a separate step
 * that reads nothing from infoBlockState. The caller must pass the rate and commissions in, and it
 * publishes the formatted result to paymentInfoBlockData.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.components

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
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
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferInfoBlockIntent
import tj.alif.paymentmethods.data.utils.CurrencyRateRequest
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData
import tj.alif.paymentmethods.data.utils.PaymentInfoHelper
import tj.alif.paymentmethods.domain.PaymentInfoBlockUseCase
import tj.alif.paymentmethods.presentation.viewmodels.InfoBlockState

@HiltViewModel
class InternationalTransferInfoBlockViewModel @Inject constructor(private val useCase: PaymentInfoBlockUseCase) : ViewModel (){

    /**
     * Replaced as a whole on each updateInfoBlock call and holds a default PaymentInfoBlockData
     * until then.
     */
    private var _paymentInfoBlockData = MutableStateFlow(PaymentInfoBlockData())
    val paymentInfoBlockData = _paymentInfoBlockData.asStateFlow()
    /**
     * Written only from the combine lambda, and each branch copies the previous state, so fields a
     * branch does not set keep their last values.
     */
    private val _infoBlockState = MutableStateFlow(InfoBlockState())
    val infoBlockState = _infoBlockState.asStateFlow()
    /**
     * Refers to the running collection so that the next load can cancel it.
     */
    private var loadJob: Job? = null

    private fun loadPaymentData(
        operationType: String,
        from: PaymentMethodProps,
        to: PaymentMethodProps,
    ) {
        Log.d("janedoe 6",to.toString())
        // Each call cancels the previous collection before starting another in viewModelScope.
        loadJob?.cancel()
        // The terminal collect() has no action because all work happens as side effects in the
        // combine transform. It keeps running until cancelled or until viewModelScope ends.
        loadJob = viewModelScope.launch {
            // Currency codes are lowercased with Locale.ROOT so the request does not depend on the
            // device locale. combine emits only after both flows have emitted once, then again on
            // each emission with the latest pair.
            useCase.getCurrencyRate(
                CurrencyRateRequest(
                    destCurrency = to.currencyCode.lowercase(Locale.ROOT),
                    destGate = to.gate,
                    operationType = operationType,
                    sourceCountry = 1,
                    sourceCurrency = from.currencyCode.lowercase(Locale.ROOT),
                    sourceGate = from.gate
                )
            ).combine(useCase.getCommissions()) { currencyRate, commission ->
                when {
                    // The when takes only the first matching branch, so while the rate is Success
                    // a commission in the same emission is stored here as well.
                    currencyRate is Resource.Success -> {
                        _infoBlockState.update {
                            it.copy(
                                isLoading = false,
                                error = "",
                                currencyRate = currencyRate.model,
                                commissions = if (commission is Resource.Success) commission.model else it.commissions
                            )
                        }
                    }
                    // Reached only when the rate is not Success. It clears loading and error even
                    // if the rate is still loading or has failed, so a rate error is not shown in
                    // that case.
                    commission is Resource.Success -> {
                        _infoBlockState.update {
                            it.copy(
                                isLoading = false,
                                error = "",
                                commissions = commission.model
                            )
                        }
                    }
                    // Neither side is Success here, so a Loading on one side wins over an Error on
                    // the other.
                    currencyRate is Resource.Loading || commission is Resource.Loading -> {
                        _infoBlockState.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }
                    // The message comes from the rate first, then the commission, and falls back
                    // to the literal "error".
                    currencyRate is Resource.Error || commission is Resource.Error -> {
                        _infoBlockState.update {
                            it.copy(
                                isLoading = false,
                                error = currencyRate.message ?: commission.message ?: "error"
                            )
                        }
                    }
                }
            }.collect()
        }
    }

    fun onEventDispatcher(intent: InternationalTransferInfoBlockIntent) {
        when(intent) {
            is InternationalTransferInfoBlockIntent.LoadPaymentData -> {
                loadPaymentData(intent.operationType,  intent.sourceAccount, intent.destinationAccount)
            }
        }
    }

    fun updateInfoBlock(
        context: Context,
        sourceAccount: PaymentMethodProps,
        destinationAccount: PaymentMethodProps,
        totalAmount: Double,
        currencyRate: CurrencyResponse?,
        commissions: CommissionModel?,
    ) {
        // Comparing these two lowercased codes decides both the amount branch and the block
        // variant below.
        val fromBasicData = sourceAccount.currencyCode.lowercase()
        val toBasicData = destinationAccount.currencyCode.lowercase()
        val paymentInfoHelper = PaymentInfoHelper(context)

        // With no commissions loaded, a null transactionType is passed on.
        val commission = CommissionsHelper.getCommission(
            context = context,
            sourceMethod = sourceAccount,
            transactionType = commissions?.payload,
            destMethod = destinationAccount,
            amount = totalAmount,
            currencyCode = sourceAccount.currencyCode
        )

        val conversionCoeff = paymentInfoHelper.calculateConvertedAmount(
            totalAmount,
            currencyRate?.payload,
        )

        // The converted amount followed by the destination currency's sign.
        val convertedCurrency = "$conversionCoeff ${
            Utils.getCurrencySign(
                context,
                destinationAccount.currencyCode,
            )
        }"

        // Amount plus the parsed total commission, formatted in the source currency. For example,
        // amount 100 with a total commission of "2" formats "102.0".
        val totalAmountWithConversion = Utils.currencyFormatter(
            context,
            (commission.totalCommission.amountToDouble() + totalAmount).toString(),
            sourceAccount.currencyCode,
        )

        //курс
        val method = paymentInfoHelper.currencyRateToPretty(
            currencyRate?.payload,
        )

        val totalCommission = commission.commissionAmount

        // Same currency with a known rate: show the amount converted back to the base currency
        val amountWithCurrencyCode = if (fromBasicData == toBasicData && currencyRate?.payload != null) {
            // For example, totalAmount 100 with currencyRate 2 gives 50.0. Trailing zeros are
            // removed and the value is formatted in the payload's baseCurrency.
            Utils.currencyFormatter(
                context,
                Utils.removeTailZeros(
                    (totalAmount /
                            currencyRate.payload!!.currencyRate.toDouble()).toString(),
                ),
                currencyRate.payload!!.baseCurrency,
            )
        } else {
            // Used for the same currency when no rate payload is present, which gives the
            // source-currency total with commission.
            totalAmountWithConversion
        }

        val totalCommissionWithSum = commission.totalCommission

        // Both variants send the raw totalAmount and the total commission for the request and
        // differ only in the displayed amount and total. For the same currency the total is the
        // raw amount. For different currencies the amount is the converted string and the total
        // includes the commission.
        _paymentInfoBlockData.value = if (fromBasicData == toBasicData) {
            PaymentInfoBlockData(
                currencyRate = method,
                commission = totalCommission,
                amount = amountWithCurrencyCode,
                totalAmount = totalAmount.toString(),
                totalAmountForRequest = totalAmount.toString(),
                commissionForRequest = totalCommissionWithSum,
            )
        } else {
            PaymentInfoBlockData(
                currencyRate = method,
                commission = totalCommission,
                amount = convertedCurrency,
                totalAmount = totalAmountWithConversion,
                totalAmountForRequest = totalAmount.toString(),
                commissionForRequest = totalCommissionWithSum,
            )
        }
    }

}
