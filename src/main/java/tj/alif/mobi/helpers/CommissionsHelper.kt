/*
 * Looks up the commission rule for a transfer between two payment methods in one currency and
 * turns it into display strings. getCommission first finds the matching transaction type, then
 * picks an amount tier. When a periodical commission applies, it first lowers the amount by a
 * monthly allowance. The chosen Commission is applied as a percentage or a fixed fee plus an
 * optional additional charge, and the results are written into a fresh CommissionResult. If no
 * type or tier matches, a zero-percent result holding the raw amount is returned.
 */
package tj.alif.mobi.helpers

import tj.alif.mobi.helpers.enums.CommissionType
import tj.alif.mobi.helpers.enums.Currency
import tj.alif.mobi.repositories.config.Commission
import tj.alif.mobi.repositories.config.PeriodicalCommissionModel
import tj.alif.mobi.repositories.config.TransactionLimit
import tj.alif.mobi.repositories.config.TransactionTypePayload
import tj.alif.mobi.repositories.payment.PaymentMethodProps
import tj.alif.mobi.utils.Utils.Companion.getCurrencySign
import tj.alif.mobi.utils.Utils.Companion.removeTailZeros
import tj.alif.mobi.utils.replaceDot
import tj.alif.mobi.utils.round

object CommissionsHelper {

	/**
	 * A periodical commission counts only when its type is non-empty and its limit is non-zero;
	 * otherwise tiers are matched on the full amount.
	 */
	private fun hasPeriodical(model: PeriodicalCommissionModel) =
		model.type.isNotEmpty() && model.limit != 0.0

		fun getCommission(
		sourceMethod: PaymentMethodProps,
		localCommissions: List<TransactionTypePayload>?,
		destMethod: PaymentMethodProps,
		amount: Double = 0.0,
		currency: String? = Currency.TJS.code,
		limit: TransactionLimit? = null,
	): CommissionResult {
		// All six gate, method and account-method-type fields must match, and so must the
		// currency, ignoring case; the first such entry wins. A null currency throws at the !!
		// once an entry matches on the other fields.
		val foundTransactionType = localCommissions?.find { item ->
			sourceMethod.method == item.sourceAccountType && sourceMethod.gate == item.sourceAccountGate
					&& destMethod.method == item.destAccountType && destMethod.gate == item.destAccountGate
					&& sourceMethod.accountMethodType == item.sourceAccountMethodType
					&& destMethod.accountMethodType == item.destAccountMethodType
					&& currency!!.equals(item.currency, true)
		}

		val commissionResult = CommissionResult()
		if (foundTransactionType != null) {
			val periodical = foundTransactionType.periodicalCommission

			var amount1 = amount
			var commissionModel = if (!hasPeriodical(periodical)) {
				// Tier bounds are inclusive at both ends, so an amount on a shared boundary takes
				// the earlier-listed tier. An amount outside every tier gives null, which leads to
				// the zero result below.
				foundTransactionType.commissions?.find { amount1 >= it.from && amount1 <= it.to }
			} else {
				// если limit не null, проверяем ежемес лимит
				if (limit != null) {
					// A monthlyLeft of -1.0 takes this branch for any non-negative amount and
					// subtracts the periodical limit instead, e.g. amount 1500 with limit 1000
					// leaves 500 to price.
					if (amount1 > limit.monthlyLeft && limit.monthlyLeft == -1.0) {
						amount1 -= periodical.limit
						foundTransactionType.commissions?.find {
							amount1 >= it.from && amount1 <= it.to
						}
					} else if (amount1 > limit.monthlyLeft && limit.monthlyLeft != -1.0) {
						// Only the part above what is left this month is priced: amount 1500 with
						// 1000 left is priced as 500.
						amount1 -= limit.monthlyLeft
						foundTransactionType.commissions?.find {
							amount1 >= it.from && amount1 <= it.to
						}
					} else {
						// The amount fits within the remaining monthly allowance, so a
						// percent-typed Commission with all other arguments zero yields no fee.
						Commission(CommissionType.PERCENT.value, 0.0, 0.0, 0.0, 0.0)
					}
				} else {
					// Without limit data, a periodical type charges nothing.
					Commission(CommissionType.PERCENT.value, 0.0, 0.0, 0.0, 0.0)
				}
			}

			commissionModel?.let {
				val value = it.value
				// Negative additional charges are clamped to zero.
				val add = if (it.additional > 0) it.additional else 0.0
				val currencySign = getCurrencySign(currency)

				val fullAmount = if (it.type == CommissionType.PERCENT.value) {
					// The percentage is taken on the reduced amount1 but added to the original
					// amount: 1% of amount1 500 with amount 1500 gives perc 5 and a total of 1505
					// plus add.
					val perc = (amount1 * value) / 100
					round(amount + perc + add).apply {
						commissionResult.commWithoutSign = perc.toString().removeTailZeros()
						commissionResult.commType = "%"
					}
				} else {
					round(amount + value + add).apply {
						commissionResult.commWithoutSign = value.toString().removeTailZeros()
						// A positive fixed fee is labelled with the currency sign; a zero fee
						// falls back to the percent label.
						commissionResult.commType = if (value > 0) " $currencySign" else "%"
					}
				}

				commissionResult.totalAmount = "${fullAmount.toString().removeTailZeros().replaceDot()} $currencySign"
				commissionResult.totalAmountWithoutCurrency = fullAmount.toString().removeTailZeros().replaceDot()
				commissionResult.additional = add.toString().removeTailZeros()
				commissionResult.totalCommission = "${commissionResult.commWithoutSign.toDouble() + commissionResult.additional.toDouble()}"
					.removeTailZeros()

				// This compares against the literal "percent". Value 1, add 2 and totalCommission
				// 3 render as "1% + 2.0<sign> = 3 <sign>", because add is not trimmed here.
				commissionResult.commissionAmount = if (it.type == "percent") {
					if (value == 0.0 && add == 0.0) {
						"${value.toString().removeTailZeros().replaceDot()}%"
					} else if (value > 0.0 && add == 0.0) {
						"${value.toString().removeTailZeros().replaceDot()}% = ${commissionResult.totalCommission.replaceDot()} ${currencySign}"
					} else {
						"${value.toString().removeTailZeros().replaceDot()}% + ${add.toString()}${currencySign} = ${commissionResult.totalCommission.replaceDot()} ${currencySign}"
					}
				} else {
					// Fixed fees show only the value unless there is an additional charge, in
					// which case the sum is appended.
					if (value == 0.0 && add == 0.0) {
						"${value.toString().removeTailZeros().replaceDot()} ${currencySign}"
					} else if (value > 0.0 && add == 0.0) {
						"${value.toString().removeTailZeros().replaceDot()} ${currencySign}"
					} else {
						"${value.toString().removeTailZeros().replaceDot()} ${currencySign} + ${add.replaceDot()}${currencySign} = ${commissionResult.totalCommission.replaceDot()} ${currencySign}"
					}
				}
				return commissionResult
			}
		}

		// Reached when no transaction type or no tier matched; totalAmount and the other untouched
		// fields keep their constructor defaults.
		commissionResult.commType = "%"
		commissionResult.commissionAmount = "0${commissionResult.commType}"
		commissionResult.totalAmountWithoutCurrency = amount.toString().removeTailZeros()

		return commissionResult

	}

}
