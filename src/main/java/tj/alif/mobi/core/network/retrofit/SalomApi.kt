/*
 * Retrofit endpoint declarations for Salom card activation and ordering, QR payments and their
 * conditions, credit details and history, and tips limits. Each method except none returns a
 * Deferred, so the Retrofit instance needs a call adapter that produces Deferred, and callers
 * await it. A non-2xx reply comes back as a Response whose body is null rather than as an
 * exception, so callers check the Response before reading the model. Many endpoints wrap their
 * model in RemoteDataSourceResponse, while older ones return the model directly. No method depends
 * on another, so they can be called in any order.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.core.model.credit.CreditDetailInfo
import tj.alif.mobi.core.model.credit.CreditsPayment
import tj.alif.mobi.core.model.credit.LimitsService
import tj.alif.mobi.core.model.credit.Payment
import tj.alif.mobi.core.model.credit.Penalty
import tj.alif.mobi.core.model.credit.TipsLimit
import tj.alif.mobi.core.model.credit.UserCreditsHistory
import tj.alif.mobi.core.model.credit.UserCreditsInfo
import tj.alif.mobi.core.model.installment.SalomConditions
import tj.alif.mobi.core.model.salom.OpenSalomConditionsModel
import tj.alif.mobi.core.model.salom.OpenSalomDocsModel
import tj.alif.mobi.core.model.salom.OrderData
import tj.alif.mobi.core.model.salom.SalomCardModel
import tj.alif.mobi.core.model.salom.SalomModel
import tj.alif.mobi.core.model.salom.SalomOrder
import tj.alif.mobi.core.model.salom.SalomResult
import tj.alif.mobi.networking.RemoteDataSourceResponse

interface SalomApi {
    /**
     * The one-time code goes in the URL query string, not in a body.
     */
    @POST("mobi/v1/salom/card/activation")
    fun activateSalomAsync(
        @Query("otp") otp: String
    ): Deferred<Response<SalomResult>>

    @GET("mobi/v1/salom/card")
    fun getCardSalomInfoAsync(): Deferred<Response<SalomCardModel>>

    @POST("mobi/v1/salom/card/order")
    fun orderSalomCardAsync(
        @Body
        body: RequestBody
    ): Deferred<Response<SalomModel>>

    /**
     * Takes an already-built RequestBody, so the caller picks the content type and serialises the
     * payload; newPayViaSalomAsync does the same against the qr path.
     */
    @POST("mobi/v1/payment/oldQr")
    fun payViaSalomAsync(
        @Body
        body: RequestBody
    ): Deferred<Response<SalomResult>>

    @POST("mobi/v1/payment/qr")
    fun newPayViaSalomAsync(
        @Body
        body: RequestBody
    ): Deferred<Response<SalomResult>>

    /**
     * Conditions are looked up by invoice ID in the query here, while newQrConditionAsync sends
     * its lookup data as a raw body.
     */
    @GET("mobi/v1/qr/salom/conditions")
    fun qrConditionAsync(
        @Query("invoiceID") invoiceID: String
    ): Deferred<Response<SalomConditions>>

    @POST("mobi/v1/qr/new/salom/conditions")
    fun newQrConditionAsync(
        @Body
        body: RequestBody
    ): Deferred<Response<SalomConditions>>

    /**
     * The argument is sent as the serviceID query parameter, whatever its Kotlin name.
     */
    @GET("mobi/v1/salom/conditions/service")
    fun serviceConditionsAsync(
        @Query("serviceID") invoiceID: String
    ): Deferred<Response<SalomConditions>>
    /**
     * From here on most replies are wrapped in RemoteDataSourceResponse, so callers unwrap two
     * layers: the Response, then the wrapper.
     */
    @GET("mobi/v1/salom/limit")
    fun getLimitsServiceAsync(): Deferred<Response<RemoteDataSourceResponse<LimitsService>>>

    /**
     * OrderData is serialised by the Retrofit converter; the reply payload is typed Any, so
     * callers can only rely on the wrapper's own fields.
     */
    @POST("mobi/v1/salom/order")
    fun orderSalom(
        @Body
        data: OrderData
    ): Deferred<Response<RemoteDataSourceResponse<Any>>>

    @GET("mobi/v1/orders")
    fun salomOrders(): Deferred<Response<RemoteDataSourceResponse<List<SalomOrder>>>>


    /**
     * UserCreditsApi.loadUserCredits declares the same path and reply type.
     */
    @GET("mobi/v1/credits")
    fun loadUserCredits(): Deferred<Response<RemoteDataSourceResponse<UserCreditsInfo>>>


    /**
     * Paging or limit values travel in the LimitedDataRequestParams body rather than in the query.
     */
    @POST("mobi/v1/credits/history")
    fun loadUserCreditHistory(
        @Body
        params: LimitedDataRequestParams
    ): Deferred<Response<RemoteDataSourceResponse<List<UserCreditsHistory>>>>

    /**
     * Retrofit puts the id in place of {creditID}, URL-encoding it; the payments and penalties
     * calls below build their paths the same way.
     */
    @GET("mobi/v1/credits/{creditID}")
    fun loadCreditDetailInfo(
        @Path("creditID") id: String
    ): Deferred<Response<RemoteDataSourceResponse<CreditDetailInfo>>>

    @GET("mobi/v1/credits/{creditID}/payments")
    fun loadPaymentPayments(
        @Path("creditID") id: String
    ): Deferred<Response<RemoteDataSourceResponse<List<Payment>>>>

        @GET("mobi/v1/credits/{creditID}/penalties")
        fun loadPenalties(
            @Path("creditID") id: String
        ): Deferred<Response<RemoteDataSourceResponse<List<Penalty>>>>

        @POST("mobi/v1/credits/history/payments")
        fun loadPaymentsHistory(
            @Body
            params: LimitedDataRequestParams
        ): Deferred<Response<RemoteDataSourceResponse<List<CreditsPayment>>>>

        @GET("mobi/v1/tips")
        fun loadUserTipsLimit(): Deferred<Response<RemoteDataSourceResponse<TipsLimit>>>
        @GET("mobi/v1/tips/cards")
        fun loadTipsCards(): Deferred<Response<RemoteDataSourceResponse<List<TipsCard>>>>
        /**
         * Unlike the two tips calls above, this reply is an InfoModel that is not wrapped in
         * RemoteDataSourceResponse.
         */
        @GET("mobi/v1/order/tips/limit")
        fun loadUserDailyTipsLimit(): Deferred<Response<InfoModel>>

    @POST("mobi/v1/salom/tips")
    fun getTips(
        @Body params: GetTipsParams
    ): Deferred<Response<InfoModel>>


    @GET("mobi/v1/salom/conditions/docs")
    fun getOpenSalomDocs(): Deferred<Response<OpenSalomDocsModel>>

    @GET("mobi/v1/salom/conditions")
    fun getOpenSalomConditions(): Deferred<Response<OpenSalomConditionsModel>>
    }
