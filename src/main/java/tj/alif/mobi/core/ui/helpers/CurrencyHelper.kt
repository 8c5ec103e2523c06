/*
 * Converts a transfer amount between the source and destination payment methods' currencies and
 * builds the display strings for the result. calculateRate, calculateRateNew and getCurrency all
 * apply the same guards first, in the same order. They return null when either side is missing,
 * when no conversion is needed, or when the rate data cannot be parsed. After the guards, each
 * picks a CurrencyOperation and hands the numbers to convert or convertBigDecimal. They then
 * package the amount, the rate and a formatted "N sign = M sign" label into a result object. The
 * private helpers only serve getCurrency, choosing the operation, the buy or sell side, the rate
 * currency and whether the transfer-rate columns apply.
 */
package tj.alif.mobi.core.ui.helpers

import android.content.Context
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.helpers.CurrencyUnitType

object CurrencyHelper {

    /**
     * Converts with a single CurrencyRate whose operationType decides between MULTIPLY and DIVIDE,
     * using Double arithmetic.
     */
    fun calculateRate(
        context: Context,
        source: PaymentMethodProps?,
        dest: PaymentMethodProps?,
        currencyRate: CurrencyRate?,
        amount: Double
    ): CurrencyResult? {
        // Stays null on every early exit, so callers treat null as "no conversion to show".
        var currencyResult: CurrencyResult? = null
        if (source == null) return currencyResult
        if (dest == null) return currencyResult
        val sourceCurrencyCode = source.currencyCode
        val destCurrencyCode = dest.currencyCode
        // The NOCODE match is case-sensitive, while the source/destination match ignores case, so
        // "usd" and "USD" count as the same currency.
        if (
            destCurrencyCode.equals(Currency.NOCODE.code)
            || sourceCurrencyCode.equals(destCurrencyCode, true)
        ) {
            return currencyResult
        }

        // Also skips conversion when both sides share a gate and the destination already lists the
        // source currency.
        if (isIdenticalGate(source, dest)) return currencyResult
        currencyRate?.let {
            val unitSell = it.unitPerTrade.toDouble()
            // Only the exact string "divide" selects DIVIDE; any other value falls back to
            // MULTIPLY.
            val currencyOperation = if (currencyRate.operationType == "divide") {
                CurrencyOperation.DIVIDE
            } else {
                CurrencyOperation.MULTIPLY
            }
            val rate = it.currencyRate.toDouble()
            // MULTIPLY and DIVIDE never read unitSell inside convert, so this is amount * rate or
            // amount / rate; e.g. 100 with rate 10.5 under MULTIPLY gives 1050.0.
            val result = convert(amount, rate, unitSell, currencyOperation)
            // Runs the operation in the opposite direction to result, so with MULTIPLY 100 and
            // rate 10.5 this is about 9.52.
            val resultOneUnit = if (currencyOperation == CurrencyOperation.MULTIPLY) {
                amount / rate
            } else {
                amount * rate
            }
            val ratioFrom =
                Utils.getCurrencySign(context, currencyRate.ratioFrom)
            val ratioTo = Utils.getCurrencySign(context, currencyRate.ratioTo)
            // Built from the raw unitPerTrade and ratePerUnit strings rather than from the parsed
            // rate, so the label shows whatever text the rate carries.
            val rateString =
                "${currencyRate.unitPerTrade} $ratioFrom = ${currencyRate.ratePerUnit.replaceDot()} $ratioTo"

            // The shown amount is cut to two decimals and has trailing zeros removed before
            // currency formatting, while convertedAmountUnsigned keeps the two-decimal number.
            currencyResult = CurrencyResult(
                convertedAmount = Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(result.toFixed(2).toString()),
                    destCurrencyCode
                ),
                currencyAmount = rateString,
                unitToConvert = unitSell.toString(),
                unitConvertedAmount = rate.toString().replaceCommaAndSpace(),
                operation = currencyOperation,
                rate = rate,
                actualConvertedAmount = resultOneUnit.toFixed(2),
                convertedAmountUnsigned = result.toFixed(2)
            )
        }
        return currencyResult
    }

    /**
     * Same guards and flow as calculateRate, but the arithmetic goes through BigDecimal and the
     * amounts are returned as strings.
     */
    fun calculateRateNew(
        context: Context,
        source: PaymentMethodProps?,
        dest: PaymentMethodProps?,
        currencyRate: CurrencyRate?,
        amount: Double
    ): CurrencyConverterResult? {
        var currencyConverterResult: CurrencyConverterResult? = null
        if (source == null) return currencyConverterResult
        if (dest == null) return currencyConverterResult
        val sourceCurrencyCode = source.currencyCode
        val destCurrencyCode = dest.currencyCode
        if (
            destCurrencyCode.equals(Currency.NOCODE.code)
            || sourceCurrencyCode.equals(destCurrencyCode, true)
        ) {
            return currencyConverterResult
        }

        if (isIdenticalGate(source, dest)) return currencyConverterResult

        currencyRate?.let {
            val unitSell = it.unitPerTrade.toDouble()
            val currencyOperation = if (currencyRate.operationType == "divide") {
                CurrencyOperation.DIVIDE
            } else {
                CurrencyOperation.MULTIPLY
            }
            val rate = it.currencyRate.toDouble()
            val result = convertBigDecimal(amount, rate, unitSell, currencyOperation)
            val resultOneUnit = if (currencyOperation == CurrencyOperation.MULTIPLY) {
                // Goes through amount.toString() so the BigDecimal gets the short decimal form of
                // the Double, and DECIMAL64 caps the quotient at 16 significant digits so a
                // non-terminating division such as 1/3 does not throw.
                BigDecimal(
                    amount.toString()
                ).divide(BigDecimal(rate.toString()), MathContext.DECIMAL64).toPlainString()
            } else {
                BigDecimal(amount.toString()).multiply(BigDecimal(rate.toString())).toString()
            }
            val ratioFrom =
                Utils.getCurrencySign(context, currencyRate.ratioFrom)
            val ratioTo = Utils.getCurrencySign(context, currencyRate.ratioTo)
            val rateString =
                "${currencyRate.unitPerTrade} $ratioFrom = ${currencyRate.ratePerUnit.replaceDot()} $ratioTo"

            currencyConverterResult = CurrencyConverterResult(
                convertedAmount = Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(result.toFixed(2)),
                    destCurrencyCode
                ),
                currencyAmount = rateString,
                unitToConvert = unitSell.toString(),
                unitConvertedAmount = rate.toString().replaceCommaAndSpace(),
                operation = currencyOperation,
                rate = rate,
                actualConvertedAmount = resultOneUnit,
                convertedAmountUnsigned = result
            )
        }
        return currencyConverterResult
    }

    /**
     * BigDecimal counterpart of convert with the same branch rules, returning the result as a
     * string.
     */
    fun convertBigDecimal(
        amount: Double,
        rate: Double,
        unitSell: Double,
        currencyOperation: CurrencyOperation
    ): String {
        // Building from toString() makes 0.1 exactly 0.1 rather than the binary expansion that
        // BigDecimal(Double) would give.
        val amountBig = BigDecimal(amount.toString())
        val rateBig = BigDecimal(rate.toString())
        val unitSelBig = BigDecimal(unitSell.toString())
        return when (currencyOperation) {
            CurrencyOperation.TIMES -> {
                if (rate >= 1) {
                    amountBig.multiply(rateBig).multiply(unitSelBig).toString()
                } else {
                    // divide(divisor, roundingMode) keeps the dividend's scale; e.g. "100.0" ×
                    // "0.85" is 85.000 (scale 3), and dividing by "100.0" gives 0.850.
                    amountBig.multiply(rateBig).divide(unitSelBig, RoundingMode.HALF_EVEN).toString()
                }
            }

            CurrencyOperation.MULTIPLY -> {
                amountBig.multiply(rateBig).toString()
            }

            CurrencyOperation.DIV -> {
                if (rate < 1) {
                    // The first quotient keeps the scale of amountBig, e.g. 100.0 / 0.5 = 200.0,
                    // and is then multiplied by the unit.
                    amountBig.divide(rateBig, RoundingMode.HALF_EVEN).multiply(unitSelBig)
                        .toString()
                } else {
                    // Each of the two divisions rounds to the dividend's scale, so 100.0 / 3.0
                    // gives 33.3 and dividing by a unit of 1.0 leaves 33.3.
                    val divide = amountBig.divide(rateBig, RoundingMode.HALF_EVEN)
                    divide.divide(unitSelBig, RoundingMode.HALF_EVEN).toString()
                }
            }

            else -> {
                // Reached for DIVIDE; toPlainString keeps the result free of exponent notation.
                amountBig.divide(rateBig, MathContext.DECIMAL64).toPlainString()
            }
        }
    }

    /**
     * Converts with a CurrencyRates table, picking buy or sell and transfer or non-cash rate
     * columns from the gates and the local currency.
     */
    fun getCurrency(
        context: Context,
        source: PaymentMethodProps?,
        dest: PaymentMethodProps?,
        currencyRates: CurrencyRates?,
        localCurrency: String,
        transferAmount: Double
    ): CurrencyResult? {
        var currencyResult: CurrencyResult? = null
        if (source == null) return currencyResult
        if (dest == null) return currencyResult

        val sourceCurrencyCode = source.currencyCode
        val destCurrencyCode = dest.currencyCode
        if (
            destCurrencyCode.equals(Currency.NOCODE.code)
            || sourceCurrencyCode.equals(destCurrencyCode, true)
        ) {
            return currencyResult
        }

        if (isIdenticalGate(
                source,
                dest
            )
        ) return currencyResult
        // A null rate table leaves the result null.
        if (currencyRates != null) {
            // Selects the money-transfer columns instead of the non-cash ones.
            val moneyTransfer = isTransferToTCB(source, dest, localCurrency)
            // TIMES when the source currency is the table's base currency, otherwise DIV.
            val currencyOperation = getCurrencyOperation(
                sourceCurrencyCode,
                currencyRates.baseCurrencyName
            )
            // SELL when the user pays in the local currency, otherwise BUY.
            val type = determineBuyOrSellValue(localCurrency, sourceCurrencyCode)
            val baseCurrencyName = currencyRates.baseCurrencyName
            val currencyCode = currencyRates.currencyCode
            val amountBuyUnit = currencyRates.unitPerBuyCurrency
            val amountSellUnit = currencyRates.unitPerSellCurrency
            // A missing or non-numeric unit count on either side aborts with null, even though
            // only one side is used for the amount.
            val amountBuyUnitDouble = amountBuyUnit?.toDoubleOrNull() ?: return currencyResult
            val amountSellUnitDouble = amountSellUnit?.toDoubleOrNull() ?: return currencyResult
            // Falls back to the table's own currency code when the base currency is the local one,
            // so the label shows the foreign side.
            val detectedRateCurrency =
                detectRateCurrency(baseCurrencyName ?: "", localCurrency, currencyCode ?: "")
            val currency: String? = if (type == CurrencyUnitType.BUY) {
                if (moneyTransfer) {
                    currencyRates.moneyTransferBuyValue
                } else {
                    currencyRates.nonCashBuyValue
                }
            } else {
                if (moneyTransfer) {
                    currencyRates.moneyTransferSellValue
                } else {
                    currencyRates.nonCashSellValue
                }
            }
            // Holds the unit-count string, not the transfer amount; it only feeds unitToConvert.
            val amount = if (type == CurrencyUnitType.BUY) {
                currencyRates.unitPerBuyCurrency
            } else {
                currencyRates.unitPerSellCurrency
            }
            // A missing or non-numeric rate aborts with null.
            val rate = currency?.toDoubleOrNull() ?: return currencyResult
            // SELL divides or multiplies by the buy unit and BUY by the sell unit; e.g. TIMES with
            // rate 0.85 and unit 100 turns 1000 into 1000 × 0.85 / 100 = 8.5.
            val result = if (type == CurrencyUnitType.SELL) {
                convert(transferAmount, rate, amountBuyUnitDouble, currencyOperation)
            } else {
                convert(transferAmount, rate, amountSellUnitDouble, currencyOperation)
            }

            // For SELL, the TJS/UZS and USD/RUB pairs print a fixed "UZS = TJS" or "USD = RUB"
            // label whichever way the money moves. For BUY, the label is "sell unit base = rate
            // destination".
            val result2 = if (type == CurrencyUnitType.SELL) {
                if (sourceCurrencyCode == Currency.TJS.code && destCurrencyCode == Currency.UZS.code || sourceCurrencyCode == Currency.UZS.code && destCurrencyCode == Currency.TJS.code) {
                    "${Utils.removeTailZeros(amountBuyUnitDouble.toString())} ${
                        Utils.getCurrencySign(
                            context,
                            Currency.UZS.code
                        )
                    } = ${(currency ?: "").replaceDot()} ${Utils.getCurrencySign(context, Currency.TJS.code)}"
                } else if (sourceCurrencyCode == Currency.USD.code && destCurrencyCode == Currency.RUB.code || sourceCurrencyCode == Currency.RUB.code && destCurrencyCode == Currency.USD.code) {
                    "${Utils.removeTailZeros(amountBuyUnitDouble.toString())} ${
                        Utils.getCurrencySign(
                            context,
                            Currency.USD.code
                        )
                    } = ${(currency ?: "").replaceDot()} ${Utils.getCurrencySign(context, Currency.RUB.code)}"
                } else {
                    // A sell unit of 1 puts the base currency on the left; otherwise the buy unit
                    // and the detected rate currency go on the left and the base on the right.
                    if (amountSellUnitDouble == 1.0) {
                        "${Utils.removeTailZeros(amountSellUnitDouble.toString())} ${
                            Utils.getCurrencySign(
                                context,
                                baseCurrencyName
                            )
                        } = ${(currency ?: "").replaceDot()} ${
                            Utils.getCurrencySign(
                                context,
                                detectedRateCurrency
                            )
                        }"

                    } else {
                        "${Utils.removeTailZeros(amountBuyUnitDouble.toString())} ${
                            Utils.getCurrencySign(
                                context,
                                detectedRateCurrency
                            )
                        } = ${(currency ?: "").replaceDot()} ${Utils.getCurrencySign(context, baseCurrencyName)}"
                    }
                }
            } else {
                "${Utils.removeTailZeros(amountSellUnitDouble.toString())} ${
                    Utils.getCurrencySign(
                        context,
                        baseCurrencyName
                    )
                } = ${(currency ?: "").replaceDot()} ${
                    Utils.getCurrencySign(
                        context,
                        destCurrencyCode
                    )
                }"

            }

            // Unlike calculateRate, only the formatted amount is produced here, after replaceDot
            // is applied to the two-decimal string.
            currencyResult = CurrencyResult(
                convertedAmount = Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(result.toFixed(2).toString().replaceDot()),
                    destCurrencyCode
                ),
                currencyAmount = result2,
                unitToConvert = amount ?: "",
                unitConvertedAmount = rate.toString().replaceCommaAndSpace(),
                operation = currencyOperation,
                rate = rate
            )
        }

        return currencyResult
    }

    /**
     * Case-insensitive; a null base name never matches, so the operation is then DIV.
     */
    private fun getCurrencyOperation(
        currencyCode: String, baseCurrencyName: String?
    ): CurrencyOperation {
        return if (currencyCode.equals(baseCurrencyName, true)) {
            CurrencyOperation.TIMES
        } else {
            CurrencyOperation.DIV
        }
    }

    /**
     * Case-insensitive comparison of the source currency with the local currency.
     */
    private fun determineBuyOrSellValue(
        localCurrency: String, currencyCode: String
    ): CurrencyUnitType {
        return if (currencyCode.equals(localCurrency, true)) {
            CurrencyUnitType.SELL
        } else {
            CurrencyUnitType.BUY
        }
    }

    /**
     * Returns the currency to show opposite the base currency in the rate label.
     */
    private fun detectRateCurrency(
        baseCurrencyName: String, localCurrency: String, currencyCode: String
    ): String {
        return if (baseCurrencyName.equals(localCurrency, true)) {
            currencyCode
        } else {
            localCurrency
        }
    }

    /**
     * True only when the local currency is TJS and the gates form a transfer into or out of TCB;
     * every other case returns false.
     */
    private fun isTransferToTCB(
        source: PaymentMethodProps?, dest: PaymentMethodProps?, localCurrency: String
    ): Boolean {
        val sourceGate = source?.gate ?: Gate.EMPTY.type
        val destGate = dest?.gate ?: Gate.EMPTY.type
        if (localCurrency.equals(Currency.TJS.code, true)) {
            if (sourceGate == Gate.WALLET.type) {
                if (destGate == Gate.TCB.type) {
                    return true
                }
            } else if (sourceGate == Gate.KORTI_MILLI.type) {
                if (destGate == Gate.TCB.type) {
                    return true
                }
            } else if (sourceGate == Gate.PROCARD.type) {
                if (destGate == Gate.TCB.type) {
                    // From PROCARD the transfer rate applies only when the card itself is in TJS.
                    return source?.currencyCode == Currency.TJS.code
                }
            } else if (sourceGate == Gate.KAZKOM.type) {
                if (destGate == Gate.TCB.type) {
                    return true
                }
            } else {
                // Reached for any other source gate, including EMPTY, but only TCB to KORTI_MILLI,
                // KAZKOM or PROCARD counts.
                if (sourceGate == Gate.TCB.type) {
                    if (destGate == Gate.KORTI_MILLI.type || destGate == Gate.KAZKOM.type || destGate == Gate.PROCARD.type) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Double version of the conversion; the unit count only matters for TIMES and DIV.
     */
    fun convert(
        amount: Double,
        rate: Double,
        unitSell: Double,
        currencyOperation: CurrencyOperation
    ): Double {
        return when (currencyOperation) {
            CurrencyOperation.TIMES -> {
                // A rate of 1 or more multiplies by the unit, and a rate below 1 divides by it;
                // e.g. 1000 at 10.5 with unit 1 gives 10500.0.
                if (rate >= 1) {
                    amount * rate * unitSell
                } else {
                    amount * rate / unitSell
                }
            }

            CurrencyOperation.MULTIPLY -> {
                amount * rate
            }

            CurrencyOperation.DIV -> {
                // A rate below 1 multiplies by the unit, and otherwise the result is divided by
                // it; e.g. 1000 at 10.5 with unit 1 gives about 95.24.
                if (rate < 1) {
                    amount / rate * unitSell
                } else {
                    amount / rate / unitSell
                }
            }

            else -> {
                // Reached for DIVIDE; a zero rate gives Infinity or NaN rather than an exception,
                // since this is Double arithmetic.
                amount / rate
            }
        }
    }

    /**
     * Appends the currency sign to the rate, using replaceCommaAndSpace for "en" and replaceDot
     * for every other language code.
     */
    fun setCurrentRate(
        context: Context,
        selectedLanguage: String,
        rate: String,
        currency: String
    ): String {
        return when (selectedLanguage) {
            "en" -> {
                "${rate.replaceCommaAndSpace()}${Utils.getCurrencySign(context, currency)}"
            }

            else -> {
                "${rate.replaceDot()}${Utils.getCurrencySign(context, currency)}"
            }
        }
    }

    /**
     * True only when both sides share a gate and the destination's currency list contains the
     * source currency; a null list returns false.
     */
    fun isIdenticalGate(
        source: PaymentMethodProps,
        dest: PaymentMethodProps
    ): Boolean {
        if (source.gate == dest.gate) {
            dest.currencies?.let { currencies ->
                if (currencies.contains(source.currencyCode)) {
                    return true
                }

            }
        }
        return false
    }
}
