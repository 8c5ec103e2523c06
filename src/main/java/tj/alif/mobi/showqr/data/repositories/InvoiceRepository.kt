/*
 * Declares suspend calls that fetch an invoice's QR payment details by its id and that pay an
 * invoice.
 */
package tj.alif.mobi.showqr.data.repositories

import tj.alif.mobi.core.model.installment.invoice.CreateCreditModel
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.invoice.InvoicePayRequest

interface InvoiceRepository {

    suspend fun getInvoice(inVoiceId: String): InvoiceQRPaymentPayload?

    suspend fun payInvoice(
        invoicePayRequest: InvoicePayRequest
    ):CreateCreditModel?

}
