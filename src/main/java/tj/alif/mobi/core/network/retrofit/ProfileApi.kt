/*
 * Profile and identification calls. Nearly every method takes a @Url, so the caller supplies each
 * path, and Retrofit resolves a relative one against the base URL; only the PIN change has a fixed
 * path. Deferred-returning methods and suspend methods are mixed. The multipart uploads send a
 * file part that already carries its own name.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.auth.ResetPinModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.identification.IdentificationResponse
import tj.alif.mobi.core.model.identification.IdentificationStatusModel
import tj.alif.mobi.core.model.profile.EmailBody
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.model.profile.request.EmailConfirmationRequest
import tj.alif.mobi.core.model.profile.request.ProfileRequest
import tj.alif.mobi.core.model.profile.response.AvatarResponse
import tj.alif.mobi.core.network.CommonResponse

interface ProfileApi {
    /**
     * Two forms of the same GET: this one returns a Deferred, while getProfile below suspends and
     * returns the Response.
     */
    @GET
    fun getProfileDeferrableAsync(@Url url: String): Deferred<Response<ProfileModel>>

    @GET
    suspend fun getProfile(@Url url: String): Response<ProfileModel>

    @POST("mobi/v1/profile/pin/change")
    fun changeProfilePinAsync(@Body body: RequestBody): Deferred<Response<ProfileModel>>

    @PATCH
    suspend fun saveEmail(@Url url: String, @Body body: EmailBody): Response<InfoModel>

    @PATCH
    suspend fun confirmEmail(@Url url: String, @Body body: EmailConfirmationRequest): Response<InfoModel>

    @POST
    suspend fun saveProfile(@Url url: String, @Body profileRequest: ProfileRequest): Response<ProfileModel>

    /**
     * The picture part is unnamed in the annotation because a MultipartBody.Part carries its own
     * name. The type value goes out as a separate part named type.
     */
    @Multipart
    @POST
    fun sendIdentificationImageAsync(
        @Url url: String,
        @Part picture: MultipartBody.Part,
        @Part("type") type: RequestBody
    ): Deferred<Response<CommonResponse>>

    @Multipart
    @POST
    fun uploadDocs(
        @Url url: String,
        @Part picture: MultipartBody.Part
    ): Deferred<Response<CommonResponse>>


    @Multipart
    @POST
    suspend fun saveProfilePicture(@Url url: String, @Part picture: MultipartBody.Part): Response<AvatarResponse>

    @DELETE
    suspend fun deleteImage(@Url url: String): Response<AvatarResponse>

    @POST
    fun identificationAsync(@Body body: RequestBody, @Url url: String): Deferred<Response<InfoModel>>

    @Multipart
    @POST
    suspend fun uploadIdentificationPicture(@Url url: String, @Part picture: MultipartBody.Part): Response<IdentificationResponse>

    @GET
    fun checkIdentificationStatusAsync(@Url url: String): Deferred<Response<IdentificationStatusModel>>
    @POST
    fun remoteIdentificationRequestAsync(@Url url: String): Deferred<Response<CommonResponse>>

    /**
     * This method and checkIdentifications share a signature but parse different models: AuthModel
     * here and ResetPinModel there. Choosing the method therefore decides the reply type.
     */
    @POST
    fun checkIdentificationsAction(@Url url: String, @Body body: RequestBody): Deferred<Response<AuthModel>>
    @POST
    fun checkIdentifications(@Url url: String, @Body body: RequestBody): Deferred<Response<ResetPinModel>>
}
