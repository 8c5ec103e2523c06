/*
 * Converts an amount between currencies with one CurrencyRate, whose operation type picks
 * multiplying or dividing by its rate before rounding; convert returns the rounded amount with the
 * rate string and object used.
 */
package tj.alif.mobi.core.ui.helpers

import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.model.config.CurrencyRate

class CurrencyConverterHelper {

    companion object {

        private fun convertFromBase(amount: Double, rate: Double) = (amount * rate).round()


        private fun convertToBase(amount: Double, rate: Double) = (amount / rate).round()

        fun convert(
            currencyRate: CurrencyRate?,
            from: String,
            to: String,
            amount: Double,
            sourceAccountGate: String,
            destAccountGate: String
        ): ConvertResult {

            // Equal currencies or a missing rate skip conversion: the amount comes back unchanged,
            // with an empty rate string and a null rate.
            return if (from != to && currencyRate != null) {

                val parseDouble = currencyRate.currencyRate.toDouble()

                // Any other operation type divides: with rate 10 and amount 100, MULTIPLY gives
                // 1000 and anything else gives 10, each then rounded.
                if (currencyRate.operationType == CurrencyOperation.MULTIPLY.type) {

                    ConvertResult(
                        convertedAmount = convertFromBase(amount, parseDouble),
                        curRate = currencyRate.currencyRate,
                        rate = currencyRate,
                    )
                } else {
                    ConvertResult(
                        convertedAmount = convertToBase(amount, parseDouble),
                        curRate = currencyRate.currencyRate,
                        rate = currencyRate,
                    )
                }


            } else {
                ConvertResult(amount, "", null)
            }
        }
    }


    data class ConvertResult(
        val convertedAmount: Double,
        private val curRate: String,
        val rate: CurrencyRate?
    )
}
