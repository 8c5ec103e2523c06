/*
 * Converts an amount between a base currency and another currency using one of several rate
 * strings from CurrencyRates. The rate kind is chosen from the source and destination gates and
 * the target currency. convert then multiplies when the amount is in the base currency and divides
 * otherwise, rounding either way.
 */
package tj.alif.mobi.helpers

import tj.alif.mobi.repositories.config.CurrencyRates
import tj.alif.mobi.utils.round

class CurrencyConverterHelper {

  /**
   * Holds the rounded amount, the rate string used and the rates object it came from.
   */
  data class ConvertResult(val convertedAmount: Double, val curRate: String, val rate: CurrencyRates?)

  companion object {

    private fun convertFromBase(amount: Double, rate: Double): Double = round(amount * rate)
    private fun convertToBase(amount: Double, rate: Double): Double = round(amount / rate)

    /**
     * Picks a buy or sell, non-cash or money-transfer rate by gate pair. Currency checks are
     * case-sensitive against lowercase codes, and unlisted gates fall back to
     * moneyTransferBuyValue.
     */
    private fun determineTypeOfCurrencyRate(rates: CurrencyRates, currency: String, sourceAccountGate: String, destAccountGate: String): String {
      val rateValue = when(sourceAccountGate) {
        "procard" -> when(destAccountGate) {
          "providers" -> if (currency != "tjs") rates.nonCashBuyValue else rates.moneyTransferSellValue
          "tcb" -> if (currency == "usd") rates.nonCashBuyValue else rates.moneyTransferSellValue
          "mobi", "alifpay", "fimi" -> rates.nonCashBuyValue
          else -> rates.moneyTransferBuyValue
        }
        "fimi", "mobi" -> if (destAccountGate == "tcb" || destAccountGate == "providers") rates.moneyTransferSellValue else rates.moneyTransferBuyValue
        "tcb" -> when (destAccountGate) {
            "fimi" -> rates.moneyTransferBuyValue
            "mobi" -> rates.nonCashBuyValue
            "providers" -> rates.nonCashBuyValue
            "procard" -> rates.moneyTransferBuyValue
            else -> rates.moneyTransferBuyValue
          }
        else -> rates.moneyTransferBuyValue
      }

      return rateValue
    }

    fun convert(
      currencyRate: CurrencyRates,
      from: String,
      to: String,
      amount: Double,
      sourceAccountGate: String,
      destAccountGate: String
    ): ConvertResult {
      // The target currency drives the rate choice whichever way the conversion runs.
      val curRate = determineTypeOfCurrencyRate(currencyRate, to, sourceAccountGate, destAccountGate)
      return if (currencyRate.baseCurrencyName == from) {
        ConvertResult(convertFromBase(amount, curRate.toDouble()), curRate, currencyRate)
      } else {
        ConvertResult(convertToBase(amount, curRate.toDouble()), curRate, currencyRate)
      }
    }
  }
}
