/*
 * Declares Retrofit endpoints that upload profile files as multipart forms and delete a file by
 * its id.
 */
package tj.alif.mobi.feature.uz.installment.data.source.remote.api

import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import tj.alif.mobi.core.model.identification.InstallmentDeleteFileModel
import tj.alif.mobi.core.model.identification.InstallmentFileUploadModel
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.feature.uz.installment.data.models.responses.activity.AreaFileResponse

interface FileApi {
    /**
     * path selects the upload target under profile/files, and the file goes as a single multipart
     * part.
     */
    @Multipart
    @POST("nasia/v2/proxy/profile/files/{path}")
    fun uploadPassportAsync(
        @Path("path") path: String,
        @Part file: MultipartBody.Part
    ): Deferred<Response<InstallmentFileUploadModel>>


    /**
     * The type is sent as its own form field next to the file part, and the result is wrapped in
     * BaseResponse.
     */
    @Multipart
    @POST("nasia/v2/proxy/profile/files/per-activityarea")
    fun uploadAreaFileAsync(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): Deferred<Response<BaseResponse<AreaFileResponse>>>

    /**
     * Deletion uses POST rather than DELETE and puts the file id in the path.
     */
    @POST("nasia/v2/proxy/profile/files/{fileId}/delete")
    fun deleteFileAsync(@Path("fileId") fileId: Int): Deferred<Response<InstallmentDeleteFileModel>>
}
