/*
 * Retrofit declarations of the auth endpoints, each a POST returning a Deferred Response of
 * AuthModel. Callers await the Deferred and can check the HTTP status before reading the body.
 */
package tj.alif.mobi.repositories.auth

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    /**
     * Sends no request body.
     */
    @POST("auth/signout")
    fun signOutAsync(
    ): Deferred<Response<AuthModel>>

    @POST("auth/signup")
    fun authSignUpAsync(
        @Body body: RequestBody
    ): Deferred<Response<AuthModel>>

    @POST("auth/signin")
    fun authSignInAsync(
        @Body body: RequestBody
    ): Deferred<Response<AuthModel>>

    @POST("auth/pin/reset")
    fun resetPinAsync(
        @Body body : RequestBody
    ) : Deferred<Response<AuthModel>>


    /**
     * The {path} segment is filled from the path argument, so this one method can reach any
     * endpoint under auth/.
     */
    @POST("auth/{path}")
    fun resetSmsAsync(
        @Path("path") path: String,
        @Body body: RequestBody
    ): Deferred<Response<AuthModel>>?

    @POST("auth/password/reset")
    fun authResetPwdAsync(
        @Body body: RequestBody
    ): Deferred<Response<AuthModel>>?


    @POST("auth/{path}")
    fun authInAsync(
        @Path("path") path: String,
        @Header("Request-Hash") requestHash: String,
        @Body body: RequestBody
    ): Deferred<Response<AuthModel>>


}
