/*
 * Runs the screen flow for changing the account's phone number in three server calls, all through
 * the same changeMobiNumber use case. The first call sends only the number, the second adds
 * otpSend, and the third adds otp as well. The screen sends intents to onEventDispatcher, which
 * collects each call's Resource emissions in viewModelScope. Each Loading, Error or Success
 * emission is turned into a copy of the one ChangeMobiNumberUiState flow. Navigation and the
 * RouteNavigator interface are passed straight through to the injected routeNavigator, and the
 * text field contents live in a separate flow.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.profile.domain.usecase.ChangeMobiNumberUseCase
import tj.alif.mobi.profile.domain.usecase.ProfileMenuUseCase
import tj.alif.mobi.profile.nav.NavigationState
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.profile.presentation.screens.changenumber.NavigateToSuccessPageRoute
import tj.alif.mobi.profile.presentation.viewmodels.intents.ChangeMobiNumberIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ChangeMobiNumberUiState

/**
 * Implements RouteNavigator by forwarding every member to the injected routeNavigator, so the
 * screen can observe navigation and request routes through this object alone.
 */
class ChangeMobiNumberViewModel(private val routeNavigator: RouteNavigator, private val useCase: ChangeMobiNumberUseCase, private val useCaseProfile: ProfileMenuUseCase) : ViewModel(), RouteNavigator {


    /**
     * Starts empty with the cursor at offset zero and is written only by onPhoneNumberChange; no
     * intent reads it, since every request takes its number from the intent itself.
     */
    private val _phoneNumber = MutableStateFlow(TextFieldValue("", selection = TextRange.Zero))
    /**
     * Typed as StateFlow so the screen gets no setter.
     */
    val phoneNumber: StateFlow<TextFieldValue> = _phoneNumber


    /**
     * Every branch below changes this only through update with copy, so any field a branch does
     * not name keeps its previous value.
     */
    private val _uiState =
        MutableStateFlow(ChangeMobiNumberUiState())
    val uiState: StateFlow<ChangeMobiNumberUiState> = _uiState


    override val navigationState: StateFlow<NavigationState>
        get() = routeNavigator.navigationState

    override fun navigateToRoute(route: String) {
        return routeNavigator.navigateToRoute(route)
    }

    override fun navigateUp() {
        routeNavigator.navigateUp()
    }

