/*
 * Carries the nullable Long id nested inside a PaymentResponse payload.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class PaymentPayload(
    val id: Long?
)
