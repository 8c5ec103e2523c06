/*
 * Builds the JSON request for the PIN-reset identification step and publishes its progress through
 * one state flow. setPhone must run first, because every request reads phone and email from the
 * current state. Each identificationAction call sets loading. Each result it receives clears
 * loading and sets one of needConfirm, success or otpResponse. setDefault clears the flags once
 * the screen has acted on them.
 */
package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetPinOptions.otp

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.AppVersion
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse
import tj.alif.mobi.core.ui.components.otp.model.OtpStatus
import tj.alif.mobi.domain.usecase.auth.ResetPinUseCase
import tj.alif.mobi.feature.tj.auth.presentation.model.ResetPinOptionsUiState

@HiltViewModel
class OtpContainerViewModel @Inject constructor(private val resetPinUseCase: ResetPinUseCase) : ViewModel() {

    private val _uiState = MutableStateFlow(ResetPinOptionsUiState())
    val uiState: StateFlow<ResetPinOptionsUiState> = _uiState

    /**
     * Every call starts a new collection in viewModelScope. With no code, as on a resend, the
     * "code" key is left out of the request.
     */
    fun identificationAction(action: String, context: Context, code: Int? = null) {
        val json = JSONObject()
        json.put("action", action)
        json.put("phone", _uiState.value.phone)
        // Only the "email" action carries the email. Phone, appVersion and deviceId are always
        // sent.
        if (action == "email") json.put("email", _uiState.value.email)
        code?.let { json.put("code", it) }
        json.put("appVersion", AppVersion(context).getAppPlatformAndVersion())
        json.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))

        // Set Loading
        _uiState.value = _uiState.value.copy(loading = true)

        resetPinUseCase.actionIdentification(json)
            .onEach {
                // Every emitted resource clears loading first, whatever its kind. The branch below
                // then records the outcome.
                _uiState.value = _uiState.value.copy(loading = false)
                // Any resource that is not Success becomes an OTP_ERROR response carrying the
                // resource's message as text.
                if (it is Resource.Success) {
                    // A Success whose model code is 1628 counts as a rejected OTP and sets
                    // needConfirm instead of success.
                    if (it.model?.code == 1628) _uiState.value = _uiState.value.copy(needConfirm = true)
                    else _uiState.value = _uiState.value.copy(success = true)
                } else _uiState.value = _uiState.value.copy(otpResponse = OtpResponse(OtpStatus.OTP_ERROR.name, it.message.toString()))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Leaves otpResponse, phone and email untouched. Only the three flags go back to false.
     */
    fun setDefault() {
        _uiState.value = _uiState.value.copy(needConfirm = false, success = false, loading = false)
    }

    fun setPhone(phone: String, email: String) {
        _uiState.value = _uiState.value.copy(phone = phone, email = email)
    }
}
