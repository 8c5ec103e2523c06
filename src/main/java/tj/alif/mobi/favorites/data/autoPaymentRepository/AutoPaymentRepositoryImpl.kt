/*
 * Implements the auto-payment contract by forwarding each call to the API, awaiting its result and
 * returning the response body, or null when there is none. JSON payloads arrive as strings and are
 * turned into OkHttp request bodies. A single DataStore preferences entry holds the success
 * snack-bar message: the setter overwrites it, and the flow re-emits the current value whenever
 * the stored preferences change.
 */
package tj.alif.mobi.favorites.data.autoPaymentRepository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import okhttp3.RequestBody.Companion.toRequestBody

import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.favorites.data.response.AutoPaymentPayload
import tj.alif.mobi.favorites.data.response.AutoPaymentsResp
import tj.alif.mobi.favorites.data.source.AutoPaymentApi

class AutoPaymentRepositoryImpl(
    private val autoPaymentApi: AutoPaymentApi,
    private val dataStore: DataStore<Preferences>
) : AutoPaymentRepository {
    override suspend fun getAutoPayments(): AutoPaymentsResp<List<AutoPaymentPayload>>? {
        val response = autoPaymentApi.getAutoPayments().await()
        return response.body()
    }

    override suspend fun getAutoPayment(id: Int): AutoPaymentsResp<AutoPaymentPayload>? {
        val response = autoPaymentApi.getAutoPayment(id).await()
        return response.body()
    }

    override suspend fun createAutoPayment(jsonObject: String): AutoPaymentsResp<AutoPaymentPayload>? {
        // toRequestBody encodes the string as UTF-8 and sets no content type here.
        val response = autoPaymentApi.saveAutoPayments(jsonObject.toRequestBody()).await()
        return response.body()
    }

    override suspend fun deleteAutoPayment(id: Int): AutoPaymentsResp<AutoPaymentPayload>? {
        val response = autoPaymentApi.deleteAutoPayment(id).await()
        return response.body()
    }

    override suspend fun editAutoPayment(id: Int, jsonObject: String): AutoPaymentsResp<AutoPaymentPayload>? {
        val response = autoPaymentApi.editAutoPayment(id, jsonObject.toRequestBody()).await()
        return response.body()
    }

    override suspend fun setSnackBarMessage(msg: String) {
        // edit suspends until the new value is written, so collectors see it afterward.
        dataStore.edit { preferences ->
            preferences[PrefrencesKeys.SUCCESS_SNACKBAR_MESSAGE] = msg
        }
    }

    override fun successSnackBarMessage(): Flow<String> {
        // An absent key maps to an empty string, so the flow never emits null.
        return dataStore.data.map { preferences ->
            preferences[PrefrencesKeys.SUCCESS_SNACKBAR_MESSAGE] ?: ""
        }
    }
}
