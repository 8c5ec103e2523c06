/*
 * Declares invoice checking by id and invoice payment with a JSON body. Each result comes back as
 * a Flow of Resource instead of a bare model.
 */
package tj.alif.mobi.alifservices.data.invoice

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.payment.PaymentModel

interface InvoiceRepository {

    fun checkInvoice(invoiceId: String): Flow<Resource<SimpleModel>>

    fun payInvoice(params: JSONObject): Flow<Resource<PaymentModel>>
}
