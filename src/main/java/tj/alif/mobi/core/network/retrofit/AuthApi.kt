/*
 * Declares the authentication and device endpoints: sign-in, sign-up, password and PIN resets,
 * sign-out, device unblock and SIM-push flows. Most calls take a ready-made OkHttp RequestBody and
 * return a Deferred of Response<AuthModel>, which callers await in a coroutine. logOut is a
 * suspend function instead, so it is called straight from a coroutine and returns the Response
 * directly.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.config.InfoModel

interface AuthApi {

    @POST("mobi/v1/auth/signin")
    fun authSignInAsync(@Body body: RequestBody): Deferred<Response<AuthModel>>

    /**
     * The path value is placed into the URL, so this one method can reach several auth endpoints.
     * The Request-Hash header is sent exactly as the caller computed it.
     */
    @POST("mobi/v1/auth/{path}")
    fun authInAsync(
        @Path("path") path: String,
        @Header("Request-Hash") hash: String,
        @Body body: RequestBody
    ): Deferred<Response<AuthModel>>

    @POST("mobi/v1/auth/signup")
    fun authSignUpAsync(@Body body: RequestBody): Deferred<Response<AuthModel>>

    @POST("mobi/v1/auth/password/reset")
    fun authResetPwdAsync(@Body body: RequestBody): Deferred<Response<AuthModel>>

    @POST("mobi/v1/auth/pin/reset")
    fun resetPinAsync(@Body body: RequestBody): Deferred<Response<AuthModel>>

    /**
     * Sends no body.
     */
    @POST("mobi/v1/auth/signout")
    suspend fun logOut(): Response<AuthModel>

    @POST("mobi/v1/device/unblock")
    fun unblockDeviceAsync(@Body body: RequestBody): Deferred<Response<InfoModel>>

    @POST("mobi/v1/auth/sim-push/in")
    fun simPushIn(@Body body: RequestBody): Deferred<Response<AuthModel>>

    @POST("mobi/v1/auth/sim-push/pin/reset")
    fun simPushPinReset(@Body body: RequestBody): Deferred<Response<AuthModel>>
}
