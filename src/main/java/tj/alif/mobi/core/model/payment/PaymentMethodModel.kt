/*
 * Holds a code, a message and a payment method payload that may be null.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class PaymentMethodModel(
    var code: Int,
    var message: String,
    var payload: PaymentMethodPayload?
)
