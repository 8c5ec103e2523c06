/*
 * Reports a failed active invoice QR payment request by emitting an Error resource built from the
 * throwable's message.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload

internal suspend fun FlowCollector<Resource<InvoiceQRPaymentPayload>>.handleActiveInvoiceQRPaymentError(
    e: Throwable
) {
    // A null message becomes the text "null" through toString.
    emit(Resource.Error(e.message.toString()))
}
