package tj.alif.mobi.domain.data.config

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaToolTipVisible
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse
import tj.alif.mobi.core.network.CommonResponse
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi

class ConfigRepositoryImpl @Inject constructor(
    private val preferences: SharedPreferences,
    private val dataStore: DataStore<Preferences>,
    private val configApi: ConfigApi,
    private val uiLocalStorage: UILocalStorage
) : ConfigRepository {

    override suspend fun saveUIBackground(ui: UIBackgroundResponse, position: Int) {
         uiLocalStorage.saveUIBackground(ui, position)
    }

    override suspend fun saveUITime(uiTime: String) {
        dataStore.edit { preferences ->
            preferences[DataStoreKey.UI_TIME_SAVED] = uiTime
            true
        }
    }

    override fun sendFirstOpenIdentification(params: JSONObject): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()

        val body = params.toJsonRequestBody()

        // The request runs in GlobalScope, so it is not cancelled when the caller goes away; the
        // LiveData is returned at once and filled in later.
        GlobalScope.launch(Dispatchers.IO) {
            val response = configApi.sendFirstOpenIdentificationAsync(body).await()
            // postValue is needed because this runs on an IO thread; a missing body posts null.
            data.postValue(response.body())
        }

        return data
    }

    override fun sendRating(params: JSONObject): Flow<Resource<Boolean>> {
        // A cold flow: the rating is sent only when collected, and again for each new collector.
        return flow {


            val model = configApi.sendRatingAsync(params.toJsonRequestBody()).await().body()

            // Only a response with code 200 counts as a successful rating
            if (model != null && model.code == 200)
                emit(Resource.Success(true))
            else {

                // Any code other than 200 is reported with the server's message.
                emit(Resource.Error(model!!.message))
            }

        }
    }

    override fun setNasiyaTooltipVisibility(visibilty: Boolean) {
        preferences.nasiyaToolTipVisible = visibilty
    }


}
