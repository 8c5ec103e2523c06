/*
 * Two GETs against caller-supplied URLs whose replies stay raw ResponseBody values. The OTP
 * callback also attaches each map entry as a request header.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface PushApi {

    @GET
    fun getSimPushStatus(@Url url: String): Deferred<Response<ResponseBody>>

    @GET
    fun pushOtpCallbackAsync(@HeaderMap headers: Map<String, String>, @Url url: String): Deferred<Response<ResponseBody>>
}
