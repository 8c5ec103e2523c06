/*
 * Holds the state of the SMS code screen and sends the code check and the resend request through
 * AuthRepository. The screen must set phoneNumber, myIdCode and isSixDigit first, because both
 * requests read them when they build the JSON body. Each request returns a new LiveData that only
 * gets a non-null AuthModel. enableButton sets the button state from the length of the typed code,
 * and pushOtpCallback reports a received push code back by its id.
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
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.repositories.auth.AuthRepository

@HiltViewModel
class SMSCodeViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {

    val phoneNumber = MutableLiveData<String>()
    /**
     * Sets the code length enableButton expects: six when true, five otherwise.
     */
    var isSixDigit = false
    var myIdCode =""
    val otp = MutableLiveData("")
    val enableButton = MutableLiveData(false)

    fun checkSMSCode(code: String, context: Context): LiveData<AuthModel> {
        val jsonObject = JSONObject()
        jsonObject.put("action", "auth")
        jsonObject.put("identificationCode", myIdCode)
        jsonObject.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))
        jsonObject.put("phone", phoneNumber.value)
        jsonObject.put("otp", code)
        val authLiveData = MutableLiveData<AuthModel>()
        viewModelScope.launch {
            // Checking the code and resending it both call authIn with "in"; only the body
            // differs, with otp here and osPlatform 0 in sendSmsAgain.
            val result = authRepository.authIn("in", jsonObject)
            if (result != null) {
                authLiveData.postValue(result)
            }
        }
        return authLiveData
    }

    fun enableButton(code: String) {
        if (isSixDigit) {
            // With isSixDigit false, "1234" posts false and "12345" posts true; longer codes pass
            // as well.
            enableButton.postValue(code.length >= 6)
        } else {
            enableButton.postValue(code.length >= 5)
        }
    }

    fun pushOtpCallback(pushId: String) {
        viewModelScope.launch {
            // The push id goes into the query string, so id 42 gives "?status=received&id=42".
            authRepository.pushNotificationOtpCallback("?status=received&id=$pushId")
        }
    }

    fun sendSmsAgain(context: Context): LiveData<AuthModel> {
        val jsonObject = JSONObject()
        jsonObject.put("action", "auth")
        jsonObject.put("identificationCode", myIdCode)
        jsonObject.put("phone", phoneNumber.value)
        jsonObject.put("osPlatform", 0)
        jsonObject.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))
        val authLiveData = MutableLiveData<AuthModel>()
        viewModelScope.launch {
            val result = authRepository.authIn("in", jsonObject)
            if (result != null) {
                authLiveData.postValue(result)
            }
        }
        return authLiveData
    }
}
