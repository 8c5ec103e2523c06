package tj.alif.mobi.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.config.ConfigApi
import tj.alif.mobi.repositories.home.AppDataModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.repositories.profile.ProfileRepository

/** The menu's data: the app's UI sections (its footers and bodies), the user's profile, and signing out. */
@HiltViewModel
class MenuViewModel @Inject constructor(
    private val configApi: ConfigApi,
    private val profileRepository: ProfileRepository,
    private val configRepository: ConfigRepository,
) : ViewModel() {

    fun getAppData(): LiveData<AppDataModel?> = liveData {
        emit(configApi.getAppDataAsync("categories,providers,cards,favorites").await().body())
    }

    fun getProfile(): LiveData<ProfileModel> = liveData { emit(profileRepository.getProfile()) }

    fun signOut(): LiveData<Boolean> = configRepository.logOut().asLiveData()

    /** Drops the stored profile and the cached data, as a sign-out does. */
    fun clearAll() {
        configRepository.deleteProfile()
        viewModelScope.launch { configRepository.deleteAll() }
    }
}
