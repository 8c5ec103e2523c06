/*
 * Plain immutable record of three integers: id, duration and commission.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class Conditions(
    val id: Int,
    val duration: Int,
    val commission: Int
)
