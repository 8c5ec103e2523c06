/*
 * Loads the user profile and publishes it as a Resource state flow that starts in Loading and
 * moves to Success or Error.
 */
package tj.alif.mobi.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.repositories.profile.ProfileRepository

@HiltViewModel
class JivoChatViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    private val _profileState = MutableStateFlow<Resource<ProfilePayload?>>(Resource.Loading())
    val profileState: StateFlow<Resource<ProfilePayload?>> = _profileState

    fun getProfile() {
        // A loaded profile is kept, so later calls on the same ViewModel do not refetch.
        if (_profileState.value is Resource.Success)
            return

        viewModelScope.launch(Dispatchers.IO) {
            _profileState.value = Resource.Loading()
            val profile = profileRepository.getProfile()
            // Only code 200 counts as success, and its payload may still be null; a null response
            // or another code becomes Error with its message or an empty one.
            if (profile?.code == 200)
                _profileState.value = Resource.Success(profile.payload)
            else
                _profileState.value = Resource.Error(profile?.message ?: "")
        }
    }

}
