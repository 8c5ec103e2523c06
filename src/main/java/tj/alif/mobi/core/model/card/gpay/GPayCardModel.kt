/*
 * Response wrapper holding a status code and message, with payload null when absent.
 */
package tj.alif.mobi.core.model.card.gpay

import androidx.annotation.Keep

@Keep
data class GPayCardModel(
    val code: Int,
    val message: String,
    val payload: GPayCardPayload?,
)
