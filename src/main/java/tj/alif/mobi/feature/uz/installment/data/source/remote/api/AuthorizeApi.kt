/*
 * Declares Retrofit endpoints for installment authorization. A POST sends an AuthorizeRequest
 * body, a PUT with no body requests a phone change, and a GET reads the profile. Each call returns
 * a Deferred wrapping the raw Response.
 */
package tj.alif.mobi.feature.uz.installment.data.source.remote.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.request.AuthorizeRequest
import tj.alif.mobi.core.model.installment.response.AuthorizeResponse

interface AuthorizeApi {

    @POST("nasia/v2/authorize")
    fun checkAuthorizeAsync(
        @Body authorizeRequest: AuthorizeRequest
    ): Deferred<Response<AuthorizeResponse>>

    @PUT("nasia/v2/authorize/change-phone")
    fun changePhoneAuthorizeAsync(): Deferred<Response<AuthorizeResponse>>

    @GET("nasia/v2/proxy/profile/me")
    fun getProfileAsync(): Deferred<Response<InstallmentProfileModel>>
}
