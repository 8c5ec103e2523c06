/*
 * Groups the mini-app calls: the app list, a JWT token request built from a raw body, store and
 * merchant condition lookups, and a card detail fetch. All but the last parse into model types
 * through the configured converter; the card fetch returns an untyped body.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tj.alif.mobi.core.model.installment.SalomConditions
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.superapp.MiniAppModel
import tj.alif.mobi.core.model.superapp.SuperAppUserJwtTokenModel

interface MiniAppApi {
    /**
     * The SuperAppSemVer header is fixed in the annotation and cannot be varied per call.
     */
    @GET("mobi/v1/super-app/apps")
    @Headers("SuperAppSemVer: v1.0.0")
    fun miniAppsAsync(): Deferred<Response<MiniAppModel>>

    @POST("mobi/v1/super-app/token")
    fun miniAppJwtTokenAsync(@Body params: RequestBody): Deferred<Response<SuperAppUserJwtTokenModel>>

    @GET("mobi/v1/salom/conditions/store")
    fun storeConditionAsync(@Query("storeID") storeID: String): Deferred<Response<SalomConditions>>

    /**
     * Returns the same BaseResponse<NoBillingPayload> type as the QR no-billing lookup in
     * PaymentApi.
     */
    @GET("mobi/v1/prm/merchant/{merchantID}")
    fun prmConditionAsync(@Path("merchantID") merchantID: String): Deferred<Response<BaseResponse<NoBillingPayload>>>

    /**
     * The reply is a bare JSON object with "pan" and "exp"; the caller reads it as text.
     */
    @GET("mobi/v1/super-app/card/{id}/pan-and-exp")
    fun cardPanAndExpAsync(@Path("id") id: String, @Query("gate") gate: String): Deferred<Response<ResponseBody>>
}
