/*
 * Describes one serializable item with an integer amount and id and a Long price.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class InvoiceQRPaymentItem(
    val amount: Int,
    val id: Int,
    val name: String,
    val price: Long,
    val type: String,
) : Serializable
