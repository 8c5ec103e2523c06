/*
 * Implements the cashback repository on top of CashBackApi. Each call awaits the API's deferred
 * response and returns its body(), which may be null, so callers must handle null. The list call
 * turns the caller's JSONObject into the request body.
 */
package tj.alif.mobi.feature.tj.cashbacks.data.impl

import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import tj.alif.mobi.core.model.cashback.CashBackDetailModel
import tj.alif.mobi.core.model.cashback.CategoryCashBackModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CashBackApi
import tj.alif.mobi.feature.tj.cashbacks.data.CashBackRepo

class CashBackMainRepoImpl @Inject constructor(private val topCashBackApi: CashBackApi): CashBackRepo {
    override suspend fun getCashBackList(params: JSONObject): CategoryCashBackModel? {
        return topCashBackApi.getCategoryCashBackAsync(params.toJsonRequestBody()).await().body()
    }

    override suspend fun getCashBackById(storeID: String): CashBackDetailModel? {
        // The detail endpoint expects a JSON body, so an empty object "{}" is sent with a JSON
        // media type. The store ID goes to the API as a separate argument.
        val params = "{}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return topCashBackApi.getCashBackDetailByIdAsync(storeID, params).await().body()
    }

}
