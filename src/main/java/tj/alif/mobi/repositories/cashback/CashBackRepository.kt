/*
 * Wraps the cashback network calls. Each method sends a JSON request body through one of two
 * injected APIs, awaits the deferred response and returns its parsed body, or null when the
 * response has none. Top, detail and category lookups use the core API, and tag search goes
 * through the repository-package API.
 */
package tj.alif.mobi.repositories.cashback

import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tj.alif.mobi.core.model.cashback.CashBackDetailModel
import tj.alif.mobi.core.model.cashback.CategoryCashBackModel
import tj.alif.mobi.core.model.cashback.SearchCashBackModel
import tj.alif.mobi.core.model.cashback.TopCashBackModel
import tj.alif.mobi.core.network.retrofit.CashBackApi

class CashBackRepository @Inject constructor(
    private val topCashBackApi: CashBackApi,
    private val legacyCashBackApi: tj.alif.mobi.repositories.cashback.CashBackApi
) {

    suspend fun getTopCashBacks(): TopCashBackModel? {
        // The top list takes no filters, so an empty JSON object is sent as the body.
        return topCashBackApi.getTopCashBackAsync(jsonBody("{}")).await().body()
    }

    suspend fun getCashBacksDetailById(storeID: String): CashBackDetailModel? {
        return topCashBackApi.getCashBackDetailByIdAsync(storeID, jsonBody("{}")).await().body()
    }

    /** One category's page of cashbacks (or every category's first), as the params ask. */
    suspend fun getCategoryCashBacks(params: JSONObject): CategoryCashBackModel? {
        return topCashBackApi.getCategoryCashBackAsync(jsonBody(params.toString())).await().body()
    }

    /** The cashbacks whose tag matches the search, in the region. */
    suspend fun getCashBackByTag(params: JSONObject): SearchCashBackModel? {
        return legacyCashBackApi.getCashBackByTagAsync(jsonBody(params.toString())).await().body()
    }

    /**
     * Every call uses this, so all bodies carry the same JSON content type; the string is sent as
     * given and is not validated.
     */
    private fun jsonBody(json: String) = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
