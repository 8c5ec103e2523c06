/*
 * Collects a sender's identity and passport details and keeps them in one immutable state object,
 * which it exposes as a read-only flow. The screen sends intents to onEventDispatcher. Each intent
 * either copies text into the matching field, toggles one of the two date dialogs, or, for
 * SaveData, packs the current values into a JSON object and passes it to savePassport. The
 * loading, success and error flags in the same state report how that call ended. setDefault clears
 * error and success so that a later result can be observed again.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.sender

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
import tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio.TransferByFioUseCase
import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioSenderIntent
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioSenderState

@HiltViewModel
class TransferByFioSenderViewModel @Inject constructor(private val transferByFioUseCase: TransferByFioUseCase) :
    ViewModel() {

    /**
     * This is the mutable backing state, and only this class writes to it. uiState exposes the
     * same flow typed as read-only.
     */
    private val _uiState = MutableStateFlow(TransferByFioSenderState())
    val uiState: StateFlow<TransferByFioSenderState> = _uiState


    /**
     * Every change goes through update or copy, so the screen always receives a new state object
     * rather than a mutated one.
     */
    fun onEventDispatcher(intent: TransferByFioSenderIntent) {
        when (intent) {
            is TransferByFioSenderIntent.FieldChanged -> {
                // FieldChanged is routed by comparing the intent's type string with fixed names.
                // Because the names differ, at most one branch runs, and a string that matches
                // none leaves the state unchanged.
                if (intent.type == "citizenshipField") {
                    _uiState.update { it.copy(citizenshipField = intent.text) }
                }
                if (intent.type == "surnameField") {
                    _uiState.update { it.copy(surnameField = intent.text) }
                }
                if (intent.type == "nameField") {
                    _uiState.update { it.copy(nameField = intent.text) }
                }
                if (intent.type == "patronymicField") {
                    _uiState.update { it.copy(patronymicField = intent.text) }
                }
                if (intent.type == "birthCountryField") {
                    _uiState.update { it.copy(birthCountryField = intent.text) }
                }
                if (intent.type == "cityLivingField") {
                    _uiState.update { it.copy(cityLivingField = intent.text) }
                }
                if (intent.type == "passportField") {
                    _uiState.update { it.copy(passportField = intent.text) }
                }
                if (intent.type == "idIssueField") {
                    _uiState.update { it.copy(idIssueField = intent.text) }
                }
                if (intent.type == "regCityField") {
                    _uiState.update { it.copy(regCityField = intent.text) }
                }
                if (intent.type == "regAddressField") {
                    _uiState.update { it.copy(regAddressField = intent.text) }
                }
            }

            is TransferByFioSenderIntent.SaveData -> {
                val json = JSONObject()
                // Values are read from the state as it stands when SaveData arrives. Text fields
                // contribute their .text, while the two dates are put into the JSON as stored.
                json.put("name", uiState.value.nameField.text)
                json.put("citizenship", uiState.value.citizenshipField.text)
                json.put("surname", uiState.value.surnameField.text)
                json.put("patronymic", uiState.value.patronymicField.text)
                json.put("dateOfBirth", uiState.value.birthDateField)
                json.put("countryOfBirth", uiState.value.birthCountryField.text)
                json.put("cityOfBirth", uiState.value.cityLivingField.text)
                json.put("seriesAndNumber", uiState.value.passportField.text)
                json.put("issuer", uiState.value.idIssueField.text)
                json.put("issuerDate", uiState.value.dateIssueField)
                json.put("registrationCity", uiState.value.regCityField.text)
                json.put("registrationAddress", uiState.value.regAddressField.text)


                // loading is raised before collecting so the screen can show progress. Every
                // emission of the returned flow then sets it back to false.
                _uiState.value = _uiState.value.copy(loading = true)
                transferByFioUseCase.savePassport(params = json).onEach {
                    // Each emitted Resource overwrites loading, success and error. Any non-Success
                    // value is recorded as an error, and its message goes through toString, so a
                    // null message becomes the text "null".
                    if (it is Resource.Success) {
                        _uiState.value = _uiState.value.copy(
                            loading = false,
                            success = true
                        )
                    } else
                        _uiState.value = _uiState.value.copy(
                            loading = false,
                            error = it.message.toString(),
                            success = false
                        )
                }.launchIn(viewModelScope)
            }

            is TransferByFioSenderIntent.OpenBirthDateDialog -> {
                // This only stores whether the birth-date dialog is open. The chosen date arrives
                // separately through BirthDateChanged.
                _uiState.update { it.copy(openBirtDateDialog = intent.isOpen) }
            }

            is TransferByFioSenderIntent.BirthDateChanged -> {
                _uiState.update { it.copy(birthDateField = intent.text) }
            }

            is TransferByFioSenderIntent.OpenDateIssueDialog -> {
                // This follows the same pattern for the issue-date dialog, whose result comes
                // through DateIssueChanged.
                _uiState.update { it.copy(openDateIssueDialog = intent.isOpen) }
            }

            is TransferByFioSenderIntent.DateIssueChanged -> {
                _uiState.update { it.copy(dateIssueField = intent.text) }
            }
        }
    }

    /**
     * Resets error and success after the screen has handled a result, and leaves all field values
     * and loading untouched.
     */
    fun setDefault() {
        _uiState.update { it.copy(error = "", success = false) }
    }
}
