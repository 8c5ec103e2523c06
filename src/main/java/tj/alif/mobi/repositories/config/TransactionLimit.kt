/*
 * One limit rule between source and destination account type and gate: per-transaction min and
 * max, monthly cap with spent and left, display text, currency.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class TransactionLimit(

    val operationType: String,
    val sourceAccountType: String,
    val sourceAccountGate: String,

    val destAccountType: String,
    val destAccountGate: String,

    val minAmount: Double,
    val maxAmount: Double,

    val monthlyAmount: Double,
    val monthlySpent: Double,
    val monthlyLeft: Double,

    val title: String,
    val description: String,

    val currency: String

)
