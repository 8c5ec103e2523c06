/*
 * Declares the Retrofit calls for QR and subway payments. Each call returns a Deferred that wraps
 * a Retrofit Response with a BaseResponse payload, so callers await it in a coroutine and check
 * the HTTP status before they read the body. Two GET calls take their whole address through @Url
 * instead of a fixed relative path, and get it by default from Networking.getAttoUrlPath.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.atto.AttoPayQRPayload
import tj.alif.mobi.core.model.atto.subway.AttoSubwayAmountResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayPaymentResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayQrRequest
import tj.alif.mobi.core.model.atto.subway.SubwayLinesResponse
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.network.Networking

interface AttoApi {

    /**
     * terminalID is sent as a query parameter, for example ?terminalID=value, not in the body.
     */
    @GET("mobi/v1/payment/atto/infoQr")
    fun getAttoInfoQR(@Query("terminalID") terminalID: String): Deferred<Response<BaseResponse<AttoInfoQRPayload>>>

    @POST("mobi/v1/payment/atto/payQr")
    fun paymentAttoQR(@Body body: RequestBody): Deferred<Response<BaseResponse<AttoPayQRPayload>>>

    @GET
    fun getAttoSubwayAmount(
        @Url url: String = Networking.getAttoUrlPath(
            "v2/subway-amount"
        )
    ): Deferred<Response<BaseResponse<AttoSubwayAmountResponse>>>

    /**
     * Works the same way as the subway amount call, but the payload is a list of
     * SubwayLinesResponse.
     */
    @GET
    fun getSubwayLines(
        @Url url: String = Networking.getAttoUrlPath(
            "v2/stations"
        )
    ): Deferred<Response<BaseResponse<List<SubwayLinesResponse>>>>

    /**
     * The typed request object is serialized by the converter that the Retrofit instance was built
     * with.
     */
    @POST("mobi/v1/payment/atto/subway")
    fun paymentSubwayQR(@Body attoSubwayQrRequest: AttoSubwayQrRequest): Deferred<Response<BaseResponse<AttoSubwayPaymentResponse>>>
}
