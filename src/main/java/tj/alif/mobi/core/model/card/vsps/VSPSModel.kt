/*
 * Wraps a response code, message and nullable list of payments, each holding merchants.
 */
package tj.alif.mobi.core.model.card.vsps

import androidx.annotation.Keep

@Keep
data class VSPSModel(
    val code: Int?,
    val message: String?,
    val payload: List<Payment>?
)
