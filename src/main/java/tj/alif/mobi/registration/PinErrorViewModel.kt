/*
 * Sends auth requests for the PIN error screen and hands the results back as LiveData. Each method
 * builds or takes a JSON body and launches a coroutine in viewModelScope that calls
 * AuthRepository. It returns a fresh MutableLiveData at once, before the request finishes, so each
 * call needs its own observer.
 */
package tj.alif.mobi.registration

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.repositories.auth.AuthRepository
import tj.alif.mobi.core.common.utils.PsuedoUniqueID

@HiltViewModel
class PinErrorViewModel @Inject constructor(private val authRepository: AuthRepository) : ViewModel() {

    fun sendSmsAgain(phone: String, context: Context) : LiveData<AuthModel>{
        val paramObject = JSONObject()
        paramObject.put("action", "auth")
        paramObject.put("phone", phone)
        paramObject.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))
        val authData = MutableLiveData<AuthModel>()
        viewModelScope.launch {
            // A null repository result posts nothing, so observers of this LiveData never receive
            // a value. postValue is usable from any thread.
            authRepository.authIn(lang = "in", data = paramObject)?.let {
                authData.postValue(it)
            }
        }
        return authData
    }

    /**
     * Unlike sendSmsAgain, this passes the caller's body to resetPin as it is.
     */
    fun smsSendCheck(paramObject:JSONObject) : LiveData<AuthModel> {
        val authData = MutableLiveData<AuthModel>()
        viewModelScope.launch {
            authRepository.resetPin(lang = "in", data = paramObject)?.let {
                authData.postValue(it)
            }
        }
        return authData
    }
}
