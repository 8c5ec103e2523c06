/*
 * Reads the stored identification base URL and loads demo identification documents from the API as
 * a cold Flow of Resource states. Each collection emits Loading, awaits the deferred API call,
 * then emits one final Success or Error.
 */
package tj.alif.mobi.feature.tj.identification.data

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.remoteIdentBaseUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.IdentificationDemoModel
import tj.alif.mobi.core.network.retrofit.IdentificationApi

class SendDocsSampleRepository @Inject constructor(
    private val identificationApi: IdentificationApi,
    private val defaultPref: SharedPreferences
) {
    fun getIdentificationBaseUrl(): String {
        // Yields an empty string when the preference is unset.
        return defaultPref.remoteIdentBaseUrl ?: ""
    }

    fun getSimpleDocs(): Flow<Resource<List<IdentificationDemoModel>>> {
        return flow {
            emit(Resource.Loading())
            val request = identificationApi.getDemoInfoAsync().await()
            // Success requires both a non-null payload and a body code of 200. A null body or
            // payload falls through to the elvis Error. Exceptions from await are not caught here
            // and reach the collector.
            request.body()?.payload?.let {
                if (request.body()?.code == 200) {
                    emit(Resource.Success(it))
                } else {
                    emit(Resource.Error(request.body()?.message ?: "Error"))
                }
            } ?: emit(Resource.Error(request.body()?.message ?: "Error"))
        }
    }
}
