/*
 * Describes a payment by provider, invoice and price text, with an optional VisaOrder id.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class PaymentInfo(
    val providerId: Int,
    val invoiceId: Int,
    val price: String,
    val visaOrderID: Int?
)
