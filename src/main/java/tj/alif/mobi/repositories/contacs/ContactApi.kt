/*
 * Retrofit endpoints that return Deferred responses for the caller to await: a GET that looks up
 * one wallet by shortcut, and a POST that checks phones.
 */
package tj.alif.mobi.repositories.contacs

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ContactApi {
    @GET("t/{shortcut}")
    fun checkWalletAsync(@Path("shortcut")shortcut: String)
            : Deferred<Response<CheckWalletModel>>

    /**
     * The caller builds the raw request body.
     */
    @POST("check")
    fun checkPhonesAsync(@Body  body:RequestBody)
            :Deferred<Response<CheckWalletPhonesModel>>
}
