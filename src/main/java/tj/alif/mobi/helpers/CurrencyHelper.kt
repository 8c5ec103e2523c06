/*
 * Converts an amount between the currencies of two payment methods using a set of rates, and
 * builds the display strings for the converted amount and the rate. getCurrency drives the flow.
 * It drops pairs that need no conversion. The private helpers then choose buy or sell, transfer or
 * non-cash rates, and multiply or divide, and convert does the arithmetic. setCurrentRate works on
 * its own and formats a rate according to the saved app language.
 */
package tj.alif.mobi.helpers

import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.selectedLanguage
import tj.alif.mobi.helpers.enums.Currency
import tj.alif.mobi.helpers.enums.Gate
import tj.alif.mobi.repositories.config.CurrencyRates
import tj.alif.mobi.repositories.payment.PaymentMethodProps
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.replaceCommaAndSpace
import tj.alif.mobi.utils.replaceDot
import tj.alif.mobi.utils.toFixed

object CurrencyHelper {
    /**
     * Picks the currency shown against the base in the rate text: the rate's own code when the
     * base is the local currency, otherwise the local currency; with base TJS, local TJS and code
     * USD it returns USD.
     */
    private fun detectRateCurrency(
        baseCurrencyCode: String,
        localCurrency: String,
        currencyCode: String
    ) =
        if (baseCurrencyCode.equals(localCurrency, ignoreCase = true))
            currencyCode
        else localCurrency

    /**
     * SELL only when the source currency is the local currency; every other source is priced with
     * BUY.
     */
    private fun determineBuyOrSellValue(localCurrency: String, currencyCode: String) =
        if (localCurrency.equals(currencyCode, ignoreCase = true)) CurrencyUnitType.SELL else CurrencyUnitType.BUY

    /**
     * TIMES only when the source currency is the base currency, so an amount in the base is
     * multiplied by the rate.
     */
    private fun getCurrencyOperation(currencyCode: String, baseCurrencyCode: String) =
        if (currencyCode.equals(baseCurrencyCode, ignoreCase = true)) CurrencyOperation.TIMES else CurrencyOperation.DIV

    /**
     * A null side becomes Gate.EMPTY.type, which matches no route; the elvis binds tighter than
     * ==, so each test compares the resolved gate.
     */
    private fun isTransferToTCB(
        fromProps: PaymentMethodProps?,
        toProps: PaymentMethodProps?,
        localCurrency: String
    ): Boolean =
        localCurrency.equals(Currency.TJS.code, ignoreCase = true) && when {
            fromProps?.gate ?: Gate.EMPTY.type == Gate.WALLET.type && toProps?.gate ?: Gate.EMPTY.type == Gate.TCB.type -> {//wallet to TCB
                true
            }
            fromProps?.gate ?: Gate.EMPTY.type == Gate.KORTI_MILLI.type && toProps?.gate ?: Gate.EMPTY.type == Gate.TCB.type -> { //card -> out TCB
                true
            }
            fromProps?.gate ?: Gate.EMPTY.type == Gate.PROCARD.type && toProps?.gate ?: Gate.EMPTY.type == Gate.TCB.type -> { //procard -> out TCB TJS
                // From Procard the route counts only when the card itself holds TJS.
                fromProps?.currencyCode == Currency.TJS.code
            }
            fromProps?.gate ?: Gate.EMPTY.type == Gate.KAZKOM.type && toProps?.gate ?: Gate.EMPTY.type == Gate.TCB.type -> { //kazkom -> out TCB
                true
            }
            fromProps?.gate ?: Gate.EMPTY.type == Gate.TCB.type && (toProps?.gate ?: Gate.EMPTY.type) in arrayOf(Gate.KORTI_MILLI.type,
                    Gate.KAZKOM.type, Gate.PROCARD.type) -> { //TCB to card
                true
            }
            else -> {
                false
            }
        }

    /**
     * Applies the rate, then scales by the unit count; a rate below 1 flips the direction of that
     * scaling. DIV with 1000, rate 0.8 and 100 units gives 1000 / 0.8 = 1250, then × 100 = 125000;
     * TIMES with 5 at rate 10.9 and 1 unit gives 54.5.
     */
    fun convert(
        amount: Double,
        buyingRateValue: Double,
        lowDenominatorRate : Double,
        operation: CurrencyOperation
    ): Double {
        var result = if(operation.type == CurrencyOperation.DIV.type) amount / buyingRateValue else amount * buyingRateValue

        // division applies the denominator the opposite way from multiplication
        if(operation.type == CurrencyOperation.DIV.type) {
            if(buyingRateValue < 1){
                result *= lowDenominatorRate
            }else result /= lowDenominatorRate
        }else if(buyingRateValue < 1){
            result /= lowDenominatorRate
        }else result *= lowDenominatorRate

        return result
    }

