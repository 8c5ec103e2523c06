/*
 * Drives a screen where the user picks how to reset a PIN and then requests the chosen
 * identification step. setPhone must run before identificationAction, because the request reads
 * the phone from state. The selection intents only toggle the option flags. A request sets
 * loading, then each result either raises needConfirm or stores an error message. setDefault
 * clears those outcome flags once the screen has acted on them.
 */
package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetPinOptions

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
import tj.alif.mobi.domain.usecase.auth.ResetPinUseCase
import tj.alif.mobi.feature.tj.auth.presentation.model.ResetPinOptionsUiState
import tj.alif.mobi.feature.tj.auth.presentation.model.intent.ResetPinOptionsIntent

@HiltViewModel
class ResetPinOptionsViewModel @Inject constructor(
    private val resetPinUseCase: ResetPinUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ResetPinOptionsUiState())
    val uiState: StateFlow<ResetPinOptionsUiState> = _uiState

    /**
     * code is put into the request only when it is non-null, so without it the body has no "code"
     * key at all. For example, passing code 1234 adds a "code" field of 1234.
     */
    fun identificationAction(action: String, context: Context, code: Int? = null) {
        val requestBody = JSONObject().apply {
            put("action", action)
            put("phone", _uiState.value.phone)
            code?.let {
                put("code", it)
            }
            put("appVersion", AppVersion(context).getAppPlatformAndVersion())
            put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))
        }
        _uiState.value = _uiState.value.copy(loading = true)

        resetPinUseCase.actionIdentification(requestBody).onEach {
            // loading is cleared on every emission, including the first, before the result is
            // checked.
            _uiState.value = _uiState.value.copy(loading = false)
            if (it is Resource.Success) {
                _uiState.value = _uiState.value.copy(needConfirm = true)
            } else {
                _uiState.value = _uiState.value.copy(
                    errorMessage = it.message.toString()
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: ResetPinOptionsIntent) {
        // The three flags act as a single choice: each intent sets one flag and clears the other
        // two. PhoneChecked is the one that sets deviceChecked.
        when (intent) {
            is ResetPinOptionsIntent.EmailChecked ->
                _uiState.value = _uiState.value.copy(
                    emailChecked = true,
                    passportChecked = false,
                    deviceChecked = false
                )

            is ResetPinOptionsIntent.PassportChecked ->
                _uiState.value = _uiState.value.copy(
                    emailChecked = false,
                    passportChecked = true,
                    deviceChecked = false
                )

            is ResetPinOptionsIntent.PhoneChecked ->
                _uiState.value = _uiState.value.copy(
                    emailChecked = false,
                    passportChecked = false,
                    deviceChecked = true
                )

        }
    }

    fun setDefault() {
        // Resets the outcome and loading flags but keeps phone, email and the selected option.
        _uiState.value = _uiState.value.copy(
            needConfirm = false,
            errorMessage = "",
            success = false,
            loading = false,
        )
    }

    fun setPhone(phone: String, email: String) {
        // phone is the value identificationAction sends; this file only stores email.
        _uiState.value = _uiState.value.copy(
            phone = phone,
            email = email
        )
    }
}
