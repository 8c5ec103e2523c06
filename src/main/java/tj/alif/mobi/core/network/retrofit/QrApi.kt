/*
 * Two QR lookups: an EMV QR query from a raw body, and a lookup by id under oldQr. PaymentApi
 * declares the same paths and types.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.payment.NewQRModel
import tj.alif.mobi.core.model.payment.QRModel

interface QrApi {
    @POST("mobi/v1/qr/info")
    fun getEmvQRDataAsync(@Body body: RequestBody): Deferred<Response<NewQRModel>>

    @GET("mobi/v1/oldQr/{id}")
    fun getQRDataAsync(@Path("id") path: String): Deferred<Response<QRModel>>
}
