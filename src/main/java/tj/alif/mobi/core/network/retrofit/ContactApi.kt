/*
 * Declares Retrofit calls that check phone numbers or a shortcut against wallets. Each returns a
 * Deferred of Response, so callers await it and must check the HTTP status themselves, because
 * Retrofit does not throw for error codes in this form.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.contact.CheckWalletModel
import tj.alif.mobi.core.model.contact.CheckWalletPhonesModel

interface ContactApi {

    @POST("mobi/v1/check")
    fun checkWalletSupportVisa(
        @Body body: RequestBody
    ): Deferred<Response<CheckWalletPhonesModel>>

    @POST("mobi/v1/profile/checkwallet")
    fun checkWalletsAsync(
        @Body body: RequestBody
    ): Deferred<Response<CheckWalletPhonesModel>>

    /**
     * The shortcut is URL-encoded into one path segment, so a value with a slash becomes %2F
     * rather than a deeper path.
     */
    @GET("mobi/v1/t/{shortcut}")
    fun checkWalletAsync(
        @Path("shortcut") shortcut: String
    ): Deferred<Response<CheckWalletModel>>

}
