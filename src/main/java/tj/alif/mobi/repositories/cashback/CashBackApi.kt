/*
 * Declares Retrofit endpoints for cashback data, each sending a caller-built RequestBody by POST
 * and returning a Deferred Response, so callers await the result and check the Response for HTTP
 * success before reading the parsed body.
 */
package tj.alif.mobi.repositories.cashback

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.cashback.CategoryCashBackModel
import tj.alif.mobi.core.model.cashback.SearchCashBackModel
import tj.alif.mobi.core.model.cashback.TopCashBackModel

interface CashBackApi {

    /* Get CashBack By Tag */
    @POST("cashback/by/tag")
    fun getCashBackByTagAsync(
        @Body body: RequestBody
    ): Deferred<Response<SearchCashBackModel>>

    /* Get for CashBack By Category*/
    @POST("cashback/list")
    fun getCategoryCashBackAsync(
        @Body body: RequestBody
    ): Deferred<Response<CategoryCashBackModel>>

    /* Get Top CashBack */
    @POST("cashback/top")
    fun getTopCashBackAsync(
        @Body body: RequestBody
    ): Deferred<Response<TopCashBackModel>>

    /* Get Details CashBack */
    @POST("cashback/by/storeID/{storeID}")
    fun getCashBackDetailByIdAsync(
        @Path("storeID") storeId: String,
        @Body body: RequestBody
    ): Deferred<Response<CashBackDetailModel>>
}
