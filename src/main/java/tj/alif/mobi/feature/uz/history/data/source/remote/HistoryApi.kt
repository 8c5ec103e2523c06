/*
 * Declares the Retrofit endpoints the history feature calls: a filtered transaction list sent as a
 * POST body, one transaction's details by id, and receipt properties. Each returns a Deferred of
 * Response, so callers await it and check the HTTP status themselves rather than getting an
 * exception for non-2xx codes.
 */
package tj.alif.mobi.feature.uz.history.data.source.remote

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.history.HistoryDetailsModel
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.feature.uz.history.data.model.HistoryDataModel
import tj.alif.mobi.feature.uz.history.data.model.TransactionRequest

interface HistoryApi {

    /**
     *  Get the list of transactions by the selected filter params
     */
    @POST("mobi/v3/history")
    fun getHistoryByParamsAsync(
        @Body body: TransactionRequest,
    ): Deferred<Response<HistoryDataModel>>

    /**
     *  Get the transaction detail by ID
     */
    @GET("mobi/v1/transaction/{id}")
    fun getHistoryByIdAsync(
        @Path(value = "id") id: String,
    ): Deferred<Response<HistoryDetailsModel>>

    /**
     * Get receipt properties
     */
    @GET("mobi/v1/receipt/props")
    fun getReceiptAsync(
    ): Deferred<Response<ReceiptModel>>
}
