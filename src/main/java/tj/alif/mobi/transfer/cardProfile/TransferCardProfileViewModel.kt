/*
 * Holds the receiver's name, surname and patronymic for a card transfer, checks them as they are
 * typed and sends them to the payment repository for a full-name check. Each on…Entered call
 * writes an InputWrapper into the SavedStateHandle, which re-emits through the matching StateFlow,
 * and areInputsValid combines the three. checkFullName reads the current values, marks uiState as
 * loading and records either success or the error message when the repository flow emits.
 * setDefault clears both results so the next check starts from a clean state.
 */
package tj.alif.mobi.transfer.cardProfile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.utils.InputValidator

@HiltViewModel
class TransferCardProfileViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    var cardProfile : TransferCardProfile = TransferCardProfile()

    private val _uiState = MutableStateFlow(CheckUiState())
    val uiState = _uiState

    val name: StateFlow<InputWrapper> = savedStateHandle.getStateFlow(NAME, InputWrapper())
    val surname: StateFlow<InputWrapper> = savedStateHandle.getStateFlow(SURNAME, InputWrapper())
    val patronymic: StateFlow<InputWrapper> = savedStateHandle.getStateFlow(PATRONYMIC, InputWrapper())


    /**
     * The patronymic may be empty and only needs to be free of errors; for example, name "Ali"
     * with surname "" gives false. The flow starts at false and stops updating 5 s after its last
     * collector leaves.
     */
    val areInputsValid: StateFlow<Boolean> = combine(name, surname, patronymic) { name, surname, patronymic ->
        name.value.isNotEmpty() && name.errorId == null &&
                surname.value.isNotEmpty() && surname.errorId == null && patronymic.errorId == null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    fun checkFullName() {
        // The stored text goes out as it is; only validateFields replaces it with the trimmed
        // text.
        val obj = JSONObject().apply {
            put("firstName", name.value.value)
            put("lastName", surname.value.value)
            put("middleName", patronymic.value.value)
        }

        // Loading is set before the call so the screen shows progress until the first emission
        // arrives.
        _uiState.value = _uiState.value.copy(isLoading = true)
        paymentRepository.checkFullName(obj)
            .onEach { data ->
                _uiState.value = _uiState.value.copy(isLoading = false)
                // Every emission clears loading. Any emission that is not Resource.Success stores
                // its message as the error and leaves isSuccess unchanged.
                if (data is Resource.Success) {
                    _uiState.value = _uiState.value.copy(isSuccess = true)
                } else {
                    _uiState.value = _uiState.value.copy(error = data.message)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only non-empty fields are applied, so an empty field in the profile does not overwrite text
     * the handle already holds.
     */
    fun initCardProfile(profile: TransferCardProfile) {
        if (profile.name.isNotEmpty()) {
            onNameEntered(profile.name)
        }
        if (profile.surname.isNotEmpty()) {
            onSurnameEntered(profile.surname)
        }
        if (profile.patronymicName.isNotEmpty()) {
            onPatronymicEntered(profile.patronymicName)
        }
    }


    fun onNameEntered(input: String) {
        // The check runs on the trimmed text, but the raw input is stored; "  Ali" is checked as
        // "Ali" and kept with its spaces.
        val errorId = InputValidator.getTextErrorIdOrNull(input.trim())
        savedStateHandle[NAME] = name.value.copy(input, errorId)
    }

    fun onPatronymicEntered(input: String) {
        // The patronymic is never checked, and its error is always cleared.
        savedStateHandle[PATRONYMIC] = patronymic.value.copy(input, null)
    }

    fun onSurnameEntered(input: String) {
        val errorId = InputValidator.getTextErrorIdOrNull(input.trim())
        savedStateHandle[SURNAME] = surname.value.copy(input, errorId)
    }

    fun setDefault() {
        // The error is reset to an empty string, not to null.
        _uiState.value = _uiState.value.copy(error = "")
        _uiState.value = _uiState.value.copy(isSuccess = false)
    }

    fun validateFields() {
        // Each setter runs again on the trimmed text, which both stores the trimmed form and
        // recomputes its error.
        onNameEntered(name.value.value.trim())
        onSurnameEntered(surname.value.value.trim())
        onPatronymicEntered(patronymic.value.value.trim())
    }

    /**
     * These are the SavedStateHandle keys that back the three input flows.
     */
    private companion object {
        const val NAME = "NAME"
        const val SURNAME = "SURNAME"
        const val PATRONYMIC = "PATRONYMIC"
    }
}
