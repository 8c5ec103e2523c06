/*
 * Computes the commission on a transfer amount, which is the receiver, from a tariff payload.
 * While the amount stays within the periodical monthly remainder, a zero-argument percent tariff
 * applies. Above that remainder, the first range whose from..to contains the amount is used. The
 * chosen tariff sets commissionAmount and commType, and the total is the amount plus the
 * commission plus additional. Without a payload or a matching range, only totalAmount is set.
 */
package tj.alif.mobi.core.ui.helpers

import android.content.Context
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.Commission
import tj.alif.mobi.core.model.config.TransactionTypePayload
import tj.alif.mobi.core.model.enums.CommissionType
import tj.alif.mobi.core.model.payment.CommissionData

/**
 * Рассчитывает общую сумму с учётом комиссии по тарифу [commissionData].
 * Исходная сумма перевода — получатель функции.
 *
 * @param context         для форматирования единицы
 * @param commissionData  объект с тарифом комиссии
 * @param currencyCode    код валюты для обозначения в UI
 */
fun Double.commissionCalculator(
    context: Context,
    commissionData: TransactionTypePayload?,
    currencyCode: String = Currency.UZS.code,
): CommissionData {
    var commission = CommissionData(totalAmount = this)
    if (commissionData == null) {
        return commission
    }
    // Missing periodical data counts as a zero remainder, so any positive amount goes to the range
    // lookup; a remainder of -1.0 skips the lookup.
    val monthlyLimit = commissionData.periodicalCommission?.monthlyLeft ?: 0.0
    var commissionWatcher: Commission? = Commission(
        CommissionType.PERCENT.value, 0.0, 0.0, 0.0, 0.0
    )

    // сверх месячного остатка действует тариф по диапазону суммы
    if (this > monthlyLimit && monthlyLimit != -1.0) {
        // Cleared so that an amount matching no range leaves the commission fields at their
        // defaults.
        commissionWatcher = null
        val commissions = commissionData.commissions
        if (commissions != null) {
            for (item in commissions) {
                // Bounds are inclusive, and the first matching range wins.
                if (this in item.from..item.to) {
                    commissionWatcher = item
                    break
                }
            }
        }
    }


    if (commissionWatcher != null) {
        var commType = Utils.getCurrencySign(context, currencyCode)
        val additional =
            commissionWatcher.additional

        val sum = if (commissionWatcher.type == CommissionType.PERCENT.value) {
            // Percent tariff: a value of 1.5 on 1000 gives 15, and with additional 2 the sum is
            // 1017.
            commission = commission.copy(
                commissionAmount = commissionWatcher.value * this / 100,
                commType = "%"
            )
            this + commission.commissionAmount + additional

        } else {
            commission = commission.copy(
                commissionAmount = commissionWatcher.value, commType = run {
                    // A fixed tariff above zero is labelled with the currency sign; a zero one is
                    // labelled with "%".
                    if (commissionWatcher.value > 0.0) {
                        val unitCode = currencyCode
                        " " + Utils.getCurrencySign(context, unitCode)
                    } else {
                        "%"
                    }
                }
            )
            this + commissionWatcher.value + additional
        }

        // Total commission includes additional, so it equals the sum minus the original amount.
        val totalCommission = commission.commissionAmount + additional
        commission = commission.copy(
            totalAmount = sum,
            additional = additional,
            totalCommission = totalCommission,
            commissionValue = commissionWatcher.value
        )
    }
    return commission
}
