package tj.alif.mobi.repositories.salom

import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.salom.salomData

class SalomRepository @Inject constructor(private val salomApi: SalomApi) {

    /**
     * body() is null for non-2xx responses, so callers must handle null.
     */
    suspend fun getQrCondition(accountID: String) = salomApi.qrConditionAsync(accountID).await().body()

    suspend fun getServiceConditions(accountID: String) = salomApi.serviceConditionsAsync(accountID).await().body()

    /**
     * Without the user's details (SalomFragment's order) an empty JSON object is sent.
     */
    suspend fun orderSalom(`object`: JSONObject = JSONObject()) =
        salomApi.orderSalomAsync(`object`.toJsonRequestBody()).await().body()

    suspend fun payViaSalom(`object`: JSONObject?): SalomResult? {
        // A null object is sent as the literal JSON text "null", because toString() on a null
        // receiver returns that string.
        val body = `object`.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return salomApi.payViaSalomAsync(body).await().body()
    }

    suspend fun activateSalom(accountId: String) = salomApi.activateSalomAsync(accountId).await().body()

    suspend fun infoCardSalom(): SalomCardModel? {
        val response = salomApi.getCardSalomInfoAsync().await()
        // The global salomData is set before returning; when the body is null, salomData is
        // left unchanged.
        val body = response.body()
        if (body != null) salomData = body.payload
        return body
    }

}
