/*
 * Declares Retrofit calls for one installment credit's details and penalty days and for an
 * application's acts, all keyed by integer ids placed in the path.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import tj.alif.mobi.core.model.installment.ActPayload
import tj.alif.mobi.core.model.installment.InstallmentDetailModel
import tj.alif.mobi.core.model.installment.InstallmentPenaltyModel
import tj.alif.mobi.core.model.praytime.response.BaseResponse

interface InstallmentCreditApi {

    /**
     * The integer is written as its decimal string, so creditId 42 yields
     * nasia/v2/proxy/credits/42.
     */
    @GET("nasia/v2/proxy/credits/{credit_id}")
    fun getInstallmentDetailsAsync(@Path("credit_id") creditId: Int): Deferred<Response<InstallmentDetailModel>>

    @GET("nasia/v2/proxy/credits/{credit_id}/penalty-days")
    fun getInstallmentPenaltyAsync(@Path("credit_id") creditId: Int): Deferred<Response<InstallmentPenaltyModel>>


    /**
     * Fetches the application record as a BaseResponse of ActPayload through a plain GET, not as a
     * streamed body.
     */
    @GET("nasia/v2/proxy/profile/applications/{application_id}")
    fun downloadInstallmentActs(@Path("application_id") applicationId: Int): Deferred<Response<BaseResponse<ActPayload>>>

}
