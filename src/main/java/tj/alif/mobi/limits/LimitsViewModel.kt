/*
 * Exposes the limits configuration and the user profile as two LiveData values. Each liveData
 * block begins only when its value gains an active observer and runs in the view model's scope.
 */
package tj.alif.mobi.limits

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import tj.alif.mobi.core.model.config.LimitsModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.profile.ProfileRepository

@HiltViewModel
class LimitsViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    val limits: LiveData<LimitsModel> = liveData {
        val limitsModel = configRepository.getLimitsCommission()
        // A null result emits nothing, so observers get no value instead of a null.
        limitsModel?.let { emit(it) }
    }

    val profile: LiveData<ProfileModel> = liveData(Dispatchers.IO) {
        emit(profileRepository.getProfile())
    }
}
