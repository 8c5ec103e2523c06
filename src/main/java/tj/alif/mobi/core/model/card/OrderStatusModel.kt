/*
 * Pairs a numeric code and a message with a non-null status payload, and @Keep keeps it from
 * shrinking.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class OrderStatusModel(
    val code: Int,
    val message: String,
    val payload: OrderStatusPayload,
)
