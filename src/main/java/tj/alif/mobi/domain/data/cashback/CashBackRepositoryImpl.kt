/*
 * Fetches top cashbacks by sending an empty JSON object to CashBackApi, awaiting the deferred
 * Retrofit response and returning its body.
 */
package tj.alif.mobi.domain.data.cashback

import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import tj.alif.mobi.core.model.cashback.TopCashBackModel
import tj.alif.mobi.core.network.retrofit.CashBackApi

class CashBackRepositoryImpl @Inject constructor(
    private val topCashBackApi: CashBackApi
) : CashBackRepository {
    override suspend fun getTopCashBacks(): TopCashBackModel? {
        val mediaType =
            "application/json; charset=utf-8".toMediaTypeOrNull()
        // The endpoint receives a literal empty object with a JSON content type rather than no
        // body at all.
        val body = "{}".toRequestBody(mediaType)
        // Retrofit's body() is null for an unsuccessful status, so a failed call returns null
        // here.
        return topCashBackApi.getTopCashBackAsync(body).await().body()
    }
}
