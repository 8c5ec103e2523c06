/*
 * Holds a currency limit; only currency and monthlyLeft are publicly readable.
 */
package tj.alif.mobi.core.model.common

data class TransactionLimitData(
    private val title: String,
    val currency: String,
    private val monthlyAmount: Double,
    private val monthlySpent: Double,
    val monthlyLeft: Double
)
