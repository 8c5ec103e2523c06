/*
 * Describes one transaction type: source and destination account types, method types and gates,
 * commissions, currency and a next-month-limit flag, where every field except the flag may be
 * null.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class TransactionTypePayload(
    val id: Int?,
    val sourceAccountType: String?,
    val sourceAccountMethodType: String?,
    val sourceAccountGate: String?,
    val destAccountType: String?,
    val destAccountMethodType: String?,
    val destAccountGate: String?,
    val periodicalCommission: PeriodicalCommission?,
    val commissions: List<Commission>?,
    val currency: String?,
    val isNextMonthLimit: Boolean
)
