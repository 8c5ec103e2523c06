/*
 * Declares Retrofit calls for transaction history: a filtered list posted to the v3 path, a detail
 * fetched by id, a posted notification response and receipt properties.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.history.HistoryDetailsModel
import tj.alif.mobi.core.model.history.HistoryMessageModel
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.history.ReceiptModel

interface HistoryApi {

    @POST("mobi/v3/history")
    fun getHistoryByParamsAsync(@Body body: RequestBody): Deferred<Response<HistoryModel>>

    @GET("mobi/v1/transaction/{id}")
    fun getHistoryByIdAsync(@Path("id") id: String): Deferred<Response<HistoryDetailsModel>>

    @POST("mobi/v1/notifications/transactionResponse")
    fun sendMessageAsync(@Body body: RequestBody): Deferred<Response<HistoryMessageModel>>

    /**
     * Shares its path with DepositsApi.getReceiptPropsAsync but parses into the history
     * ReceiptModel.
     */
    @GET("mobi/v1/receipt/props")
    fun getReceiptAsync(): Deferred<Response<ReceiptModel>>

}