    /**
     * Each network intent launches a new collection in viewModelScope without cancelling earlier
     * ones, so repeated intents run side by side and all of them write into the same uiState.
     */
    fun onEventDispatcher(intent: ChangeMobiNumberIntent) {
        when (intent) {
            is ChangeMobiNumberIntent.Back -> {
                // Resets isOtpSend to null before leaving, so a later observer of uiState does not
                // see the previous send result.
                _uiState.update { currentState ->
                    currentState.copy(
                        isOtpSend = null
                    )
                }
                navigateUp()
            }

            is ChangeMobiNumberIntent.NavigateToSuccessPage -> {
                navigateToRoute(NavigateToSuccessPageRoute.route)
            }

            is ChangeMobiNumberIntent.InputStatus -> {
                // Copies status and message into inputResponseData, takes isCheckNumber from the
                // intent and clears isOtpSend to null.
                _uiState.update { currentState ->
                    currentState.copy(
                        inputResponseData = InputResponseData(
                            intent.inputStatus.status,
                            intent.inputStatus.message
                        ), isOtpSend = null, isCheckNumber = intent.checkNumber
                    )
                }
            }

            is ChangeMobiNumberIntent.OnButtonEnabled -> {
                _uiState.update { currentState ->
                    currentState.copy(
                        onButtonEnabled = intent.enabled
                    )
                }
            }

            is ChangeMobiNumberIntent.CheckNumber -> {
                // First step: only newNumber is set, and otpSend and otp keep whatever defaults
                // ChangeMobiNumberBody gives them.
                val request =
                    ChangeMobiNumberBody(newNumber = intent.number)
                useCase.changeMobiNumber(request).onEach {
                    // On Error the message falls back from the error model's message to the
                    // resource message and then to an empty string, so isErrorCheckNumber is never
                    // set to null here.
                    when (it) {
                        is Resource.Error -> _uiState.update { currentState ->
                            currentState.copy(
                                isErrorCheckNumber = it.model?.message ?: it.message ?: "", isLoadingCheckNumber =
                                false
                            )
                        }

                        is Resource.Loading -> _uiState.update { currentState ->
                            currentState.copy(
                                isCheckNumber = false, isLoadingCheckNumber = true
                            )
                        }

                        is Resource.Success -> when (it.model?.code) {
                            // For example, Loading sets isCheckNumber false and
                            // isLoadingCheckNumber true, then a Success with code 200 sets loading
                            // false, isCheckNumber true and onButtonEnabled true.
                            200 -> _uiState.update { currentState ->
                                currentState.copy(
                                    isLoadingCheckNumber = false,
                                    onButtonEnabled = true,
                                    isCheckNumber = true
                                )
                            }

                            // This branch and the else branch differ only in isCheckNumber: false
                            // for 1539, null for any other code or a null model. Both disable the
                            // button, stop loading and put the model's message into
                            // inputResponseData as an error.
                            1539 -> _uiState.update { currentState ->
                                currentState.copy(
                                    isCheckNumber = false,
                                    onButtonEnabled = false,
                                    isLoadingCheckNumber = false,
                                    inputResponseData = InputResponseData(
                                        InputStatus.isError.name,
                                        message = it.model?.message
                                    )
                                )
                            }

                            else -> _uiState.update { currentState ->
                                currentState.copy(
                                    isCheckNumber = null,
                                    onButtonEnabled = false,
                                    isLoadingCheckNumber = false,
                                    inputResponseData = InputResponseData(
                                        InputStatus.isError.name,
                                        message = it.model?.message
                                    )
                                )
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is ChangeMobiNumberIntent.SendOtp -> {
                // Second step repeats the number and adds otpSend from the intent.
                val requestSendOtp =
                    ChangeMobiNumberBody(newNumber = intent.number, otpSend = intent.otpSend)
                useCase.changeMobiNumber(requestSendOtp).onEach {
                    // Loading also resets isOtpConfirm to null, so a confirm result from an
                    // earlier attempt does not carry into this send.
                    when (it) {
                        is Resource.Error -> _uiState.update { currentState ->
                            currentState.copy(
                                isErrorCheckNumber = it.message!!, isLoadingOtp = false,
                                isOtpSend = false,
                            )
                        }

                        is Resource.Loading -> _uiState.update { currentState ->
                            currentState.copy(
                                isLoadingOtp = true,
                                isOtpConfirm = null
                            )
                        }

                        is Resource.Success -> when (it.model?.code) {
                            // Only code 200 sets isOtpSend true. Every other code, including 1532
                            // and a null model, sets it false, disables the button and shows the
                            // model's message as an input error.
                            200 -> _uiState.update { currentState ->
                                currentState.copy(
                                    isOtpSend = true, isLoadingOtp = false
                                )
                            }

                            1532 -> _uiState.update { currentState ->
                                currentState.copy(
                                    onButtonEnabled = false, isOtpSend = false, isLoadingOtp = false,
                                    inputResponseData = InputResponseData(
                                        InputStatus.isError.name,
                                        message = it.model?.message
                                    )
                                )
                            }

                            else -> _uiState.update { currentState ->
                                currentState.copy(
                                    onButtonEnabled = false,
                                    isOtpSend = false,
                                    isLoadingOtp = false,
                                    inputResponseData = InputResponseData(
                                        InputStatus.isError.name,
                                        message = it.model?.message
                                    )
                                )
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is ChangeMobiNumberIntent.ConfirmOtp -> {
                // Third step sends all three fields: newNumber, otpSend and the otp carried by the
                // intent.
                val requestConfirmOtp = ChangeMobiNumberBody(
                    newNumber = intent.number, otpSend = intent.otpSend,
                    otp = intent.otp
                )
                useCase.changeMobiNumber(requestConfirmOtp).onEach {
                    // Error writes its message into isErrorCheckNumber, the field the first step
                    // also uses. The Success branches write isErrorOtpConfirm instead. Loading
                    // clears isOtpSend to null while the confirm runs.
                    when (it) {
                        is Resource.Error -> _uiState.update { currentState ->
                            currentState.copy(
                                isErrorCheckNumber = it.message!!, isLoadingOtpConfirm = false,
                                isOtpConfirm = false,
                            )
                        }

                        is Resource.Loading -> _uiState.update { currentState ->
                            currentState.copy(
                                isOtpSend = null, isLoadingOtpConfirm = true
                            )
                        }

                        is Resource.Success -> when (it.model?.code) {
                            // Code 200 sets isOtpConfirm true. Code 1564 and every other code set
                            // the same values: isOtpConfirm false, loading off, and the model's
                            // message in isErrorOtpConfirm.
                            200 -> _uiState.update { currentState ->
                                currentState.copy(
                                    isOtpConfirm = true,
                                    isLoadingOtpConfirm = false
                                )
                            }

                            1564 -> _uiState.update { currentState ->
                                currentState.copy(
                                    isOtpConfirm = false, isLoadingOtpConfirm = false,
                                    isErrorOtpConfirm = it.model!!.message
                                )
                            }

                            else -> _uiState.update { currentState ->
                                currentState.copy(
                                    isOtpConfirm = false,
                                    isLoadingOtpConfirm = false,
                                    isErrorOtpConfirm = it.model!!.message
                                )
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is ChangeMobiNumberIntent.LogOut ->
                useCaseProfile.logOut().onEach {
                    // The cache is cleared only when logOut emits true; a false emission changes
                    // nothing here.
                    if (it) {
                        useCaseProfile.clearCache()
                    }
                }.launchIn(viewModelScope)
        }
    }


    /**
     * Passes the completed navigation state to the injected navigator.
     */
    override fun onNavigated(state: NavigationState) {
        routeNavigator.onNavigated(state)
    }

    /**
     * Replaces the whole value, both text and selection, with what the text field reported.
     */
    fun onPhoneNumberChange(textFieldValue: TextFieldValue) {
        _phoneNumber.value = textFieldValue
    }


}
