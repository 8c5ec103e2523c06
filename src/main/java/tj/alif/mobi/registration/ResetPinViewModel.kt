/*
 * Exposes PIN reset, the SIM push status check and profile clearing to the UI, each run in
 * viewModelScope. The two query methods return a new LiveData on every call, which the coroutine
 * fills later, so callers must observe the returned object. clearAll deletes the profile at once
 * and then clears the rest of the config in a coroutine.
 */
package tj.alif.mobi.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.repositories.auth.AuthRepository

@HiltViewModel
class ResetPinViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val configRepository: ConfigRepository,
    private val myIdUseCase: MyIdUseCase,
) : ViewModel() {

    fun authPinReset(paramObject: JSONObject) : LiveData<AuthModel>{
        val authData = MutableLiveData<AuthModel>()
        viewModelScope.launch {
            // The identification picture check and upload finishes before the reset request is
            // sent, because both run in order in one coroutine.
            myIdUseCase.checkIdentificationPictureAndUpload()
            val result = authRepository.authPinReset(paramObject)
            // On a null result nothing is posted, so the observer gets no value at all.
            if (result != null) {
                authData.postValue(result)
            }
        }
        return authData
    }

    fun checkSimPushStatus(url: String) : LiveData<Boolean>{
        val status = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val result = authRepository.simPushStatus(url)
            status.postValue(result)
        }
        return status
    }

    fun clearAll() {
            configRepository.deleteProfile()
            viewModelScope.launch {
            configRepository.deleteAll()
        }
    }
}
