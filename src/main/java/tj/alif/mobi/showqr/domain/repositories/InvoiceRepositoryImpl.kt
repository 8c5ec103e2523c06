/*
 * Backs invoice lookups and payments with the installment API. getInvoice wraps the id in a JSON
 * body and unwraps the payload, while payInvoice passes the request object through unchanged and
 * returns the whole response body.
 */
package tj.alif.mobi.showqr.domain.repositories

import javax.inject.Inject
import okhttp3.RequestBody
import org.json.JSONObject
import tj.alif.mobi.core.model.installment.invoice.CreateCreditModel
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.invoice.InvoicePayRequest
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.InstallmentMainApi
import tj.alif.mobi.showqr.data.repositories.InvoiceRepository

class InvoiceRepositoryImpl @Inject constructor(
    private val installmentApi: InstallmentMainApi
) : InvoiceRepository {

    override suspend fun getInvoice(inVoiceId: String): InvoiceQRPaymentPayload? {
        var obj = JSONObject()
        // The body key is "invoiceID", spelled differently from the parameter.
        obj.put("invoiceID", inVoiceId)
        var body: RequestBody = obj.toJsonRequestBody()


        val response =  installmentApi.getActiveInvoiceQRPaymentAsync(body).await().body()

        // A null response body yields null rather than an exception, so callers must handle a
        // missing invoice.
        return response?.payload
    }

    override suspend fun payInvoice(
        invoicePayRequest: InvoicePayRequest
    ): CreateCreditModel? {
        // Unlike getInvoice, this returns the response body itself with no payload unwrapping.
        return installmentApi.invoicePay(invoicePayRequest).await().body()
    }

}
