/*
 * Pairs a response code and message with a non-null PaymentInfo.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class PaymentPayload (
    val code: Int,
    val message: String,
    val payload: PaymentInfo
)
