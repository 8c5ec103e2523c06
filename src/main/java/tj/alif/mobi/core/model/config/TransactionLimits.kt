/*
 * Describes one limit: its monthly amount, spent and left, display text, currency, the source and
 * destination gates and types it covers, and its per-transfer bounds.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class TransactionLimits(
    val monthlyAmount: Double,
    val monthlySpent: Double,
    val monthlyLeft: Double,
    val title: String,
    val description: String,
    val show: Boolean,
    val currency: String,
    val maxAmount: Double = 0.0,
    val minAmount: Double = 0.0,
    val sourceAccountGate: String?,
    val sourceAccountType: String?,
    val destAccountGate: String? = "",
    val destAccountType: String? = "",
    val operationType: String? = "",
    val isNextMonthLimit: Boolean = false,
    val bonusPercentage: Int? = null
)
