/*
 * Formats currency conversion results and exchange rate labels, using the Context only to look up
 * currency signs.
 */
package tj.alif.paymentmethods.data.utils

import android.content.Context
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.ui.helpers.CurrencyOperation

class PaymentInfoHelper(private var context: Context) {
    fun calculateConvertedAmount(amount: Double, currencyRate: CurrencyRate?): String {
        // Returns "0" for a missing rate or zero amount, and the unformatted amount when both
        // sides share a ratio, e.g. 12.5 gives "12.5".
        return if (currencyRate == null || amount == 0.0) "0"
        else if (currencyRate.ratioTo == currencyRate.ratioFrom) amount.toString()
        else currencyRate.currencyRate.toDouble().let {
            // Example: amount 100, rate "10.5", MULTIPLY gives 1050.0 before rounding and
            // formatting; any other operation divides instead.
            if (currencyRate.operationType == CurrencyOperation.MULTIPLY.type) Utils.currencyFormatter(
                (amount * it).round().toString()
            )
            else Utils.currencyFormatter((amount / it).round().toString())
        }
    }

    fun currencyRateToPretty(currencyRate: CurrencyRate?): String {
        return if (currencyRate == null) "0"
        else {
            val unitTrade = currencyRate.unitPerTrade
            // slice drops the last two characters, so "11.2500" shows as "11.25", giving
            // "unitPerTrade fromSign = 11.25 toSign".
            val currencyRateStr = currencyRate.currencyRate
            "$unitTrade ${Utils.getCurrencySign(context, currencyRate.ratioFrom)} = ${
                currencyRateStr.slice(IntRange(0, currencyRateStr.length - 3))
            } ${Utils.getCurrencySign(context, currencyRate.ratioTo)}"
        }
    }
}
