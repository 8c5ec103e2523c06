/*
 * Supplies the identification screen with app data fetched from the config repository for the
 * country code stored in settings.
 */
package tj.alif.mobi.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class IdentificationViewModel @Inject constructor(private val configRepository: ConfigRepository) :
    ViewModel() {
    /**
     * Each read builds a new LiveData and starts a new fetch, so every caller gets its own single
     * result.
     */
    val uiData: LiveData<AppDataModel>
        get() {
            val liveData = MutableLiveData<AppDataModel>()
            viewModelScope.launch(Dispatchers.IO) {
                val countryCode = SettingsHelper.getCountryCode()
                // postValue is needed because this runs on the IO dispatcher and not on the main
                // thread.
                liveData.postValue(configRepository.getAppData(countryCode))
            }
            return liveData
        }
}
