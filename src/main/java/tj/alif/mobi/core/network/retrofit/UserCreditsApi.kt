/*
 * Retrofit endpoints for listing a user's tranches and credits and for paying tranches. It has two
 * parallel pairs: tranches plus deposit payment, and the Abs variants under the credits paths.
 * Every call returns a Deferred Response wrapped in RemoteDataSourceResponse.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tj.alif.mobi.core.model.credit.UserCreditsInfo
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.salom.integrationabs.TrancheAbsPayload
import tj.alif.mobi.networking.RemoteDataSourceResponse

interface UserCreditsApi {
    @POST("mobi/v1/tranches")
    fun getUserTranches(
        @Body body: RequestBody
    ): Deferred<Response<RemoteDataSourceResponse<TranchePayload>>>

    @GET("mobi/v1/credits")
    fun loadUserCredits(): Deferred<Response<RemoteDataSourceResponse<UserCreditsInfo>>>

    /**
     * The payload is typed Any?, so success is judged from the Response and the wrapper, not from
     * a body model.
     */
    @POST("mobi/v1/deposits/payment")
    fun payTrancheFromDeposit(
        @Body body: RequestBody
    ): Deferred<Response<RemoteDataSourceResponse<Any?>>>

    /**
     * Same raw-body request style as getUserTranches, but at the credits/tranches path and parsed
     * into TrancheAbsPayload.
     */
    @POST("mobi/v1/credits/tranches")
    fun getUserTranchesAbs(
        @Body body: RequestBody
    ): Deferred<Response<RemoteDataSourceResponse<TrancheAbsPayload>>>

    @POST("mobi/v1/credits/payment")
    fun payTrancheAbs(
        @Body body: RequestBody
    ): Deferred<Response<RemoteDataSourceResponse<Any?>>>

}
