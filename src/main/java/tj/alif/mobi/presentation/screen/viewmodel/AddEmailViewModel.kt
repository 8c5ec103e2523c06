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

    private val _uiState = MutableStateFlow(AddEmailUiState())
    val uiState: StateFlow<AddEmailUiState> = _uiState

    init {
        getProfile()
    }

    fun getProfile() {
        // Every emission of the cached profile overwrites the email field, so a newer cached value
        // replaces whatever is in state at that moment.
        profileUseCase.getCachedProfile().onEach {
            // A missing profile or missing email becomes an empty string, so the email field is
            // never null.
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
                    it.copy(isLoading = true, otpError = "", isEmailSaving = true)
                }


                // This reads the email after the update above, so it is the value current when
                // SaveEmail was dispatched.
                profileUseCase.saveEmail(_uiState.value.email).onEach { resource ->
                    if (resource is Resource.Success) {
                        _uiState.update {
                            it.copy(isOtpSent = true, isLoading = false, emailError = "")
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                isOtpSent = false, isLoading = false, emailError = resource.message.toString()
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is AddEmailIntent.ConfirmEmail -> {

                _uiState.update {
                    it.copy(isOtpSent = false, isLoading = true, otpError = "")
                }
                profileUseCase.confirmEmail(intent.otp).onEach { resource ->
                    if (resource is Resource.Success) {
                        // Confirmation only counts when the model code is exactly 200.
                        if (resource.model?.code == 200) {
                            _uiState.update {
                                it.copy(
                                    isLoading = false, isEmailConfirmed = true, otpError = "", isEmailSaving = false
                                )
                            }
                        }
                    } else if (resource is Resource.Error) {
                        _uiState.update {
                            it.copy(
                                isOtpSent = _uiState.value.otp != null, isLoading = false, otpError = resource.message.toString()
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            AddEmailIntent.CloseErrorAlert -> {
                _uiState.update {
                    it.copy(emailError = "")
                }
            }

            // The email and stored otp are kept, and only the flow flags are cleared.
            AddEmailIntent.Reset -> {
                _uiState.update {
                    it.copy(
                        isOtpSent = false,
                        isEmailConfirmed = false,
                        otpError = "",
                        isEmailSaving = false,
                        otpResponse = OtpResponse(null, null)
                    )
                }
            }

            is AddEmailIntent.OtpStatus -> {
                _uiState.update {
                    it.copy(
                        otpResponse = OtpResponse(
                            status = intent.otpStatus.status,
                            message = intent.otpStatus.message
                        )
                    )
                }
            }

            is AddEmailIntent.SetOtp -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        emailError = "",
                        otp = intent.otp,
                        isEmailSaving = false
                    )
                }
                // The otp is stored first so that the ConfirmEmail error branch sees it as
                // non-null.
                onEventDispatcher(
                    AddEmailIntent.ConfirmEmail(intent.otp)
                )

            }
        }
    }


}
