/*
 * Implements the history repository by passing each request to HistoryApi, awaiting the deferred
 * response and returning its body. JSON parameters become request bodies before the call. The
 * snackbar write and read use one preferences key, so a message set by setSnackBarMessage reaches
 * collectors of successSnackBarMessage.
 */
package tj.alif.mobi.feature.history.data.remote

import android.content.SharedPreferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.model.history.HistoryDetailsModel
import tj.alif.mobi.core.model.history.HistoryMessageModel
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.HistoryApi

class HistoryRepositoryImpl @Inject constructor(
    private val historyApi: HistoryApi,
    private val defaultPrefs: SharedPreferences,
    private val dataStore: DataStore<Preferences>
) : HistoryRepository {

    /**
     * Returns the injected preferences instance itself, so edits made through it are seen by every
     * other holder.
     */
    override suspend fun getSharedPreferences(): SharedPreferences {
        return defaultPrefs
    }

    override suspend fun getHistoryDetailById(transID: String): HistoryDetailsModel? {
        // await suspends until the call completes; a null body passes straight to the caller.
        return historyApi.getHistoryByIdAsync(transID).await().body()
    }

    override suspend fun getHistoryListByParams(params: JSONObject): HistoryModel? {
        val requestBody = params.toJsonRequestBody()
        return historyApi.getHistoryByParamsAsync(requestBody).await().body()
    }

    override suspend fun getHistoryReceipt(): ReceiptModel? {
        return historyApi.getReceiptAsync().await().body()
    }

    override suspend fun sendMessageFromHistory(params: JSONObject): HistoryMessageModel? {
        // Serializes the object with toString and labels it as UTF-8 JSON.
        val requestBody = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return historyApi.sendMessageAsync(requestBody).await().body()
    }

    override fun setSnackBarMessage(msg: String) {
        // Runs the edit in a fresh IO scope, so the function returns before the value is saved and
        // errors are not reported to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[PrefrencesKeys.SUCCESS_SNACKBAR_MESSAGE] = msg
            }
        }
    }

    override fun successSnackBarMessage(): Flow<String> {
        return dataStore.data.map {
            // Falls back to an empty string while no message has been stored.
            it[PrefrencesKeys.SUCCESS_SNACKBAR_MESSAGE] ?: ""
        }
    }

}
