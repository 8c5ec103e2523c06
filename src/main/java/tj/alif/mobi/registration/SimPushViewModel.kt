/*
 * Drives a SIM-push confirmation screen: each UI event starts either a sign-in check or a
 * PIN-reset request, and both send the correlation id in a JSON body to the auth repository. The
 * response code is then mapped onto checkStatus in one state flow. A 504 repeats the same request,
 * and any code with no mapping sets the isSumPushRequested preference before reporting failure.
 */
package tj.alif.mobi.registration

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isSumPushRequested
import tj.alif.mobi.repositories.auth.AuthRepository

@HiltViewModel
class SimPushViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val defaultPrefs: SharedPreferences
) : ViewModel() {

    /**
     * Each update copies the current state and changes only checkStatus, so the other fields of
     * SimPushState are kept.
     */
    private val _screenState = MutableStateFlow(SimPushState())
    val screenState = _screenState

    private fun postCorrelationId(id : String, phone: String){
        viewModelScope.launch {
            val correlationBody = JSONObject()
            correlationBody.put("correlationId", id)
            val result = authRepository.simPushAuthIn(correlationBody)
            // A null result gives a null code, so it falls to the else branch and is reported as a
            // failure.
            when(result?.code){
                200 -> {
                    _screenState.value = _screenState.value.copy(checkStatus = SimPushCallBackState.Success)
                }
                // Starts a fresh coroutine with the same id and no delay, so requests keep
                // repeating until a code other than 504 arrives; phone is only passed along.
                504 -> postCorrelationId(id, phone)
                else -> {
                    // The preference is set before the state changes, so it is already stored when
                    // observers see the failure.
                    defaultPrefs.isSumPushRequested = true
                    _screenState.value = _screenState.value.copy(checkStatus = SimPushCallBackState.SimPushCallbackFailed)
                }
            }
        }
    }

    private fun resetBySimPush(id : String){
        viewModelScope.launch {
            val correlationBody = JSONObject()
            correlationBody.put("correlationId", id)
            val result = authRepository.simPushPinReset(correlationBody)
            when(result?.code){
                200 -> {
                    _screenState.value = _screenState.value.copy(checkStatus = SimPushCallBackState.Success)
                }
                404 -> {
                    _screenState.value = _screenState.value.copy(checkStatus = SimPushCallBackState.Sign_Up)
                }
                // Non-HTTP code returned by the PIN-reset request, mapped to Reset_Pin.
                1528 -> {
                    _screenState.value = _screenState.value.copy(checkStatus = SimPushCallBackState.Reset_Pin)
                }
                504 -> resetBySimPush(id)
                else -> {
                    defaultPrefs.isSumPushRequested = true
                    _screenState.value = _screenState.value.copy(checkStatus = SimPushCallBackState.SimPushCallbackFailed)
                }
            }
        }
    }

    /**
     * The only public entry point from the UI, and each event starts exactly one request.
     */
    fun eventDispatcher(event : SimPushEvent){
        when(event){
            is SimPushEvent.CheckStatus -> {
                postCorrelationId(event.correlationId,event.phone)
            }
            is SimPushEvent.ResetSimPush -> {
                resetBySimPush(event.correlationId)
            }
        }
    }
}
