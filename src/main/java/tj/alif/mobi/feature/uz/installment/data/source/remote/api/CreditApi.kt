/*
 * Declares Retrofit endpoints for the user's applications and credits, the penalty days of one
 * credit, and contract documents for a credit.
 */
package tj.alif.mobi.feature.uz.installment.data.source.remote.api

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.installment.InstallmentApplicationModel
import tj.alif.mobi.core.model.installment.InstallmentCreditModel
import tj.alif.mobi.core.model.installment.InstallmentPenaltyModel

interface CreditApi {
    @GET("nasia/v2/proxy/profile/applications")
    fun getApplicationsAsync(): Deferred<Response<InstallmentApplicationModel>>

    @GET("nasia/v2/proxy/credits/{credit_id}/penalty-days")
    fun getPenaltyAsync(@Path("credit_id") creditId: Int): Deferred<Response<InstallmentPenaltyModel>>

    @POST("nasia/v2/proxy/credits/{creditId}/bml-contract")
    fun downloadActBml(
        @Path("creditId") creditId: Int,
    ): Deferred<Response<ResponseBody>>

    @POST("nasia/v2/proxy/credits/{creditId}/bnpl-contract")
    fun downloadActBnpl(
        @Path("creditId") creditId: Int,
    ): Deferred<Response<ResponseBody>>

    @GET("nasia/v2/proxy/v2/credits")
    fun getCreditsV2Async(): Deferred<Response<InstallmentCreditModel>>
}
