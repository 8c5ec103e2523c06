/*
 * Pairs an integer result code with an optional message and PaymentPayload.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class PaymentResponse(
    val code: Int,
    val message: String?,
    val payload: PaymentPayload?
)
