/*
 * Two invoice calls: a check by invoice id, and an order creation from a raw body. PaymentApi
 * declares both endpoints with the same paths and types.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.payment.PaymentModel

interface PayInvoiceApi {
    @GET("mobi/v1/invoice/check/{invoiceID}")
    fun checkInvoiceAsync(@Path("invoiceID") id: String): Deferred<Response<SimpleModel>>

    @POST("mobi/v1/invoice/createOrder")
    fun payInvoiceAsync(@Body body: RequestBody): Deferred<Response<PaymentModel>>
}
