/*
 * Declares Retrofit GET endpoints that return installment setup data: app data, identification
 * requirements, regions, documents and sent data. Each call returns a Deferred of the raw Retrofit
 * Response, so callers await it and check the status and body themselves.
 */
package tj.alif.mobi.feature.uz.installment.data.source.remote.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.InstallmentSendingDocModel
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsModel
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.feature.uz.installment.data.models.responses.ShariaResponse

interface AppApi {
    @GET("nasia/v2/proxy/new/app")
    fun getInstallmentAppAsync(): Deferred<Response<InstallmentRegionsModel>>


    @GET("nasia/v2/proxy/v2/auth/identification/requirements")
    fun getInstallmentRequirementsAsync(): Deferred<Response<InstallmentRequirementsModel>>

    @GET("nasia/v2/public/proxy/public/regions")
    fun getRegions(): Deferred<Response<BaseResponse<List<Region>>>>

    /**
     * section defaults to "nasia", so callers get that section's documents unless they pass
     * another value.
     */
    @GET("mobi/v1/documents")
    fun getShariaData(
        @Query("section") section: String = "nasia",
    ): Deferred<Response<BaseResponse<List<ShariaResponse>>>>

    @GET("nasia/v2/send/data")
    fun sendDataAsync(): Deferred<Response<InstallmentSendingDocModel>>
}
