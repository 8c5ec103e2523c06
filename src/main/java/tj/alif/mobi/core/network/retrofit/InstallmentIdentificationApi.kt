/*
 * Declares Retrofit calls for installment identification: new-application data, uploaded
 * identification files and their allowed types, the full questionnaire, linked cards and the final
 * request for review. Card linking uses two posts, request-attach and attach, each with a
 * caller-built body. File handling pairs a multipart upload to a caller-chosen path with deletion
 * by integer file id. Each call returns a Deferred of Response for the caller to await and check.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import tj.alif.mobi.core.model.identification.InstallmentAttachCardModel
import tj.alif.mobi.core.model.identification.InstallmentAttachCardOtp
import tj.alif.mobi.core.model.identification.InstallmentCardModel
import tj.alif.mobi.core.model.identification.InstallmentDeleteFileModel
import tj.alif.mobi.core.model.identification.InstallmentFileUploadModel
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.core.model.identification.InstallmentQuestionnaireModel
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.InstallmentUploadFileTypeModel
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsModel

interface InstallmentIdentificationApi {

    @GET("nasia/v2/proxy/new/app")
    fun getInstallmentAppAsync(): Deferred<Response<InstallmentRegionsModel>>

    @GET("nasia/v2/proxy/profile/files")
    fun getInstallmentIndentFilesAsync(): Deferred<Response<InstallmentIdentificationFiles>>

    @GET("nasia/v2/proxy/profile/questionnaires/full")
    fun getQuestionnaireAsync(): Deferred<Response<InstallmentQuestionnaireModel>>

    /**
     * The same endpoint takes either a raw RequestBody sent unchanged or, in the next call, a
     * Questionnaire object serialized by the registered converter; both parse the reply as
     * InstallmentQuestionnaireModel.
     */
    @POST("nasia/v2/proxy/profile/questionnaires/full")
    fun sendQuestionnaireAsync(
        @Body questionnaireBody: RequestBody
    ): Deferred<Response<InstallmentQuestionnaireModel>>

    @POST("nasia/v2/proxy/profile/questionnaires/full")
    fun sendQuestionnaireToAsync(
        @Body questionnaireBody: Questionnaire
    ): Deferred<Response<InstallmentQuestionnaireModel>>

    @GET("nasia/v2/proxy/v2/auth/identification/requirements")
    fun getInstallmentRequirementsAsync(): Deferred<Response<InstallmentRequirementsModel>>

    @GET("nasia/v2/proxy/profile/files/get-type")
    fun getSendFileTypeAsync(): Deferred<Response<InstallmentUploadFileTypeModel>>

    @GET("nasia/v2/proxy/profile/cards")
    fun getCardsAsync(): Deferred<Response<InstallmentCardModel>>

    @POST("nasia/v2/proxy/profile/cards/attach")
    fun sendOtpAsync(
        @Body body: RequestBody
    ): Deferred<Response<InstallmentAttachCardOtp>>

    @POST("nasia/v2/proxy/profile/cards/request-attach")
    fun attachCardAsync(
        @Body body: RequestBody
    ): Deferred<Response<InstallmentAttachCardModel>>

    /**
     * A fileId of 7 produces a POST to nasia/v2/proxy/profile/files/7/delete.
     */
    @POST("nasia/v2/proxy/profile/files/{fileId}/delete")
    fun deleteFileAsync(@Path("fileId") fileId: Int): Deferred<Response<InstallmentDeleteFileModel>>


    /**
     * The path value is URL-encoded as one segment, so a value with a slash becomes %2F instead of
     * a deeper path; the file part must carry its own form name.
     */
    @Multipart
    @POST("nasia/v2/proxy/profile/files/{path}")
    fun uploadPassportAsync(
        @Path("path") path: String,
        @Part file: MultipartBody.Part
    ): Deferred<Response<InstallmentFileUploadModel>>

    /**
     * A POST with no body parameter, so Retrofit sends an empty body.
     */
    @POST("nasia/v2/proxy/profile/request-review")
    fun sendQuestionnaireInReviewAsync(): Deferred<Response<InstallmentProfileModel>>
}
