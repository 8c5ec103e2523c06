/*
 * Declares the Retrofit profile calls. Each returns a Deferred that the caller awaits, and all but
 * one wrap the body in Response so the status and error body stay visible.
 */
package tj.alif.mobi.repositories.profile

import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ProfileApi {
    /**
     * Получить баланс
     */
    @GET("balance")
    fun getBalanceAsync(): Deferred<Response<BalanceModel>>

    @GET
    fun getProfileAsync(@Url url: String): Deferred<Response<ProfileModel>>

    @POST
    fun saveProfileAsync(
        @Url url: String,
        @Body body: RequestBody
    ): Deferred<Response<ProfileModel>>

    /**
     * There is no Response wrapper here, so the caller sees only the parsed body, not the status
     * or headers.
     */
    @POST("profile/email/mailLink")
    fun profileVerification(): Deferred<BalanceModel>

    @Multipart
    @POST
    fun saveProfilePictureAsync(
        @Url url: String,
        @Part file: MultipartBody.Part
    ): Deferred<Response<ProfileModel>>

    @POST("profile/pin/change")
    fun changeProfilePinAsync(
        @Body body: RequestBody
    ): Deferred<Response<ProfileModel>>

    @DELETE
    fun deleteImageAsync(
        @Url url: String
    ): Deferred<Response<BalanceModel>>
}
