/*
 * Drops a Throwable for a flow of invoice calculator lists without emitting anything, so
 * collectors get no value from this call.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.invoice.InvoiceCalculatorData

private suspend fun FlowCollector<Resource<List<InvoiceCalculatorData>>>.ignoreInvoiceQrPaymentError(e: Throwable) =
    Unit
