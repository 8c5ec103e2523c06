/*
 * Declares Retrofit calls for identification: reading order info, placing an order as a multipart
 * form with images and text fields, and fetching demo screens.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import tj.alif.mobi.core.model.identification.IdentificationDemoRespModel
import tj.alif.mobi.core.model.identification.OrderCourier
import tj.alif.mobi.core.model.identification.OrderInfoModel

interface IdentificationApi {

    @GET("mobi/v1/identification/order/info")
    fun getOrderInfoAsync(): Deferred<Response<OrderInfoModel>>

    /**
     * Each image is a ready MultipartBody.Part that carries its own name and is added as given,
     * while each named RequestBody becomes a form field under that name; all six text fields are
     * required non-null values.
     */
    @Multipart
    @POST("mobi/v1/identification/order")
    fun postOrderAsync(
        @Part image: ArrayList<MultipartBody.Part>,
        @Part("address") address: RequestBody,
        @Part("city") city: RequestBody,
        @Part("convenientTime") convenientTime: RequestBody,
        @Part("landmark") landmark: RequestBody,
        @Part("payMethod") payMethod: RequestBody,
        @Part("payerAccount") payerAccount: RequestBody
    ): Deferred<Response<OrderCourier>>

    @GET("mobi/v1/remoteIdentification/demo/screens")
    fun getDemoInfoAsync(): Deferred<Response<IdentificationDemoRespModel>>

}
