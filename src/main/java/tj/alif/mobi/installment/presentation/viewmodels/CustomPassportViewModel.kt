/*
 * Drives a passport entry form that sends the entered passport id for authorization. A PassportID
 * intent must come before Authorize, because Authorize reads the id stored in state. The
 * repository's Loading, Error and Success emissions are folded into the ui state through update.
 * Close resets the success and error flags that the screen reacts to.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.installment.data.repository.InstallmentMainRepository
import tj.alif.mobi.installment.presentation.viewmodels.intents.CustomPassportIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.CustomPassportUiState

@HiltViewModel
class CustomPassportViewModel @Inject constructor(private val installmentMainRepository: InstallmentMainRepository) :
    ViewModel() {

    /**
     * The setter is internal rather than private, so other code in the module can also change this
     * state. The screen observes it through uiState.
     */
    internal val _uiState: MutableStateFlow<CustomPassportUiState> = MutableStateFlow(
        CustomPassportUiState()
    )
    val uiState: StateFlow<CustomPassportUiState> = _uiState


    /**
     * Each call starts a new collection in viewModelScope, so repeated Authorize intents run side
     * by side. Loading disables the button, and Success sets backStatus, which stays true until
     * Close resets it.
     */
    private fun checkAuthorization(passportId: String) {
        /**
         * send a request to check the authorization
         * **/
        installmentMainRepository.sendPassportToAuthorize(passportId).onEach {
            when (it) {
                is Resource.Loading -> {
                    _uiState.update { currentState ->
                        currentState.copy(
                            loading = true,
                            isButtonEnabled = false
                        )
                    }
                }

                is Resource.Error -> {
                    // The button is re-enabled only if the stored id still has exactly nine
                    // characters. The message falls back to an empty string when the error carries
                    // none.
                    _uiState.update { currentState ->
                        currentState.copy(
                            loading = false,
                            isButtonEnabled = currentState.passportId.length == 9,
                            showErrorStatus = true,
                            errorMessage = it.message ?: ""
                        )
                    }
                }

                is Resource.Success -> {
                    _uiState.update { currentState ->
                        currentState.copy(
                            loading = false,
                            backStatus = true
                        )
                    }
                }

                else -> {
                    // Any other Resource subtype stops loading and recomputes the button from the
                    // stored id's length.
                    _uiState.update { currentState ->
                        currentState.copy(
                            loading = false,
                            isButtonEnabled = currentState.passportId.length == 9
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: CustomPassportIntent) {
        when (intent) {
            CustomPassportIntent.Authorize -> {
                // If no PassportID intent has arrived yet, this sends the default id from
                // CustomPassportUiState.
                checkAuthorization(uiState.value.passportId)
            }

            is CustomPassportIntent.PassportID -> {
                // For example, an 8-character id leaves the button disabled, and typing a ninth
                // character enables it. Any longer id disables it again.
                _uiState.update { currentState ->
                    currentState.copy(
                        isButtonEnabled = intent.passportId.length == 9,
                        passportId = intent.passportId
                    )
                }
            }

            CustomPassportIntent.Close -> {
                // Clearing both flags stops the screen from acting on them again. The passport id
                // and error message are kept.
                _uiState.update { currentState ->
                    currentState.copy(backStatus = false, showErrorStatus = false)
                }
            }
        }
    }
}
