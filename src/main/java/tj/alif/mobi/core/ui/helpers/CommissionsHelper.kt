/*
 * Works out the fee for a payment and formats the total, the fee and a readable fee breakdown into
 * a CommissionResult. Both getCommission overloads take the first TransactionTypePayload whose
 * source and destination method, gate, account method type and currency match. They then pick a
 * commission tier by amount, and hasPeriodical decides whether only the part above the remaining
 * monthly limit is charged. The Double overload computes in floating point and the String overload
 * in BigDecimal, but both fill the result fields in the same order, since totalCommission is
 * parsed back from commWithoutSign and additional. providerCommission instead reads fee ranges
 * from the provider's own commission list, and the object keeps no state between calls.
 */
package tj.alif.mobi.core.ui.helpers

import android.content.Context
import android.util.Log
import java.math.BigDecimal
import java.math.RoundingMode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.Commission
import tj.alif.mobi.core.model.config.PeriodicalCommission
import tj.alif.mobi.core.model.config.TransactionTypePayload
import tj.alif.mobi.core.model.enums.CommissionType
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProvidersPayload

object CommissionsHelper {
    /**
     * True only when the period type is present and not empty and the limit is not exactly 0.0; a
     * null type counts as empty.
     */
    private fun hasPeriodical(
        periodComm: PeriodicalCommission,
    ): Boolean {
        val period = periodComm.type ?: ""
        return period.isNotEmpty() && periodComm.limit != 0.0
    }

