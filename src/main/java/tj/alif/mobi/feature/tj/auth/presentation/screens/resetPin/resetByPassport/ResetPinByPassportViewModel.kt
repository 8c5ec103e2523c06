/*
 * Holds the state of a screen where the user enters a passport ID to reset a PIN, and sends that
 * ID to the reset use case. Text edits and a reset signal come in through eventDispatcher.
 * identificationAction reads the current passport text from the shared state and turns each result
 * into either a success flag or an error on the input field.
 */
package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetByPassport

import android.content.Context

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.AppVersion
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.domain.usecase.auth.ResetPinUseCase
import tj.alif.mobi.feature.tj.auth.presentation.model.ResetPinByPassportUiState
import tj.alif.mobi.feature.tj.auth.presentation.model.intent.ResetPinByPassportIntent

@HiltViewModel
class ResetPinByPassportViewModel @Inject constructor(
    private val resetPinUseCase: ResetPinUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ResetPinByPassportUiState())
    val uiState: StateFlow<ResetPinByPassportUiState> = _uiState

    /**
     * Seeds the passport field with the text "A" before any input; a TextChanged intent replaces
     * it entirely.
     */
    init {
        _uiState.value = _uiState.value.copy(
            passport = TextFieldValue("A"),
        )
    }

    fun eventDispatcher(intent: ResetPinByPassportIntent) {
        when (intent) {
            is ResetPinByPassportIntent.TextChanged -> {
                // Each edit also clears any earlier error status and message on the field, so an
                // error from a failed request goes away as soon as the user types.
                _uiState.value = _uiState.value.copy(
                    passport = intent.text,
                    inputResponseData = InputResponseData("", ""),
                )
            }

            // Clears success after the screen has handled it, so the next success can be noticed
            // again.
            ResetPinByPassportIntent.SetDefault -> _uiState.value = _uiState.value.copy(
                success = false
            )
        }
    }

    fun identificationAction(context: Context, phone: String) {
        val requestBody = JSONObject().apply {
            put("action", "passportId")
            put("phone", phone)
            put("appVersion", AppVersion(context).getAppPlatformAndVersion())
            put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))
            // The passport ID is read from state when the call is made, so it is whatever the last
            // TextChanged stored.
            put("passportId", _uiState.value.passport.text)
        }

        // Each call launches a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared. Every emission that is not Resource.Success is handled as an
        // error.
        resetPinUseCase.actionIdentification(requestBody).onEach {
            if (it is Resource.Success) {
                _uiState.value = _uiState.value.copy(success = true)
            } else {
                _uiState.value = _uiState.value.copy(
                    inputResponseData = InputResponseData(
                        InputStatus.isError.name, it.message.toString()
                    )
                )

                // Error code 1525 forces a sign-out
                if (it.code == 1525) {
                    // goToPhone is written to the state before signOut is called.
                    _uiState.update { uiState ->
                        uiState.copy(goToPhone = true)
                    }
                    resetPinUseCase.signOut()
                }
            }
        }.launchIn(viewModelScope)
    }

}
