/*
 * Defaults allow building it with no arguments: empty type, zero limit.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class PeriodicalCommissionModel(val type: String = "", val limit: Double = 0.0)
