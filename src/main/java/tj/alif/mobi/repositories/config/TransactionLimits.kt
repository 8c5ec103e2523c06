/*
 * Trimmed limit record: monthly cap, spent and left, per-transaction maximum, source gate, display
 * text, currency and a show flag.
 */
package tj.alif.mobi.repositories.config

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
    val maxAmount: Double,
    val sourceAccountGate: String,

    )
