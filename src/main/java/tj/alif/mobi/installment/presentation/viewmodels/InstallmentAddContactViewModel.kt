/*
 * Keeps the state of a form for adding or editing a contact: phone number, owner name and
 * relation. Each user action arrives as an intent at onEventDispatcher, which copies a new value
 * into _uiState and then recomputes isEnableBtn. Contact search, saving and relation loading are
 * use-case flows collected in viewModelScope. They write back into the same state whenever they
 * emit, which happens after the dispatcher has returned.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.isPhoneUz
import tj.alif.mobi.core.common.extensions.toUzFullPhone
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.installment.data.models.AddContactState
import tj.alif.mobi.installment.domain.InstallmentAddContactUseCase
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentAddContactUiState

@HiltViewModel
class InstallmentAddContactViewModel @Inject constructor(
    private val useCase: InstallmentAddContactUseCase
) : ViewModel() {
    private val _searchTextState: MutableStateFlow<String> = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState.asStateFlow()
    /**
     * Exposed through uiState below as the same flow object, typed read-only.
     */
    internal val _uiState: MutableStateFlow<InstallmentAddContactUiState> =
        MutableStateFlow(InstallmentAddContactUiState())
    val uiState: StateFlow<InstallmentAddContactUiState> = _uiState
    /**
     * Holds the collector of the current search pipeline. It is cancelled before each new one, so
     * only one search writes contactsCursor.
     */
    private var searchJob: Job? = null

    fun onEventDispatcher(intent: InstallmentAddContactIntent) {
        when (intent) {
            is InstallmentAddContactIntent.PhoneNumber -> _uiState.update {
                // Resetting contactState to ACCEPT clears an earlier ERROR, so editing the number
                // lets isEnabledButton pass again.
                it.copy(
                    contactState = AddContactState.ACCEPT,
                    // An emptied field falls back to the country code prefix
                    phoneNumber = intent.phone.ifEmpty { "+998" }
                )
            }

            is InstallmentAddContactIntent.PhoneOwner -> _uiState.update { it.copy(phoneNumberOwner = intent.phoneOwner) }
            is InstallmentAddContactIntent.ContactQuery -> {
                // The query is stored first, and the new pipeline starts from this current value.
                _searchTextState.update { intent.query }
                searchJob?.cancel()
                // debounce waits 200 ms with no new query before searching, and flatMapLatest
                // drops a query's results once a newer query arrives.
                searchJob = searchTextState.debounce(200).flatMapLatest {
                    useCase.getContactsByQuery(it)
                }.onEach { cursor -> _uiState.update { it.copy(contactsCursor = cursor) } }
                    .launchIn(viewModelScope)
            }
            is InstallmentAddContactIntent.ContactIndex -> _uiState.update { it.copy(index = intent.index) }
            is InstallmentAddContactIntent.EditedContact -> {
                // A null edited contact leaves the state unchanged.
                intent.editedContact?.run {
                    _uiState.update {
                        // The relation is matched by key against the stored note. If
                        // phoneRelations is not loaded yet or has no match, relationState becomes
                        // null and the button stays disabled.
                        it.copy(
                            phoneNumber = body,
                            phoneNumberOwner = name,
                            isEditContact = true,
                            relationState = it.phoneRelations.find { it.key == note },
                        )
                    }
                }
            }
            is InstallmentAddContactIntent.Title -> _uiState.update { it.copy(title = intent.title) }
            is InstallmentAddContactIntent.RelationState -> _uiState.update { it.copy(relationState = intent.relationState) }
            InstallmentAddContactIntent.OpenRelationBottomSheet -> _uiState.update { it.copy(relationBottomSheetState = true) }
            InstallmentAddContactIntent.CloseRelationBottomSheet -> _uiState.update { it.copy(relationBottomSheetState = false) }
            InstallmentAddContactIntent.CloseContactBottomSheet -> {
                // Any running search pipeline keeps collecting, so after the debounce it queries
                // once more with the empty string.
                _searchTextState.update { "" }
                _uiState.update { it.copy(readContactBottomSheetState = false) }
            }
            InstallmentAddContactIntent.OpenContactBottomSheet -> _uiState.update { it.copy(readContactBottomSheetState = true) }
            InstallmentAddContactIntent.Back -> _uiState.update { it.copy(backButtonState = true) }
            InstallmentAddContactIntent.AddContact -> {
                // Built from the state at the moment of the intent, with a null id. Each emitted
                // state sets contactState, and backButtonState turns true only on ACCEPT.
                useCase.addContact(
                    ContactData(
                        id = null,
                        body = uiState.value.phoneNumber.toUzFullPhone(),
                        name = uiState.value.phoneNumberOwner,
                        note = uiState.value.relationState?.key,
                        noteData = uiState.value.relationState?.body
                    ), isEditedContact = uiState.value.isEditContact, index = uiState.value.index
                ).onEach { state ->
                    _uiState.update { it.copy(contactState = state, backButtonState = state == AddContactState.ACCEPT) }
                    // This is a separate update so that isEnabledButton reads the contactState
                    // just written. The dispatcher's own recompute ran before this flow emitted.
                    _uiState.update { it.copy(isEnableBtn = isEnabledButton()) }
                }.launchIn(viewModelScope)
            }
            InstallmentAddContactIntent.LoadPhone -> {
                // Uses the index stored at this moment, so a later ContactIndex intent does not
                // reload the relations.
                useCase.getInstallmentAppData(_uiState.value.index).onEach { list ->
                    _uiState.update { it.copy(phoneRelations = list) }
                }.launchIn(viewModelScope)
            }
        }
        // Runs after every intent, even ones that only toggle sheets.
        _uiState.update {
            it.copy(
                isEnableBtn = isEnabledButton()
            )
        }
    }

    /**
     * True only when the number passes isPhoneUz, the owner is non-empty, a relation is chosen and
     * the last save did not end in ERROR.
     */
    private fun isEnabledButton() =
        uiState.value.phoneNumber.isPhoneUz() && uiState.value.phoneNumberOwner.isNotEmpty()
                && uiState.value.relationState != null && uiState.value.contactState != AddContactState.ERROR

}
