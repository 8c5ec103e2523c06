/*
 * Builds the rate-and-fee answer for a mini-app payment from a currency response. It converts the
 * amount into the selected method's currency and adds a rate line when a rate exists. It then
 * prices the commission for sending the converted amount from that method to a web-checkout
 * destination. Every value is written into the shared rateAndFeeResult object, which is then
 * resolved on the plugin call.
 */
package tj.alif.mobi.feature.miniapp

import com.getcapacitor.JSObject
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.core.ui.helpers.CurrencyConverterHelper
import tj.alif.mobi.feature.miniapp.model.PluginData
import tj.alif.mobi.feature.miniapp.R

class CurrencyRateCollector(
    private val currencyCode: String?,
    private val selectedPaymentMethod: PaymentMethodProps,
    private val amount: Double,
    private val fragment: MiniAppBottomSheetFragment,
    private val pluginData: PluginData,
    private val rateAndFeeResult: JSObject
) : FlowCollector<CurrencyResponse?> {

    override suspend fun emit(value: CurrencyResponse?) {
        // A null response passes a null payload, and currencyCode.toString() turns a null code
        // into the text "null" rather than failing.
        val result = CurrencyConverterHelper.convert(
            value?.payload,
            currencyCode.toString(),
            selectedPaymentMethod.currencyCode,
            amount,
            selectedPaymentMethod.gate,
            "avia"
        )

        val convertedAmount = result.convertedAmount
        val rateModel = result.rate

        if (rateModel != null) {
            rateAndFeeResult.put(
                "rateLabel",
                fragment.getString(R.string.payment_method_currency_rate)
            )
            // A zero converted amount leaves the rate empty; otherwise it reads as units per trade
            // and the source sign, then "=", the rate per unit and the target sign.
            rateAndFeeResult.put(
                "rate",
                if (convertedAmount == 0.0) {
                    ""
                } else {
                    "${rateModel.unitPerTrade} ${
                        Utils.getCurrencySign(fragment.requireContext(), rateModel.ratioFrom)
                    } = ${
                        rateModel.ratePerUnit
                    } ${
                        Utils.getCurrencySign(fragment.requireContext(), rateModel.ratioTo)
                    }"
                }
            )
        }

        // The destination is the same method recast as a web-checkout account with no account
        // number on the mini-app payload's gate; a null payload gives the gate text "null".
        val selectedPaymentMethodWeb = selectedPaymentMethod.copy(
            method = AccountType.WEB_CHECKOUT.value,
            accountNumber = "",
            gate = fragment.miniAppPayload?.gate.toString()
        )

        val commissionsModel = fragment.viewModel.getCommissions()
        val commissions = commissionsModel?.payload

        // The commission is figured on the converted amount, so it is in the selected method's
        // currency.
        val commissionResult = CommissionsHelper.getCommission(
            context = fragment.requireContext(),
            sourceMethod = selectedPaymentMethod,
            transactionType = commissions,
            amount = convertedAmount,
            currencyCode = selectedPaymentMethod.currencyCode,
            destMethod = selectedPaymentMethodWeb
        )

        rateAndFeeResult.put(
            "cashOutLabel",
            fragment.getString(R.string.payment_withdrawal_amount)
        )
        rateAndFeeResult.put(
            "cashOut",
            Utils.currencyFormatter(
                fragment.requireContext(),
                commissionResult.totalAmountWithoutCurrency,
                selectedPaymentMethod.currencyCode
            )
        )
        rateAndFeeResult.put("commLabel", fragment.getString(R.string.commission))
        rateAndFeeResult.put("commission", commissionResult.commissionAmount)

        // Keys already put into rateAndFeeResult by the caller are resolved alongside these.
        this.pluginData.pluginCall?.resolve(rateAndFeeResult)

    }
}
