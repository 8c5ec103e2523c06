/*
 * Describes one commission band: its type, a from–to range, a value and an additional amount.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class Commission(
    val type: String,
    val from : Double,
    val to : Double,
    val value : Double,
    val additional : Double
)
