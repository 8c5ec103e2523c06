/*
 * Declares the cashback endpoints for one store's details, a top list and a category list. Each is
 * a POST with an optional raw body that returns a Deferred Response to be awaited in a coroutine.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.cashback.CashBackDetailModel
import tj.alif.mobi.core.model.cashback.CategoryCashBackModel
import tj.alif.mobi.core.model.cashback.TopCashBackModel

interface CashBackApi {

    /**
     * storeID is placed into the URL path, and any other parameters go in the body.
     */
    @POST("mobi/v1/cashback/by/storeID/{storeID}")
    fun getCashBackDetailByIdAsync(
        @Path("storeID") storeID: String,
        @Body body: RequestBody?
    ): Deferred<Response<CashBackDetailModel>>

    @POST("mobi/v1/cashback/top")
    fun getTopCashBackAsync(@Body body: RequestBody?): Deferred<Response<TopCashBackModel>>

    @POST("mobi/v1/cashback/list")
    fun getCategoryCashBackAsync(@Body body: RequestBody?): Deferred<Response<CategoryCashBackModel>>
}
