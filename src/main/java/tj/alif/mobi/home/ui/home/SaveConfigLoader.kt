/*
 * Sends settings params to the repository's saveConfig, then posts the returned settings to the
 * caller's LiveData.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import tj.alif.mobi.core.model.config.SettingsModel

suspend fun HomeViewModel.loadSaveConfig(
    data: MutableLiveData<SettingsModel>,
    params: JSONObject
) {
    val result = configRepository.saveConfig(params)
    data.postValue(result)
}
