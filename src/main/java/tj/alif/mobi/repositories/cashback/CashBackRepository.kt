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
        // Both endpoints get an empty JSON object as the body. A null result means Retrofit parsed
        // no body, which includes any non-2xx response.
        val request = "{}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return topCashBackApi.getTopCashBackAsync(request).await().body()
    }

    suspend fun getCashBacksDetailById(storeID: String): CashBackDetailModel? {
        val request = "{}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return topCashBackApi.getCashBackDetailByIdAsync(storeID, request).await().body()
    }

    /** One category's page of cashbacks (or every category's first), as the params ask. */
    suspend fun getCategoryCashBacks(params: JSONObject): CategoryCashBackModel? {
        val request = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return topCashBackApi.getCategoryCashBackAsync(request).await().body()
    }

    /** The cashbacks whose tag matches the search, in the region. */
    suspend fun getCashBackByTag(params: JSONObject): SearchCashBackModel? {
        val request = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return legacyCashBackApi.getCashBackByTagAsync(request).await().body()
    }
}
