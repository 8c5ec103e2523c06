/*
 * Defaults let it be built with no arguments: null type, all three amounts zero.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class PeriodicalCommission (
    val type: String? = null,
    val limit: Double = 0.0,
    val monthlySpent: Double = 0.0,
    val monthlyLeft: Double = 0.0
)
