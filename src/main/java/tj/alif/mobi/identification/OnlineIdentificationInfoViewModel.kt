/*
 * Serves data to an online identification info screen through three injected repositories. The
 * status check is handed straight through from the identification repository. Profile and app data
 * are loaded on the IO dispatcher inside viewModelScope, so that work is cancelled when the
 * ViewModel is cleared. Each of those two calls builds a new MutableLiveData and starts a new
 * load, so callers should observe the returned instance rather than call again.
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
import tj.alif.mobi.core.model.identification.IdentificationStatusModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.identification.IdentificationRepository
import tj.alif.mobi.repositories.profile.ProfileRepository

@HiltViewModel
class OnlineIdentificationInfoViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val identificationRepository: IdentificationRepository,
    private val configRepository: ConfigRepository,
) : ViewModel() {
    fun checkIdentificationStatus(): LiveData<IdentificationStatusModel> {
        return identificationRepository.checkIdentificationStatus()
    }

    /**
     * When the repository returns null, nothing is posted, and observers of this LiveData never
     * receive a value.
     */
    fun getProfile(): LiveData<ProfileModel> {
        val result = MutableLiveData<ProfileModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val resultProfile = profileRepository.getProfile()
            if (resultProfile != null)
                result.postValue(resultProfile)
        }
        return result
    }

    /**
     * Unlike getProfile, a null result is posted, so observers must handle null.
     */
    fun getUiData(): LiveData<AppDataModel?> {
        val uiDataModel = MutableLiveData<AppDataModel?>()
        viewModelScope.launch(Dispatchers.IO) {
            val countryCode = SettingsHelper.getCountryCode()
            val result: AppDataModel? = configRepository.getAppData(countryCode)
            uiDataModel.postValue(result)
        }
        return uiDataModel
    }

    /**
     * Runs on the caller's thread, with no coroutine launched.
     */
    fun deleteTempImage(purposeOfTheDoc: String) {
        identificationRepository.deleteTemporaryData(purposeOfTheDoc)
    }
}
