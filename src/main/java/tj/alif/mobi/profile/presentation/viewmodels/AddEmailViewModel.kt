/*
 * Drives an add-email flow with a one-time code. The profile's cached email seeds the state,
 * saving the email sets the code step, and a submitted code is confirmed. Every change goes
 * through one MutableStateFlow that the UI reads as a StateFlow. Each use-case call returns a flow
 * collected in viewModelScope, so its updates stop when the view model is cleared. Navigation is
 * delegated to the RouteNavigator given through the assisted factory.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.profile.domain.usecase.ProfileUseCase
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.profile.presentation.viewmodels.intents.AddEmailIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.AddEmailUiState

class AddEmailViewModel @AssistedInject constructor(
    @Assisted private val routeNavigator: RouteNavigator,
    private val profileUseCase: ProfileUseCase,
    ) : ViewModel(), RouteNavigator by routeNavigator {

    private val _uiState = MutableStateFlow(AddEmailUiState())

    val uiState: StateFlow<AddEmailUiState> = _uiState

    init {
        getProfile()
    }

    /**
     * Collection continues after the first value, so every emission of the cached profile
     * overwrites the email field, including text the user typed. A null profile or email yields an
     * empty string.
     */
    fun getProfile() {
        profileUseCase.getCachedProfile().onEach { profile ->
            _uiState.update { it.copy(email = profile?.email ?: "") }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: AddEmailIntent) {
        when (intent) {
            is AddEmailIntent.EmailChanged -> {
                _uiState.update { it.copy(email = intent.title) }
            }
            AddEmailIntent.SaveEmail -> {
                _uiState.update { it.copy(isLoading = true, otpError = "") }
                // Reads the email after the loading update. A Success sets isOtpRequested and
                // clears error. Any other Resource clears loading and stores its message as error.
                profileUseCase.saveEmail(uiState.value.email).onEach { result ->
                    if (result is Resource.Success) {
                        _uiState.update { it.copy(isOtpRequested = true, isLoading = false, error = "") }
                    } else {
                        _uiState.update {
                            it.copy(
                                isOtpRequested = false,
                                isLoading = false,
                                error = result.message.toString()
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }
            // Returns to email entry by clearing the code-step flags and the code error, while
            // keeping the email, the stored otp and any general error.
            AddEmailIntent.Reset -> {
                _uiState.update { it.copy(isOtpRequested = false, isEmailConfirmed = false, otpError = "") }
            }
            is AddEmailIntent.SetOtp -> {
                // Stores the code and resets verification, then dispatches ConfirmEmail, so
                // entering a code submits it at once.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = "",
                        otp = intent.otp,
                        isOtpVerified = false
                    )
                }
                onEventDispatcher(AddEmailIntent.ConfirmEmail(intent.otp))
            }
            AddEmailIntent.CloseErrorAlert -> _uiState.update {
                it.copy(error = "")
            }
            is AddEmailIntent.ConfirmEmail -> {
                _uiState.update { it.copy(isOtpRequested = false, isLoading = true, otpError = "") }
                // Only Success and Error change state here; any other Resource emission leaves
                // loading as set above.
                profileUseCase.confirmEmail(intent.otp).onEach { result ->
                    if (result is Resource.Success) {
                        _uiState.update { it.copy(isLoading = false, isEmailConfirmed = true, otpError = "") }
                    } else if (result is Resource.Error) {
                        _uiState.update {
                            it.copy(
                                isOtpRequested = _uiState.value.otp != null,
                                isLoading = false,
                                otpError = result.message.toString()
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Callers build the view model through this factory and supply the RouteNavigator at runtime,
     * while ProfileUseCase is injected.
     */
    @AssistedFactory
    interface Factory{
        fun create(
            routeNavigator: RouteNavigator
        ): AddEmailViewModel
    }
}
