/*
 * Pairs a numeric code and message with a payload that may be null.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep

@Keep
data class InvoiceQRPaymentModel(
    val code: Int,
    val message: String,
    val payload: InvoiceQRPaymentPayload?
)
