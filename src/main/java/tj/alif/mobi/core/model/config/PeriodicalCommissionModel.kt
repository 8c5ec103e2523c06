/*
 * Defaults give an empty type string and a zero limit when arguments are omitted.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class PeriodicalCommissionModel (
    val type: String = "",
    val limit: Double = 0.0
)
