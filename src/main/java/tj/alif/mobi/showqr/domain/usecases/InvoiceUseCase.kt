/*
 * Declares fetching an invoice by its id and paying an invoice, with each result wrapped in
 * ResultData and delivered through a Flow.
 */
package tj.alif.mobi.showqr.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.invoice.InvoicePayRequest

interface InvoiceUseCase {
    fun getInvoice(inVoiceId: String): Flow<ResultData<InvoiceQRPaymentPayload>>
    fun payInVoice(payRequest: InvoicePayRequest): Flow<ResultData<Unit>>
}
