/*
 * Declares the Retrofit endpoints for transaction history: a history list searched with a posted
 * body, one transaction's details by id, receipt properties, and a posted transaction message.
 * Each call returns a Deferred Response, so callers await it and check the status themselves.
 */
package tj.alif.mobi.repositories.history

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HistoryApi {
    /**
     * Callers build the raw request body, since none is built here.
     */
    @POST("history")
    fun getHistoryByParamsAsync(@Body body: RequestBody): Deferred<Response<HistoryModel>>

    @GET("transaction/{id}")
    fun getHistoryByIdAsync(@Path("id") id: String): Deferred<Response<HistoryDetailsModel>>

    @GET("receipt/props")
    fun getReceiptAsync(): Deferred<Response<ReceiptModel>>

    @POST("notifications/transactionResponse")
    fun sendMessageAsync(@Body body: RequestBody): Deferred<Response<HistoryMessageModel>>
}