    /**
     * Also returns null when currencies is null, because the run block is skipped; amount defaults
     * to 0.0, so callers that only need the rate text get a zero amount.
     */
    fun getCurrency(
        fromProps: PaymentMethodProps?,
        toProps: PaymentMethodProps?,
        currencies: CurrencyRates?,
        localCurrency: String = Currency.TJS.code,
        amount: Double = 0.0
    ): CurrencyResult? {
        var result: CurrencyResult? = null

        if (fromProps == null || toProps == null) return null

        val fromCurrencyCode = fromProps.currencyCode
        val toCurrencyCode = toProps.currencyCode

        if (toCurrencyCode == Currency.NOCODE.code || fromCurrencyCode.equals(
                toCurrencyCode,
                ignoreCase = true
            )
        )
            return null

        val toProperties: Array<String>? = toProps.currencies

        if (fromProps.gate == toProps.gate && toProperties != null) { //same gate that already supports the source currency
            if (toProperties.contains(fromProps.currencyCode)) return null
        }

        currencies?.run {
            val isTransfer = isTransferToTCB(fromProps, toProps, localCurrency)
            val operation = getCurrencyOperation(fromCurrencyCode, baseCurrencyName)
            val buyOrSell = determineBuyOrSellValue(localCurrency, fromCurrencyCode)
            val baseCurrency = baseCurrencyName
            val curCode = currencyCode
            val lowDenominatorRateValue: Double = unitPerSellCurrency.toDouble()
            val bigDenominatorRateValue: Double = unitPerBuyCurrency.toDouble()

            val detectCurrency = detectRateCurrency(baseCurrencyName, localCurrency, curCode)

            // isTransfer switches between the money-transfer and non-cash pair of buy and sell
            // rates.
            val rateValue: String = if(buyOrSell == CurrencyUnitType.BUY) {
                if(!isTransfer) nonCashBuyValue else moneyTransferBuyValue
            }else {
                if(!isTransfer) nonCashSellValue else moneyTransferSellValue
            }

            val rateFromUnitToBase: String = if(buyOrSell == CurrencyUnitType.BUY) {
                unitPerBuyCurrency
            }else {
                unitPerSellCurrency
            }.toString()

            val convertedAmountDouble = if(buyOrSell == CurrencyUnitType.SELL) convert(amount, rateValue.toDouble(), bigDenominatorRateValue.toDouble(), operation)
                else convert(amount, rateValue.toDouble(), lowDenominatorRateValue.toDouble(), operation)

            val rate = when (buyOrSell) {
                CurrencyUnitType.BUY -> {
                    "${Utils.removeTailZeros(lowDenominatorRateValue.toString())} ${Utils.getCurrencySign(baseCurrency)} = ${rateValue.replaceDot()} ${Utils.getCurrencySign(toCurrencyCode)}"
                }
                CurrencyUnitType.SELL -> {
                    // TJS–UZS and USD–RUB pairs, in either direction, get fixed signs with UZS or
                    // USD on the left.
                    if ((fromCurrencyCode == Currency.TJS.code) && (toCurrencyCode == Currency.UZS.code)
                        || (fromCurrencyCode == Currency.UZS.code) && (toCurrencyCode == Currency.TJS.code) ) {
                        "${Utils.removeTailZeros(bigDenominatorRateValue.toString())} ${Utils.getCurrencySign(Currency.UZS.code)} = ${rateValue.replaceDot()} ${Utils.getCurrencySign(Currency.TJS.code)}"

                    }else if ((fromCurrencyCode == Currency.USD.code) && (toCurrencyCode == Currency.RUB.code)
                        || (fromCurrencyCode == Currency.RUB.code) && (toCurrencyCode == Currency.USD.code)){
                        "${Utils.removeTailZeros(bigDenominatorRateValue.toString())} ${Utils.getCurrencySign(Currency.USD.code)} = ${rateValue.replaceDot()} ${Utils.getCurrencySign(Currency.RUB.code)}"

                    }else{
                        // A single-unit quote puts the base on the left; otherwise the other
                        // currency goes there, counted in unitPerBuyCurrency units.
                        if (lowDenominatorRateValue == 1.0) "${Utils.removeTailZeros(lowDenominatorRateValue.toString())} ${Utils.getCurrencySign(baseCurrency)} = ${rateValue.replaceDot()} ${Utils.getCurrencySign(detectCurrency)}"
                        else "${Utils.removeTailZeros(bigDenominatorRateValue.toString())} ${Utils.getCurrencySign(detectCurrency)} = ${rateValue.replaceDot()} ${Utils.getCurrencySign(baseCurrency)}"
                    }
                }
            }

            // The rate is parsed and printed back, so "10.50" becomes "10.5" before
            // replaceCommaAndSpace.
            result = CurrencyResult(
                Utils.currencyFormatter(
                    Utils.removeTailZeros(convertedAmountDouble.toFixed(2).toString().replaceDot()), toCurrencyCode
                ), rate, rateFromUnitToBase, rateValue.toDouble().toString().replaceCommaAndSpace(), operation, rateValue.toDouble()
            )
        }

        return result
    }

    /**
     * Reads the language preference on every call; only "en" uses replaceCommaAndSpace, and the
     * sign is appended with no space.
     */
    fun setCurrentRate(rate: String, currency: String): String{
        return if (PreferenceHelper.defaultPreference(AlifMobiApplication.applicationContext()).selectedLanguage == "en"){
            "${rate.replaceCommaAndSpace()}${Utils.getCurrencySign(currency)}"
        }else "${rate.replaceDot()}${Utils.getCurrencySign(currency)}"
    }
}
