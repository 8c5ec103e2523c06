/*
 * Declares the Retrofit HTTP endpoints for payments, account checks, payment methods, top-ups, QR
 * payments and tranches. Every call except the QR lookup takes a prebuilt RequestBody. Each
 * returns a Deferred that wraps Retrofit's Response, so callers read the status code and error
 * body themselves.
 */
package tj.alif.mobi.repositories.payment

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {

    @POST("payment/pay")
    fun paymentAsync(
        @Body body: RequestBody
    ): Deferred<Response<PaymentModel>>

    @POST("payment/check")
    fun checkAccountAsync(
        @Body body: RequestBody
    ): Deferred<Response<CheckAccount>>

    @POST("paymentMethods")
    fun paymentMethodsAsync(
        @Body body: RequestBody
    ): Deferred<Response<PaymentMethodModel>>

    @POST("topup")
    fun paymentTopUpAsync(
        @Body body: RequestBody
    ): Deferred<Response<TransferRespModel>>

    /**
     * Because the path is declared with encoded = true, the method string is inserted without
     * percent-escaping, so a value containing slashes spans several path segments.
     */
    @POST("{method}")
    fun qrPaymentAsync(
        @Path(value = "method", encoded = true) method: String,
        @Body request: RequestBody
    ): Deferred<Response<QRPaymentModel>>

    @GET("oldQr/{id}")
    fun getQRDataAsync(
        @Path("id") id: String
    ): Deferred<Response<QRModel>>

    /**
     * Overloads paymentAsync by argument count; here the method value is percent-escaped and the
     * reply parses as TransferRespModel, not PaymentModel.
     */
    @POST("transfer/{method}")
    fun paymentAsync(
        @Path("method") method: String,
        @Body body: RequestBody
    ): Deferred<Response<TransferRespModel>>

    @POST("tranches")
    fun getTranchesAsync(@Body model: RequestBody): Deferred<Response<TrancheModel>>
}
