package tj.alif.mobi.installment.data.models.invoice

import java.io.Serializable
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentItem

/**
 * The figures of a credit just made from a QR invoice, handed to the success page through the saved
 * state: the term in months, the payment day and the last payment's date, the totals and the invoice's goods.
 */
data class CreditSuccessPageData(
    val duration: Int?,
    val dayOfMonth: Int?,
    val dayOfLastPayment: String?,
    val totalAmount: Long?,
    val amountPerMonth: Long?,
    val commission: Int?,
    val transactionId: String,
    val items: List<InvoiceQRPaymentItem>?,
) : Serializable {
    val durationInstallment: Int? get() = duration
    val dateNextPaymentFull: String? get() = dayOfLastPayment
    val monthlyPaymentAmount: Long? get() = amountPerMonth
    val invoiceItems: List<InvoiceQRPaymentItem> get() = items.orEmpty()
}
