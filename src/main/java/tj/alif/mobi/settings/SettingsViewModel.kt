/*
 * Wraps repository calls in LiveData for the settings screen. Each public call builds a fresh
 * MutableLiveData, launches a coroutine in viewModelScope and returns at once, so the value
 * reaches observers later through postValue. The profile LiveData reads from the repository on the
 * IO dispatcher.
 */
package tj.alif.mobi.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.model.config.SettingsModel
import tj.alif.mobi.core.model.config.getByFiltered
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.profile.ProfileRepository

@HiltViewModel
class SettingsViewModel @Inject constructor(internal val configRepository: ConfigRepository, private val profileRepository: ProfileRepository) : ViewModel() {

    /**
     * The liveData builder runs this block on IO while the LiveData has an active observer, and
     * emits one profile.
     */
    private val profile: LiveData<ProfileModel> = liveData(Dispatchers.IO) {
        emit(profileRepository.getProfile())
    }

    fun getCountryName(id: Int, langCode: String): LiveData<String> {
        val data = MutableLiveData<String>()
        // A null country name posts nothing, so observers of the returned LiveData never get a
        // value.
        viewModelScope.launch {
            val countryName = configRepository.getCountryName(id)
            if (countryName != null) {
                data.postValue(countryName.getByFiltered(langCode))
            }
        }
        return data
    }

    suspend fun saveConfig(params: JSONObject): LiveData<SettingsModel> {
        val data = MutableLiveData<SettingsModel>()
        // The save finishes after this function has returned, and it is cancelled if the ViewModel
        // is cleared first.
        viewModelScope.launch {
            data.postValue(configRepository.saveConfig(params))
        }
        return data
    }

}
