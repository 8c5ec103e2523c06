/*
 * Drives a change of phone number: countries load once at creation, then the screen sends intents
 * that update one immutable UI state. The phone text sits in its own StateFlow, apart from that
 * state. The change runs in three steps, CheckNumber, SendOtp and ConfirmOtp. All three call the
 * same use-case method, and each fills one more field of ChangeMobiNumberBody. Every result stream
 * is collected in viewModelScope, so it is cancelled when the ViewModel is cleared. Each dispatch
 * starts a new collection, and collections already running are not cancelled.
 */
package tj.alif.mobi.presentation.screen.viewmodel

import androidx.compose.ui.text.TextRange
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
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.domain.usecase.ChangeMobiNumberUseCase
import tj.alif.mobi.domain.usecase.ProfileMenuUseCase
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent
import tj.alif.mobi.presentation.state.ChangeMobiNumberUiState

/**
 * Hilt-built ViewModel: ChangeMobiNumberUseCase supplies the country list and the number-change
 * calls, and ProfileMenuUseCase is used only by LogOut.
 */
@HiltViewModel
class ChangeMobiNumberViewModel @Inject constructor(
    private val useCase: ChangeMobiNumberUseCase,
    private val useCaseProfile: ProfileMenuUseCase

) : ViewModel() {

    /**
     * Written only by onPhoneNumberChange, which getCountries also calls once the countries
     * arrive.
     */
    private val _phoneNumber = MutableStateFlow(TextFieldValue())
    /**
     * An upcast of the same MutableStateFlow, not a copy, so collectors see every write while
     * outside code cannot write.
     */
    val phoneNumber: StateFlow<TextFieldValue> = _phoneNumber

    /**
     * Every branch below replaces this state through update with copy. update retries its lambda
     * if another coroutine changed the value in between, so no field written elsewhere is lost.
     */
    private val _uiState = MutableStateFlow(ChangeMobiNumberUiState())
    val uiState: StateFlow<ChangeMobiNumberUiState> = _uiState

    /**
     * getCountries is private and called only here, so the country request runs once per ViewModel
     * instance.
     */
    init {
        getCountries()
    }

    /**
     * Maps each Resource from the country stream onto uiState. On success it also prefills the
     * phone field, so the input always starts from the first country's dial code.
     */
    private fun getCountries() {
        useCase.getCountriesForChangeNumber()
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Only the loading flag changes, so an earlier error or country list stays
                        // visible during a reload.
                        _uiState.update {
                            it.copy(
                                loading = true
                            )
                        }
                    }

                    is Resource.Error -> {
                        // Fixed fallback text, used when the Resource carries no message.
                        val message =
                            result.message ?: "Что-то пошло не так :("
                        // The country list from an earlier success is kept, because only loading
                        // and error are overwritten.
                        _uiState.update {
                            it.copy(
                                loading = false,
                                error = message
                            )
                        }
                    }

                    is Resource.Success -> {

                        // A null model becomes an empty list, so this path never stores a null
                        // list. selectedCountry below then becomes null through firstOrNull.
                        val countries = result.model ?: emptyList()
                        // A success replaces any earlier error text and selects the first country.
                        _uiState.update {
                            it.copy(
                                loading = false,
                                error = "",
                                countriesForChangeNumber = countries,
                                selectedCountry = result.model?.firstOrNull()
                            )
                        }

                        // The first country's dial code prefills the input, cursor placed after it
                        val number = result.model?.firstOrNull()?.dialCode ?: ""
                        // Runs after the state update, so selectedCountry is already set when the
                        // input changes. Example: dial code "+12" gives TextRange(3), which puts
                        // the cursor after the code. An empty list gives "" and TextRange(0),
                        // which clears the field.
                        onPhoneNumberChange(
                            TextFieldValue(
                                number, selection = TextRange(number.length)
                            )
                        )
                    }
                    else -> {}
                }

            }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for screen intents. Intents that open or close dialogs, choose a country,
     * change status or toggle the button update state at once. CheckNumber, SendOtp, ConfirmOtp
     * and LogOut start flows whose results arrive later.
     */
    fun onEventDispatcher(intent: ChangeMobiNumberIntent) {

        when (intent) {
            is ChangeMobiNumberIntent.OpenSmsCodeDialog -> {
                // Only the flag changes. Results from earlier steps stay in state.
                _uiState.update { currentState ->
                    currentState.copy(
                        openSmsCodeDialogState = true)
                }
            }
            is ChangeMobiNumberIntent.DismissSmsCodeDialog -> {
                // Resets the send result and the OTP status to an empty OtpResponse, so a reopened
                // dialog does not show the previous attempt.
                _uiState.update { currentState ->
                    currentState.copy(
                        sendOtpSuccess = null,
                        openSmsCodeDialogState = false,
                        otpStatus = OtpResponse(null, null))

                }
            }
            is ChangeMobiNumberIntent.OpenBottomSheet -> {
                // openCountriesBottomSheet takes whatever value the intent carries; no check is
                // done here.
                _uiState.update { currentState ->
                    currentState.copy(
                        openCountriesBottomSheet = intent.countries)
                }
            }
            is ChangeMobiNumberIntent.SelectedCountry -> {
                // Only the selection changes. The phone field keeps its current text, dial code
                // included, until the caller changes it.
                _uiState.update { currentState ->
                    currentState.copy(
                        selectedCountry = intent.country
                    )
                }
            }
            is ChangeMobiNumberIntent.Back -> {
                // Clears only the send result. Check and confirm results stay as they are.
                _uiState.update { currentState ->
                    currentState.copy(
                        sendOtpSuccess = null
                    )
                }
            }
            is ChangeMobiNumberIntent.OtpStatus ->{
                // Copies status and message into a fresh OtpResponse instead of storing the
                // intent's object.
                _uiState.update { currentState ->
                    currentState.copy(
                     otpStatus = OtpResponse(
                         intent.otpStatus.status,
                         intent.otpStatus.message
                     )
                    )
                }
            }
            is ChangeMobiNumberIntent.InputStatus -> {
                // The caller's validation replaces the check flag and the field status, and the
                // send result is reset, so an edited number has to be sent again.
                _uiState.update { currentState ->
                    currentState.copy(
                        checkNumberSuccess = intent.checkNumber,
                        sendOtpSuccess = null,
                        phoneMobiResponseData = intent.inputStatus
                    )
                }
            }

            is ChangeMobiNumberIntent.CheckNumber -> {
                // Only newPhone is set. The three steps differ only in which body fields they
                // fill.
                val data = ChangeMobiNumberBody(
                    newPhone = intent.number
                )
                useCase.changeMobiNumber(data)
                    .onEach { result ->
                        when (result) {
                            is Resource.Loading -> {
                                // checkNumberSuccess is forced to false while the request runs, so
                                // anything gated on it is off until a result arrives.
                                _uiState.update {
                                    it.copy(
                                        checkNumberSuccess = false,
                                        checkNumberLoading = true,
                                    )
                                }
                            }

                            is Resource.Error -> {
                                // Message order: the model's own message first, then the Resource
                                // message, then the fixed fallback.
                                val message = result.model?.message ?: result.message ?: "Что-то пошло не так :("

                                // checkNumberSuccess is not touched here, so it stays false from
                                // the Loading branch.
                                _uiState.update {
                                    it.copy(
                                        error = message,
                                        checkNumberLoading = false,
                                    )
                                }
                            }

                            is Resource.Success -> {
                                // A Success still carries a result code. A null model or null code
                                // falls through to else.
                                when(result.model?.code) {

                                    //Успешно
                                    200 -> {
                                        // Only code 200 turns the button on and marks the check as
                                        // passed.
                                        _uiState.update {
                                            it.copy(
                                                btnEnable = true,
                                                checkNumberSuccess = true,
                                                checkNumberLoading = false,
                                            )
                                        }
                                    }

                                    // Code 1539 and the else branch build the same field error.
                                    // They differ only in checkNumberSuccess: false here and null
                                    // in else, so the UI can tell 1539 apart from other codes.
                                    1539 -> {
                                        // The status is stored as the enum constant's name string,
                                        // not as the enum itself.
                                        val updateStatus = InputResponseData(
                                            status = InputStatus.isError.name,
                                            message = result.model?.message
                                        )

                                        _uiState.update {
                                            it.copy(
                                                btnEnable = false,
                                                checkNumberSuccess = false,
                                                checkNumberLoading = false,
                                                phoneMobiResponseData = updateStatus
                                            )
                                        }
                                    }

                                    else -> {
                                        val updateStatus = InputResponseData(
                                            status = InputStatus.isError.name,
                                            message = result.model?.message
                                        )

                                        _uiState.update {
                                            it.copy(
                                                btnEnable = false,
                                                checkNumberSuccess = null,
                                                checkNumberLoading = false,
                                                phoneMobiResponseData = updateStatus
                                            )
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)

            }

            is ChangeMobiNumberIntent.SendOtp -> {
                // Same body as CheckNumber plus otpSend.
                val data = ChangeMobiNumberBody(
                    newPhone = intent.number,
                    otpSend = intent.otpSend
                )
                useCase.changeMobiNumber(data)
                    .onEach { result ->
                        when (result) {
                            is Resource.Loading -> {
                                // Clears the old confirmation result so it does not linger while a
                                // new code is requested.
                                _uiState.update {
                                    it.copy(
                                        sendOtpLoading = true,
                                        confirmOtpSuccess = null
                                    )
                                }
                            }

                            is Resource.Error -> {
                                val message = result.message!!

                                // A failed request marks the send as failed but leaves btnEnable
                                // and the field status as they were.
                                _uiState.update {
                                    it.copy(
                                        error = message,
                                        sendOtpSuccess = false,
                                        sendOtpLoading = false,
                                    )
                                }
                            }

                            is Resource.Success -> {
                                when(result.model?.code) {
                                    200 -> {
                                        // sendOtpSuccess true is the only outcome of this step
                                        // that reports success.
                                        _uiState.update {
                                            it.copy(
                                                sendOtpSuccess = true,
                                                sendOtpLoading = false
                                            )
                                        }
                                    }

                                    // Code 1532 and the else branch give identical state: button
                                    // off, send failed, and the model's message shown as a field
                                    // error.
                                    1532 -> {
                                        val updateStatus = InputResponseData(
                                            status = InputStatus.isError.name,
                                            message = result.model?.message
                                        )

                                        _uiState.update {
                                            it.copy(
                                                btnEnable = false,
                                                sendOtpSuccess = false,
                                                sendOtpLoading = false,
                                                phoneMobiResponseData = updateStatus
                                            )
                                        }
                                    }

                                    else -> {
                                        val updateStatus = InputResponseData(
                                            status = InputStatus.isError.name,
                                            message = result.model?.message
                                        )

                                        _uiState.update {
                                            it.copy(
                                                btnEnable = false,
                                                sendOtpSuccess = false,
                                                sendOtpLoading = false,
                                                phoneMobiResponseData = updateStatus
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)


            }

            is ChangeMobiNumberIntent.ConfirmOtp -> {
                // The full body: newPhone, otpSend and otp.
                val data = ChangeMobiNumberBody(
                    newPhone = intent.number,
                    otpSend = intent.otpSend,
                    otp = intent.otp
                )
                useCase.changeMobiNumber(data)
                    .onEach { result ->
                        when (result) {

                            is Resource.Loading -> {

                                // The send result is reset to null as soon as confirmation starts.
                                _uiState.update {
                                    it.copy(
                                        sendOtpSuccess = null,
                                        confirmOtpLoading = true
                                    )
                                }
                            }

                            is Resource.Error -> {

                                val message = result.message!!

                                // Unlike the other steps, a failed confirm leaves btnEnable alone.
                                _uiState.update {
                                    it.copy(
                                        error = message,
                                        confirmOtpSuccess = false,
                                        confirmOtpLoading = false
                                    )
                                }
                            }

                            is Resource.Success -> {

                                // On a non-200 code the message goes to confirmOtpError, not to
                                // phoneMobiResponseData, so the phone field's status is not
                                // changed by this step.
                                when(result.model?.code) {

                                    //Успешно
                                    200 -> {
                                        _uiState.update {
                                            it.copy(
                                                confirmOtpSuccess = true,
                                                confirmOtpLoading = false
                                            )
                                        }
                                    }

                                    // Code 1564 and the else branch write the same state.
                                    1564 -> {
                                        _uiState.update {
                                            it.copy(
                                                confirmOtpSuccess = false,
                                                confirmOtpLoading = false,
                                                confirmOtpError = result.model!!.message
                                            )
                                        }
                                    }

                                    else -> {
                                        _uiState.update {
                                            it.copy(
                                                confirmOtpSuccess = false,
                                                confirmOtpLoading = false,
                                                confirmOtpError = result.model!!.message
                                            )
                                        }

                                    }
                                }

                            }

                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)

            }

            is ChangeMobiNumberIntent.OnButtonEnabled -> {

                // Sets the button state straight from the intent, overriding any value the request
                // branches stored earlier.
                _uiState.update {
                    it.copy(
                        btnEnable = intent.enabled
                    )
                }
            }

            is ChangeMobiNumberIntent.LogOut -> {

                // logOut emits a Boolean, and the cache is cleared only after a true emission.
                // False leaves the cache as it is.
                useCaseProfile.logOut()
                    .onEach { result ->
                        if (result) {
                            useCaseProfile.clearCache()
                        }
                    }.launchIn(viewModelScope)
            }
        }

    }

    /**
     * Replaces the whole TextFieldValue, selection included, so callers must pass the cursor
     * position they want.
     */
    fun onPhoneNumberChange(textFieldValue: TextFieldValue) {
        _phoneNumber.value = textFieldValue
    }

}