    /**
     * Floating-point variant; with the defaults (amount 0.0, TJS, destHasCommission false) it
     * always reaches the zero-fee fallback at the end.
     */
    fun getCommission(
        context: Context,
        sourceMethod: PaymentMethodProps,
        transactionType: List<TransactionTypePayload>?,
        destMethod: PaymentMethodProps,
        amount: Double = 0.0,
        currencyCode: String? = Currency.TJS.code,
        destHasCommission: Boolean = false
    ): CommissionResult {

        // First match wins, and the currency compare ignores case; currencyCode is
        // force-unwrapped, so a null code throws as soon as the list has an entry to test.
        val item = transactionType?.find { item ->
            sourceMethod.method == item.sourceAccountType &&
            sourceMethod.gate == item.sourceAccountGate &&
            destMethod.method == item.destAccountType &&
            destMethod.gate == item.destAccountGate &&
            sourceMethod.accountMethodType == item.sourceAccountMethodType &&
            destMethod.accountMethodType == item.destAccountMethodType &&
            currencyCode!!.equals(item.currency, true)
        }
        // Filled and returned by whichever branch applies; any path that finds no tier drops to
        // the zero-fee fallback below.
        val result = CommissionResult()

        if (item != null && destHasCommission) {

            val periodCom = item.periodicalCommission
            // A periodical commission applies only when hasPeriodical accepts it, otherwise the
            // tier is chosen by the full amount in the else branch.
            if (periodCom != null && hasPeriodical(periodCom)) {
                // Only the part above the remaining monthly limit is charged
                var newAmount = amount
                // Example: amount 500 with monthlyLeft 200 charges on newAmount 300 and looks up
                // the tier containing 300. An amount within the limit, or a monthlyLeft of -1.0,
                // gets a zero-percent commission instead.
                val comission = if (
                    amount > periodCom.monthlyLeft && periodCom.monthlyLeft != -1.0
                ) {
                    // Tier bounds are inclusive at both ends; if no tier contains the reduced
                    // amount, comission is null and the let below is skipped.
                    newAmount = amount - periodCom.monthlyLeft
                    item.commissions?.firstOrNull { comm ->
                        newAmount >= comm.from && newAmount <= comm.to
                    }
                } else Commission(
                        type = CommissionType.PERCENT.value,
                        from = 0.0,
                        to = 0.0,
                        value = 0.0,
                        additional = 0.0
                    )
                // Everything here reads newAmount only for the percent cut, while totals are built
                // on the full amount.
                comission?.let { comm ->
                    var value = comm.value
                    // Negative or zero additional fees are clamped to 0.0 so they never lower the
                    // total.
                    var additional = if (comm.additional > 0.0) comm.additional else 0.0
                    val sign = Utils.getCurrencySign(
                        context = context,
                        currencyCode = currencyCode
                    )
                    val total = if (comm.type == CommissionType.PERCENT.value) {
                        // Example: newAmount 300 at value 1.5 gives p = 4.5, and with amount 500
                        // and additional 2 the total before round() is 506.5.
                        val p = newAmount * value / 100
                        (amount + p + additional).round().also {
                            result.commWithoutSign = Utils.removeTailZeros(p.toString())
                            result.commType = "%"
                        }
                    } else {
                        (amount + value + additional).round().also {
                            result.commWithoutSign = Utils.removeTailZeros(value.toString())
                            // A fixed fee of zero or less is labelled with "%" rather than a
                            // currency sign.
                            if (value > 0) {
                                result.commType = " " + Utils.getCurrencySign(
                                    context = context,
                                    currencyCode = sign
                                )
                            } else result.commType = "%"
                        }
                    }
                    // The same rounded total is formatted twice, once with the currency sign and
                    // once without it.
                    result.totalAmount = Utils.removeTailZeros(total.toString())
                        .replaceDot() + " " + sign
                    result.totalAmountWithoutCurrency = Utils.removeTailZeros(total.toString())
                        .replaceDot()

                    result.additional = Utils.removeTailZeros(additional.toString())
                    // Rebuilt from the already formatted strings, so commWithoutSign and
                    // additional must be assigned before this line.
                    result.totalCommission = Utils.removeTailZeros(
                        (
                            result.commWithoutSign.toDouble() +
                                result.additional.toDouble()
                            ).toString()
                    )

                    // Builds the breakdown text, for example value 1.5 with no additional gives
                    // the percent, then "% = ", then the total commission and sign; with an
                    // additional fee that fee is inserted between them.
                    if (comm.type == "percent") {
                        if (value == 0.0 && additional == 0.0) {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString()).replaceDot() + "%"
                        } else if (value > 0 && additional == 0.0) {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString())
                                    .replaceDot() + "% = " + result
                                    .totalCommission.replaceDot() + " " + sign
                        } else {
                            // Reached when additional is positive, and also when value is zero or
                            // negative while additional is zero, which produces a "+ 0" style
                            // breakdown.
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString())
                                    .replaceDot() + "% + " + result.additional.replaceDot() + sign +
                                    " = " + result.totalCommission.replaceDot() + " " + sign
                        }
                    } else {
                        // For fixed fees the first two cases give the same text, the fee value
                        // followed by the sign.
                        if (value == 0.0 && additional == 0.0) {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString())
                                    .replaceDot() + " " + sign
                        } else if (value > 0 && additional == 0.0) {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString())
                                    .replaceDot() + " " + sign
                        } else {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString())
                                    .replaceDot() + " " + sign + " + " + additional
                                    .replaceDot() + sign + " = " + result
                                    .totalCommission.replaceDot() + " " + sign
                        }
                    }
                    // Returning here skips the zero-fee fallback; a missing tier falls out of let
                    // and reaches it instead.
                    return result
                }
            } else {
                // Without a periodical commission the tier is matched on the full amount with
                // inclusive bounds, and the first matching tier is used.
                item.commissions?.find { comm ->
                    amount >= comm.from && amount <= comm.to
                }?.let { comm ->
                    var value = comm.value
                    var additional = if (comm.additional > 0.0) comm.additional else 0.0
                    val sign = Utils.getCurrencySign(
                        context = context,
                        currencyCode = currencyCode
                    )
                    // Same arithmetic as the periodical branch, except the percent cut is taken on
                    // the whole amount.
                    val total = if (comm.type == CommissionType.PERCENT.value) {
                        val p = amount * value / 100
                        (amount + p + additional).round().also {
                            result.commWithoutSign = Utils.removeTailZeros(p.toString())
                            result.commType = "%"
                        }
                    } else {
                        (amount + value + additional).round().also {
                            result.commWithoutSign = Utils.removeTailZeros(value.toString())
                            if (value > 0) {
                                result.commType =
                                    " " + Utils.getCurrencySign(context = context, currencyCode = sign)
                            } else result.commType = "%"
                        }
                    }
                    // Formatting and breakdown below repeat the periodical branch field for field,
                    // so a change to one branch needs the same change in the other.
                    result.totalAmount = Utils.removeTailZeros(total.toString()).replaceDot() + " " + sign
                    result.totalAmountWithoutCurrency =
                        Utils.removeTailZeros(total.toString()).replaceDot()
                    result.additional = Utils.removeTailZeros(additional.toString())
                    result.totalCommission = Utils.removeTailZeros(
                        (result.commWithoutSign.toDouble() + result.additional.toDouble()).toString()
                    )
                    if (comm.type == "percent") {
                        if (value == 0.0 && additional == 0.0) {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString()).replaceDot() + "%"
                        } else if (value > 0 && additional == 0.0) {
                            result.commissionAmount = Utils.removeTailZeros(value.toString()).replaceDot() +
                                "% = " + result.totalCommission.replaceDot() + " " + sign
                        } else {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString()).replaceDot() +
                                    "% + " + result.additional.replaceDot() + sign +
                                    " = " + result.totalCommission.replaceDot() + " " + sign
                        }
                    } else {
                        if (value == 0.0 && additional == 0.0) {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString()).replaceDot() + " " + sign
                        } else if (value > 0 && additional == 0.0) {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString()).replaceDot() + " " + sign
                        } else {
                            result.commissionAmount =
                                Utils.removeTailZeros(value.toString()).replaceDot() + " " + sign + " + " + additional.replaceDot() + sign +
                                " = " + result.totalCommission.replaceDot() + " " + sign
                        }
                    }
                    // A tier was found, so the fallback is skipped.
                    return result
                }
            }

        }
        // Fallback for no matching transaction type, destHasCommission false, or no tier covering
        // the amount; totalAmount and the other fields keep their CommissionResult defaults.
        result.commType = "%"
        result.commissionAmount = "0${result.commType}"
        result.totalAmountWithoutCurrency = Utils.removeTailZeros(amount.toString())
        return result
    }

    /**
     * Fee lookup for provider payments, independent of transaction types; any exception inside
     * returns whatever was filled in so far.
     */
    fun providerCommission(
        context: Context,
        amount: Double,
        provider: ProvidersPayload,
        selectedMethod: PaymentMethodProps
    ): CommissionResult {

        val result = CommissionResult()

        try {
            // A commission for the exact payment method is preferred, and the "any" entry is used
            // only when none matches.
            val item = provider.commissions?.find { comm ->
                comm.paymentMethod == selectedMethod.method
            } ?: provider.commissions?.find { comm ->
                comm.paymentMethod == "any"
            }
            // Defaults filled before the fee lookup, so an exception after this point still
            // returns a zero-percent result with the raw amount.
            result.totalAmount = amount.toString()
            result.commissionAmount = "0%"
            result.commWithoutSign = "0.0"
            // Fee ranges are inclusive at both ends, and the first range containing the amount
            // wins.
            val fee = item?.fee?.find { pFee ->
                amount <= pFee.totalTo && pFee.totalFrom <= amount
            }
            fee?.let {
                // The percent cut rounded by toFixed(2); only the percent branch uses it.
                val amountConvert = (((fee.percent * amount) / 100.0).toFixed(2))
                // A positive fixed fee takes precedence, so a fee with both fixed and percent
                // parts charges only the fixed part.
                if (fee.fixed > 0.0) {
                    result.totalAmount = (amount + fee.fixed).toString()
                    result.commissionAmount =
                        Utils.currencyFormatter(
                            context = context,
                            amount = fee.fixed.toString(),
                            currencyCode = provider.currency.toString()
                        )
                } else if (fee.percent > 0.0) {
                    // Example: amount 200 at 1.5 percent gives totalAmount "203.0"; the total here
                    // is not rounded, unlike amountConvert.
                    result.totalAmount = (amount + ((fee.percent * amount) / 100)).toString()
                    result.commissionAmount =
                        "${
                        Utils.removeTailZeros(fee
                            .percent.toString())
                        }% = ${
                        Utils.removeTailZeros(
                            amountConvert.toString()
                        ).replace(".", ",")
                        } ${Utils.getCurrencySign(context, provider.currency ?: "tjs")}"
                    // Only the percent branch overwrites the "0.0" placeholder set above.
                    result.commWithoutSign = amountConvert.toString()
                }
                // Returned even when the fee has neither a positive fixed nor a positive percent
                // part, leaving the zero defaults.
                return result
            }
        } catch (e: Exception) {
            // Swallows the failure and returns the partly filled result rather than the formatted
            // fallback below.
            return result
        }

        // No matching fee range: unlike the early defaults, the total here is formatted in the
        // selected method's currency.
        return CommissionResult(
            commissionAmount = "0%",
            totalAmount = Utils.currencyFormatter(
                context = context,
                amount = amount.toString(),
                currencyCode = selectedMethod.currencyCode
            )
        )
    }

    /**
     * BigDecimal variant of the Double overload; amount must be a numeric string, or each
     * BigDecimal(amount) throws NumberFormatException.
     */
    fun getCommission(
        context: Context,
        sourceMethod: PaymentMethodProps,
        transactionType: List<TransactionTypePayload>?,
        destMethod: PaymentMethodProps,
        amount: String,
        currencyCode: String?,
        destHasCommission: Boolean
    ): CommissionResult {

        // Same matching rule as the Double overload, including the force-unwrapped currency code.
        val item = transactionType?.find { item ->
            sourceMethod.method == item.sourceAccountType &&
            sourceMethod.gate == item.sourceAccountGate &&
            destMethod.method == item.destAccountType &&
            destMethod.gate == item.destAccountGate &&
            sourceMethod.accountMethodType == item.sourceAccountMethodType &&
            destMethod.accountMethodType == item.destAccountMethodType &&
            currencyCode!!.equals(item.currency, true)
        }
        val result = CommissionResult()

        if (item != null && destHasCommission) {
            val periodicalCommission: PeriodicalCommission? = item.periodicalCommission
            var comission: Commission? = null
            // Holds the amount the percent cut is taken on; it stays the full amount unless the
            // monthly limit is exceeded.
            var amountBigDecimalForCalculate = BigDecimal(amount)

            when {
                periodicalCommission != null && hasPeriodical(periodicalCommission) -> {
                    // monthlyLeft is converted through its string form so the compare uses its
                    // printed decimal value rather than the exact binary double.
                    if (BigDecimal(amount) > BigDecimal(periodicalCommission.monthlyLeft.toString()) &&
                        periodicalCommission.monthlyLeft != -1.0) {

                        // Example: amount "500" with monthlyLeft 200.0 leaves 300.0 to be charged.
                        amountBigDecimalForCalculate = BigDecimal(amount).subtract(
                            BigDecimal(periodicalCommission.monthlyLeft.toString())
                        )

                        // Inclusive tier bounds compared as BigDecimal; no match leaves comission
                        // null and leads to the fallback.
                        comission = item.commissions?.find { comm ->
                            amountBigDecimalForCalculate >= BigDecimal(comm.from.toString()) &&
                                    amountBigDecimalForCalculate <= BigDecimal(comm.to.toString())
                        }
                    } else {
                        // Within the monthly limit the fee is a zero percent commission, so the
                        // total equals the amount.
                        comission = Commission(
                            type = CommissionType.PERCENT.value,
                            from = 0.0,
                            to = 0.0,
                            value = 0.0,
                            additional = 0.0
                        )
                    }
                }
                else -> {
                    // No periodical commission: the tier is chosen by the full amount.
                    comission = item.commissions?.find { comm ->
                        amountBigDecimalForCalculate >= BigDecimal(comm.from.toString()) &&
                                amountBigDecimalForCalculate <= BigDecimal(comm.to.toString())
                    }
                }
            }

            Log.v("tag", amount)

            comission?.let { currentComission: Commission ->
                val value = currentComission.value
                // Negative additional fees are clamped to 0.0, as in the Double overload.
                val additional: Double = if (currentComission.additional > 0.0) currentComission.additional else 0.0
                val sign = Utils.getCurrencySign(
                    context = context,
                    currencyCode = currencyCode
                )

                var total: BigDecimal? = null
                if (currentComission.type == CommissionType.PERCENT.value) {
                    val value5 = amountBigDecimalForCalculate.multiply(BigDecimal(value.toString()))
                    // Dividing by 100 always terminates, so the exact quotient is kept. For
                    // example, "10" × "1.5" gives 15.0, and dividing by 100 gives 0.15.
                    val p: BigDecimal = value5.divide(BigDecimal(100))

                    // The percent total keeps whatever scale the sum produces, for example "10"
                    // plus 0.15 plus "0.0" gives 10.15, with no rounding applied.
                    total = BigDecimal(amount)
                        .add(p)
                        .add(BigDecimal(additional.toString()))

                    result.commWithoutSign = Utils.removeTailZeros(p.toString())
                    result.commType = "%"

                } else {
                    Log.v("tag", "$value $additional")
                    result.commWithoutSign = Utils.removeTailZeros(value.toString())
                    // Fixed totals are rounded to two places half-even, for example "10.125" with
                    // value 1.0 gives 11.1250, which becomes 11.12.
                    total = BigDecimal(amount).add(BigDecimal(value.toString())).add(BigDecimal(additional.toString())).setScale(2, RoundingMode.HALF_EVEN)

                    if (value > 0) {
                        result.commType =
                            " " + Utils.getCurrencySign(context = context, currencyCode = sign)
                    } else result.commType = "%"
                }

                // BigDecimal's string form is formatted here, so the scale set above shows up
                // before removeTailZeros trims it.
                result.totalAmount = Utils.removeTailZeros(total.toString()).replaceDot() + " " + sign
                result.totalAmountWithoutCurrency =
                    Utils.removeTailZeros(total.toString()).replaceDot()
                result.additional = Utils.removeTailZeros(additional.toString())
                // Summed as doubles from the formatted strings, so this figure is not
                // BigDecimal-exact.
                result.totalCommission = Utils.removeTailZeros(
                    (
                        result.commWithoutSign.toDouble() +
                            result.additional.toDouble()
                        ).toString()
                )

                // Breakdown text follows the same three cases as the Double overload.
                if (currentComission.type == "percent") {
                    if (value == 0.0 && additional == 0.0) {
                        result.commissionAmount =
                            Utils.removeTailZeros(value.toString()).replaceDot() + "%"
                    } else if (value > 0 && additional == 0.0) {
                        result.commissionAmount = Utils.removeTailZeros(value.toString()).replaceDot() +
                            "% = " + result.totalCommission.replaceDot() + " " + sign
                    } else {
                        result.commissionAmount =
                            Utils.removeTailZeros(value.toString()).replaceDot() +
                                "% + " + result.additional.replaceDot() + sign +
                                " = " + result.totalCommission.replaceDot() + " " + sign
                    }
                } else {
                    if (value == 0.0 && additional == 0.0) {
                        result.commissionAmount =
                            Utils.removeTailZeros(value.toString()).replaceDot() + " " + sign
                    } else if (value > 0 && additional == 0.0) {
                        result.commissionAmount =
                            Utils.removeTailZeros(value.toString()).replaceDot() + " " + sign
                    } else {
                        // Reached with a positive additional fee, or with a zero or negative
                        // value; the additional amount is printed directly from the double.
                        result.commissionAmount =
                            Utils.removeTailZeros(value.toString()).replaceDot() + " " + sign + " + " + additional.replaceDot() + sign +
                            " = " + result.totalCommission.replaceDot() + " " + sign
                    }
                }
                // A commission was chosen, so the fallback is skipped.
                return result
            }
        }
        result.commType = "%"
        result.commissionAmount = "0${result.commType}"
        // The fallback keeps the caller's amount string, trimmed of trailing zeros, as the total
        // without currency.
        result.totalAmountWithoutCurrency = Utils.removeTailZeros(amount)
        return result
    }
}
