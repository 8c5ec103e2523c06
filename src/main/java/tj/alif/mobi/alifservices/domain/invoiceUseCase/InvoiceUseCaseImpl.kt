/*
 * Implements the invoice use case by passing checks and payments to InvoiceRepository and reading
 * a stored URL from SharedPreferences.
 */
package tj.alif.mobi.alifservices.domain.invoiceUseCase

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.alifservices.data.invoice.InvoiceRepository
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.payment.PaymentModel

class InvoiceUseCaseImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val invoiceRepository: InvoiceRepository
) : InvoiceUseCase {
    override fun checkInvoice(invoiceID: String): Flow<Resource<SimpleModel>> {
        // flowOn moves the repository flow's upstream work onto the IO dispatcher, while
        // collectors keep their own context.
        return invoiceRepository.checkInvoice(invoiceID).flowOn(Dispatchers.IO)
    }

    override fun getProviderBaseUrl(): String {
       // Reads the providersImgUrl preference and substitutes an empty string when it is null, so
       // callers always get a non-null String.
       return sharedPreferences.providersImgUrl ?: ""
    }


    override fun payInvoice(params: JSONObject): Flow<Resource<PaymentModel>> {
        // Same IO dispatcher shift as checkInvoice; params goes straight to the repository.
        return invoiceRepository.payInvoice(params).flowOn(Dispatchers.IO)
    }

}
