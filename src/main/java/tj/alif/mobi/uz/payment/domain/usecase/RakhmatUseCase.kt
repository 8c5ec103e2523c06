/*
 * Declares invoice lookup and invoice payment, each taking a raw JSONObject body and emitting a
 * ResultData; the payment result carries only Unit.
 */
package tj.alif.mobi.uz.payment.domain.usecase

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload

interface RakhmatUseCase {
    fun getInvoiceInfo(body: JSONObject): Flow<ResultData<InvoiceQRPaymentPayload>>
    fun payInvoice(body: JSONObject): Flow<ResultData<Unit>>
}
