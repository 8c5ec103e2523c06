/*
 * Declares Retrofit calls to create, list, read, edit and delete auto payments under
 * mobi/v1/autopayments. Each returns a Deferred Response wrapping AutoPaymentsResp, so callers
 * await it and check the HTTP status themselves instead of catching errors.
 */
package tj.alif.mobi.favorites.data.source

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import tj.alif.mobi.favorites.data.response.AutoPaymentPayload
import tj.alif.mobi.favorites.data.response.AutoPaymentsResp

interface AutoPaymentApi {

    /**
     * Sends a caller-built RequestBody, so serialization and content type are chosen upstream.
     */
    @POST("mobi/v1/autopayments")
    fun saveAutoPayments(
        @Body requestBody: RequestBody
    ): Deferred<Response<AutoPaymentsResp<AutoPaymentPayload>>>

    /**
     * Only this call wraps a list; the others carry one payload.
     */
    @GET("mobi/v1/autopayments")
    fun getAutoPayments(): Deferred<Response<AutoPaymentsResp<List<AutoPaymentPayload>>>>

    @GET("mobi/v1/autopayments/{id}")
    fun getAutoPayment(
        @Path(value = "id") id: Int
    ): Deferred<Response<AutoPaymentsResp<AutoPaymentPayload>>>

    @PUT("mobi/v1/autopayments/{id}")
    fun editAutoPayment(
        @Path(value = "id") id: Int,
        @Body requestBody: RequestBody
    ): Deferred<Response<AutoPaymentsResp<AutoPaymentPayload>>>

    @DELETE("mobi/v1/autopayments/{id}")
    fun deleteAutoPayment(
        @Path(value = "id") id: Int
    ): Deferred<Response<AutoPaymentsResp<AutoPaymentPayload>>>
}
