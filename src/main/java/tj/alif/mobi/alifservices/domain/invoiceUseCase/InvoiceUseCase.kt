/*
 * Declares the invoice operations: checking an invoice by ID and paying one from JSON params, each
 * returned as a Flow of Resource, plus a provider URL lookup.
 */
package tj.alif.mobi.alifservices.domain.invoiceUseCase

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.payment.PaymentModel

interface InvoiceUseCase {
    fun checkInvoice(invoiceID: String): Flow<Resource<SimpleModel>>


    fun payInvoice(params: JSONObject): Flow<Resource<PaymentModel>>


    fun getProviderBaseUrl(): String
}
