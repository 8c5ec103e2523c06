/*
 * Drives an add-email screen that pre-fills the address from the cached profile, saves an edited
 * address, then confirms it with an SMS code. Every user action goes through onEventDispatcher,
 * which copies new values into one AddEmailUiState flow that the screen observes. Saving and
 * confirming each collect a use-case flow in viewModelScope and turn each emitted Resource into
 * loading, success or error fields. SetOtp stores the code, hides the SMS dialog and then
 * dispatches ConfirmEmail itself, so confirmation follows code entry.
 */
package tj.alif.mobi.presentation.screen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse
import tj.alif.mobi.domain.usecase.TjProfileUseCase
import tj.alif.mobi.presentation.screen.viewmodel.intents.AddEmailIntent
import tj.alif.mobi.presentation.state.AddEmailUiState

@HiltViewModel
class AddEmailViewModel @Inject constructor(
    private val profileUseCase: TjProfileUseCase,
) : ViewModel() {

    /**
     * Only this ViewModel writes state; uiState below exposes the same flow read-only.
     */
    private val _uiState = MutableStateFlow(AddEmailUiState())
    val uiState: StateFlow<AddEmailUiState> = _uiState

    init {
        getProfile()
    }

    fun getProfile() {
        // The cached profile flow stays collected for the ViewModel's lifetime, so each later
        // emission overwrites the email field, even text the user has typed; a null profile or
        // email gives an empty string.
        profileUseCase.getCachedProfile().onEach {
            val newEmail = it?.email ?: ""
            _uiState.update {
                it.copy(email = newEmail)
            }
        }.launchIn(viewModelScope)
    }


    fun onEventDispatcher(intent: AddEmailIntent) {
        when (intent) {
            is AddEmailIntent.EmailChanged -> _uiState.update {
                it.copy(email = intent.title)
            }

            AddEmailIntent.SaveEmail -> {
                _uiState.update {
                    // The SMS dialog is raised before the save request starts, and
                    // confirmErrorMessage is cleared so an error from an earlier code attempt does
                    // not show.
                    it.copy(loading = true, confirmErrorMessage = "", showSmsDialog = true)
                }


                // The address is read from state at dispatch time; every resource that is not
                // Success, including any intermediate one, ends loading and fills errorMessage.
                profileUseCase.saveEmail(_uiState.value.email).onEach { resource ->
                    if (resource is Resource.Success) {
                        _uiState.update {
                            it.copy(success = true, loading = false, errorMessage = "")
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                success = false, loading = false, errorMessage = resource.message.toString()
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is AddEmailIntent.ConfirmEmail -> {

                _uiState.update {
                    it.copy(success = false, loading = true, confirmErrorMessage = "")
                }
                profileUseCase.confirmEmail(intent.otp).onEach { resource ->
                    if (resource is Resource.Success) {
                        // A Success resource counts as confirmed only when its model code is 200;
                        // any other code leaves the dialog flag as it is and shows the model's
                        // message.
                        if (resource.model?.code == 200) {
                            _uiState.update {
                                it.copy(
                                    loading = false, confirmSuccess = true, confirmErrorMessage = "", showSmsDialog = false
                                )
                            }
                        } else {
                            // success follows whether a code was stored: true after SetOtp, false
                            // when ConfirmEmail is dispatched directly with no stored code.
                            _uiState.update {
                                it.copy(
                                    success = _uiState.value.otp != null, loading = false, confirmErrorMessage = resource.model?.message.toString()
                                )
                            }
                        }
                    } else if (resource is Resource.Error) {
                        // Resources that are neither Success nor Error leave state unchanged in
                        // this branch.
                        _uiState.update {
                            it.copy(
                                success = _uiState.value.otp != null, loading = false, confirmErrorMessage = resource.message.toString()
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            AddEmailIntent.CloseErrorAlert -> {
                _uiState.update {
                    it.copy(errorMessage = "")
                }
            }

            // Clears the save and confirm flags and the OTP status but keeps email, otp and
            // errorMessage.
            AddEmailIntent.Reset -> {
                _uiState.update {
                    it.copy(
                        success = false,
                        confirmSuccess = false,
                        confirmErrorMessage = "",
                        showSmsDialog = false,
                        otpStatus = OtpResponse(null, null)
                    )
                }
            }

            is AddEmailIntent.OtpStatus -> {
                _uiState.update {
                    it.copy(
                        otpStatus = OtpResponse(
                            status = intent.otpStatus.status,
                            message = intent.otpStatus.message
                        )
                    )
                }
            }

            is AddEmailIntent.SetOtp -> {
                _uiState.update {
                    it.copy(
                        loading = false,
                        errorMessage = "",
                        otp = intent.otp,
                        showSmsDialog = false
                    )
                }
                // Recursion goes one level only; ConfirmEmail takes the code from the intent, not
                // from state.
                onEventDispatcher(
                    AddEmailIntent.ConfirmEmail(intent.otp)
                )

            }
        }
    }


}
