/*
 * Wraps each invoice API call in a cold flow that emits exactly one Resource. checkInvoice
 * succeeds only on code 200 with a payload. payInvoice maps the server's own code to Success,
 * SuccessWeb, Error or Default. The network call runs again on every collection.
 */
package tj.alif.mobi.alifservices.data.invoice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.PayInvoiceApi

class InvoiceRepositoryImpl(private val paymentApi: PayInvoiceApi) : InvoiceRepository {

    override fun checkInvoice(invoiceId: String): Flow<Resource<SimpleModel>> = flow {

        // Exceptions thrown by await() are not caught, so they end the flow and reach the
        // collector.
        val simpleModel : SimpleModel? = paymentApi.checkInvoiceAsync(invoiceId).await().body()

        if (simpleModel?.code == 200 && simpleModel.payload != null) {
            emit(Resource.Success(simpleModel))
        } else {
            // A null body or null message becomes the literal text "null" through toString() on
            // the nullable value.
            emit(Resource.Error(simpleModel?.message.toString()))
        }
    }

    override fun payInvoice(params: JSONObject): Flow<Resource<PaymentModel>> = flow {

        val response = paymentApi.payInvoiceAsync(params.toJsonRequestBody()).await()
        val paymentModel : PaymentModel? = response.body()

        // 200/202 and 203 are matched before the 1500-and-up error range. Codes in between, such
        // as 400, fall to Default. A non-2xx reply has no body: its HTTP status message is the error.
        when {
            (paymentModel == null) -> {
                emit(Resource.Error(response.message().ifEmpty { "Server error" }))
            }

            (paymentModel?.code == 200 || paymentModel?.code == 202) -> {
                emit(Resource.Success(paymentModel))
            }

            (paymentModel?.code == 203) -> {
                emit(Resource.SuccessWeb(paymentModel))
            }

            (paymentModel.code >= 1500) -> {
                emit(Resource.Error(paymentModel.message))
            }

            else -> {
                emit(Resource.Default())
            }
        }
    }
}
