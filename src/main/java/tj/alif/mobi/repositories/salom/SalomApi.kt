/*
 * Declares the Retrofit calls for the Salom card: reading card info and conditions, ordering,
 * activating and paying. Each returns a Deferred of a Response.
 */
package tj.alif.mobi.repositories.salom

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SalomApi {
    @GET("salom/card")
    fun getCardSalomInfoAsync(): Deferred<Response<SalomCardModel>>

    /**
     * Repeating this POST may place a second order.
     */
    @POST("salom/card/order")
    fun orderSalomAsync(@Body body: RequestBody): Deferred<Response<SalomModel>>

    @POST("payment/oldQr")
    fun payViaSalomAsync(
        @Body body: RequestBody
    ): Deferred<Response<SalomResult>>

    /**
     * Conditions are looked up by service id here and by invoice id in the next call, and both ids
     * go as query parameters.
     */
    @GET("salom/conditions/service")
    fun serviceConditionsAsync(@Query("serviceID") serviceID: String): Deferred<Response<SalomConditions>>

    @GET("qr/salom/conditions")
    fun qrConditionAsync(@Query("invoiceID") invoiceID: String): Deferred<Response<SalomConditions>>

    /**
     * The one-time code travels as a URL query parameter, not in the body.
     */
    @POST("salom/card/activation")
    fun activateSalomAsync(
        @Query("otp") otp: String
    ): Deferred<Response<SalomResult>>
}
