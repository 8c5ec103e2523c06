/*
 * Declares Retrofit endpoints for identification: placing an order with files and form fields,
 * starting a remote request, uploading one image, and reading order info, demo screens and status.
 * Every call returns a Deferred wrapping a Retrofit Response, so callers await it and check the
 * HTTP result before reading the body.
 */
package tj.alif.mobi.repositories.identification

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

import tj.alif.mobi.core.network.CommonResponse

interface IdentificationApi {

    /**
     * Each file part carries its own part name, while each text field is sent under the name given
     * in its annotation.
     */
    @Multipart
    @POST("identification/order")
    fun postOrderAsync(
        @Part files: ArrayList<MultipartBody.Part>,
        @Part("address") address: RequestBody,
        @Part("city") city: RequestBody,
        @Part("convenientTime") convenientTime: RequestBody,
        @Part("landmark") landmark: RequestBody,
        @Part("payMethod") payMethod: RequestBody,
        @Part("payerAccount") payerAccount: RequestBody
    ): Deferred<Response<OrderCourier>>

    @POST
    fun remoteIdentificationRequestAsync(@Url path: String): Deferred<Response<CommonResponse>>

    @Multipart
    @POST
    fun sendIdentificationImageAsync(
        @Url url: String,
        @Part image: MultipartBody.Part,
        @Part("type") type: RequestBody
    ): Deferred<Response<CommonResponse>>

    @GET("identification/order/info")
    fun getOrderInfoAsync(): Deferred<Response<OrderInfoModel>>

    @GET("remoteIdentification/demo/screens")
    fun getDemoInfoAsync(): Deferred<Response<IdentificationDemoRespModel>>

    @GET()
    fun checkIdentificationStatusAsync(@Url url: String): Deferred<Response<IdentificationStatusModel>>

}
