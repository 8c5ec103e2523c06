/*
 * Order summary whose field names, including the capitalized DeliveryId, are kept from shrinking
 * by @Keep.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class OrderInfo(
    val DeliveryId: Int,
    val cardType: String,
    val delivery: Boolean,
    val firstName: String,
    val lastName: String
)
