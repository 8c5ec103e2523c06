/*
 * Holds the state of an installment questionnaire screen and turns UI intents into state changes,
 * one-off events and repository calls. The UI passes an InstallmentQuestionnaireIntent to
 * onIntent. Depending on the intent, onIntent does one of three things: it copies the current
 * InstallmentQuestionnaireState with new field values through _state.update, it sends an event
 * into a buffered channel that is read as installmentQuestionnaireEventFlow, or it starts a
 * coroutine that collects a repository flow into a collector object given this view model.
 * getInstallmentApp and getQuestionnaire are not reached from onIntent and must be called
 * directly.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.model.identification.PhoneContact
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionnaireState
import tj.alif.mobi.repositories.contacts.ContactRepository

/**
 * Hilt builds this with both repositories injected. Every coroutine below runs in viewModelScope,
 * so all of them are cancelled when the view model is cleared.
 */
@HiltViewModel
class InstallmentQuestionnaireViewModel @Inject constructor(
    private val questionnaireRepository: InstallmentQuestionnaireRepository,
    private val contactRepository: ContactRepository
) : ViewModel() {

    /**
     * The screen's single source of truth. update reruns its lambda if another writer changed the
     * value in between, so each lambda derives only from `it` and has no side effects.
     */
    private val _state = MutableStateFlow(InstallmentQuestionnaireState())
    val stateFlow: StateFlow<InstallmentQuestionnaireState> = _state.asStateFlow()
    /**
     * Gives code in the same module write access to the state without going through onIntent.
     */
    internal val mutableStateFlow get() = _state

    /**
     * These are one-shot UI commands, sent through a channel so a new collector does not get the
     * latest one replayed, as it would from a StateFlow. onIntent itself sends only NavigateUp,
     * ContactBottomSheet and AddContactBottomSheet.
     */
    sealed class InstallmentQuestionnaireEvent {
        object NavigateUp : InstallmentQuestionnaireEvent()
        data class IdentificationSuccess(val isToReview: Boolean = false) : InstallmentQuestionnaireEvent()
        data class ErrorText(val text: String) : InstallmentQuestionnaireEvent()
        object ContactBottomSheet: InstallmentQuestionnaireEvent()
        object AddContactBottomSheet: InstallmentQuestionnaireEvent()
        object ProgressDialog : InstallmentQuestionnaireEvent()
    }

    /**
     * Each case maps to exactly one branch of onIntent.
     */
    sealed class InstallmentQuestionnaireIntent {
        object GetContacts : InstallmentQuestionnaireIntent()
        data class ChangeContacts(val phone: PhoneContact) : InstallmentQuestionnaireIntent()
        object BackPressed : InstallmentQuestionnaireIntent()
        object UpdateQuestionnaireStatus : InstallmentQuestionnaireIntent()
        data class ExpandedDropDownBox(val expanded: Boolean) : InstallmentQuestionnaireIntent()
        data class ExpandedPhoneContacts(val isExpanded: Boolean) : InstallmentQuestionnaireIntent()
        object AddContactBottomSheetChanged: InstallmentQuestionnaireIntent()
        data class ErrorTextField(val isErrorTextField: Boolean) : InstallmentQuestionnaireIntent()
        object AddPhoneNumberBottomSheetChanged: InstallmentQuestionnaireIntent()
        object EditAddPhoneNumberBottomSheetChanged: InstallmentQuestionnaireIntent()
        data class AddBtnStatusChanged(val statusBtn: Boolean) : InstallmentQuestionnaireIntent()
        data class SendBtnStatusChanged(val btnStatus: Boolean) : InstallmentQuestionnaireIntent()
        data class PhoneContactOwnerChanged(val phoneNumber: String, val contactOwner: String) : InstallmentQuestionnaireIntent()
        data class RefreshKeyChanged(val refreshKey: String) : InstallmentQuestionnaireIntent()
        data class IsUpdateQuestionnaireChanged(val isUpdateQuestionnaire: Boolean) : InstallmentQuestionnaireIntent()
        data class SelectLanguageChanged(val selectedLanguageItem: String) : InstallmentQuestionnaireIntent()
        data class PhoneContactsChanged(val phoneContacts: List<QuestionsPayload>, val isClear: Boolean) : InstallmentQuestionnaireIntent()
        data class SelectedWhoIsTitle(val selectedWhoIsTitle: String, val key: String) : InstallmentQuestionnaireIntent()
        data class SelectedContactItem(val selectedContactItem: PhoneContact) : InstallmentQuestionnaireIntent()
        data class AdditionalContactsChanged(val contactList: MutableList<PhoneContact>) : InstallmentQuestionnaireIntent()
        data class MaritalStatusChanged(val maritalStatus: String) : InstallmentQuestionnaireIntent()
        data class ActivityAreaChanged(val activityAreaId: Int, val activityArea: String) : InstallmentQuestionnaireIntent()
        /**
         * The body is turned into a request body only once the IO coroutine runs, so any change
         * made to the JSONObject before then is included in what is sent.
         */
        data class SendQuestionnaire(val body: JSONObject) : InstallmentQuestionnaireIntent()
        data class PermissionChanged(val hasPermission: Boolean) : InstallmentQuestionnaireIntent()
    }

    /**
     * Channel.BUFFERED uses the default buffer capacity. Events sent while nobody collects wait in
     * the buffer, and send only suspends once the buffer is full.
     */
    private val _eventChannel = Channel<InstallmentQuestionnaireEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to just one collector. If two collectors are active, they
     * split the events between them rather than each seeing all of them.
     */
    val installmentQuestionnaireEventFlow: Flow<InstallmentQuestionnaireEvent> = _eventChannel.receiveAsFlow()
    internal val installmentQuestionnaireEventChannel get() = _eventChannel

    /**
     * onIntent returns before any change is applied, because every branch launches a coroutine,
     * either itself or through the method it calls. Example of the ordering effect: a
     * Dispatchers.Main branch posts its update to the main queue, while a later bare-launch branch
     * called on the main thread runs at once, so the later intent can land first.
     */
    fun onIntent(intent: InstallmentQuestionnaireIntent) {
        when(intent) {
            is InstallmentQuestionnaireIntent.BackPressed ->
                viewModelScope.launch (Dispatchers.IO) {
                    _eventChannel.send(InstallmentQuestionnaireEvent.NavigateUp)
                }

            is InstallmentQuestionnaireIntent.SendQuestionnaire ->
                viewModelScope.launch (Dispatchers.IO) {
                    // Collection lasts until the repository flow completes. Nothing cancels an
                    // earlier send, so two SendQuestionnaire intents run two requests side by
                    // side.
                    questionnaireRepository
                        .sendQuestionnaire(intent.body.toJsonRequestBody())
                        .collect(QuestionnaireResultCollector(this@InstallmentQuestionnaireViewModel))
                }

            is InstallmentQuestionnaireIntent.UpdateQuestionnaireStatus -> {
                sendQuestionnaireToReview()
            }

            is InstallmentQuestionnaireIntent.ExpandedDropDownBox -> {
                // Dispatchers.Main posts the update to the main thread's queue instead of running
                // it in place, unlike the bare launches further down.
                viewModelScope.launch (Dispatchers.Main) {
                    _state.update { it.copy(
                        expanded = intent.expanded
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.ActivityAreaChanged -> {
                viewModelScope.launch (Dispatchers.Main) {
                    // The id and the label are set in one copy, so observers never see a new id
                    // paired with the old label.
                    _state.update { it.copy(
                        selectedActivityAreaId = intent.activityAreaId,
                        selectedActivityArea = intent.activityArea
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.MaritalStatusChanged -> {
                viewModelScope.launch (Dispatchers.Main) {
                    _state.update { it.copy(
                        maritalStatus = intent.maritalStatus
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.SelectedContactItem -> {
                viewModelScope.launch (Dispatchers.Main) {
                    _state.update { it.copy(
                        selectedContactItem = intent.selectedContactItem
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.SelectedWhoIsTitle -> {
                viewModelScope.launch (Dispatchers.Main) {
                    // The title and its key change together, for the same reason as the activity
                    // area pair.
                    _state.update { it.copy(
                        selectedWhoIsTitle = intent.selectedWhoIsTitle,
                        selectedWhoIsKey = intent.key
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.PhoneContactsChanged -> {
                // isClear true replaces the list contents; false appends to them. The change is
                // made on a copy of the current list, so the previous state keeps its own list and
                // a retried update starts again from it.
                viewModelScope.launch (Dispatchers.Main) {
                    _state.update { it.copy(
                        phoneContacts = it.phoneContacts.toMutableList().apply {
                            if (intent.isClear) clear()
                            addAll(intent.phoneContacts)
                        }
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.SelectLanguageChanged -> {
                viewModelScope.launch (Dispatchers.Main) {
                    _state.update { it.copy(
                        selectedLanguageItem = intent.selectedLanguageItem
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.IsUpdateQuestionnaireChanged -> {
                viewModelScope.launch (Dispatchers.Main) {
                    _state.update { it.copy(
                        isUpdateQuestionnaire = intent.isUpdateQuestionnaire
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.RefreshKeyChanged -> {
                viewModelScope.launch (Dispatchers.Main) {
                    // If the copied state equals the current one, StateFlow emits nothing, so
                    // setting the same key again is not seen by collectors.
                    _state.update { it.copy(
                        refreshKey = intent.refreshKey
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.SendBtnStatusChanged ->
                viewModelScope.launch (Dispatchers.Main) {
                _state.update { it.copy(
                    sendBtnStatus = intent.btnStatus
                ) }
            }

            is InstallmentQuestionnaireIntent.PhoneContactOwnerChanged ->
                viewModelScope.launch (Dispatchers.Main) {
                // The number and the owner are replaced as a pair. Neither is checked or
                // normalised here.
                _state.update { it.copy(
                    phoneNumber = intent.phoneNumber,
                    contactOwner = intent.contactOwner
                ) }
            }

            is InstallmentQuestionnaireIntent.AddBtnStatusChanged -> {
                viewModelScope.launch (Dispatchers.Main) {
                    _state.update { it.copy(
                        addBtnStatus = intent.statusBtn
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.ExpandedPhoneContacts -> {
                viewModelScope.launch (Dispatchers.Main) {
                    _state.update { it.copy(
                        isExpandedPhoneContacts = intent.isExpanded
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.AddContactBottomSheetChanged -> {
                // This uses viewModelScope's default dispatcher. Called on the main thread, the
                // state update therefore runs before onIntent returns.
                viewModelScope.launch {
                    _state.update { it.copy(
                        getContactBottomSheet = true,
                        addPhoneNumberBottomSheet = false,
                        isOpenBottomSheet = true
                    ) }
                    // The event is sent after the flags are set, so a collector reacting to it
                    // already finds getContactBottomSheet true. isEditContact keeps its previous
                    // value.
                    _eventChannel.send(InstallmentQuestionnaireEvent.ContactBottomSheet)
                }
            }


            is InstallmentQuestionnaireIntent.AddPhoneNumberBottomSheetChanged -> {
                viewModelScope.launch {
                    // This differs from the edit branch below only in setting isEditContact to
                    // false. Both branches send the same AddContactBottomSheet event.
                    _state.update { it.copy(
                        getContactBottomSheet = false,
                        addPhoneNumberBottomSheet = true,
                        isOpenBottomSheet = false,
                        isEditContact = false
                    ) }
                    _eventChannel.send(InstallmentQuestionnaireEvent.AddContactBottomSheet)
                }
            }

            is InstallmentQuestionnaireIntent.ErrorTextField -> {
                viewModelScope.launch {
                    _state.update { it.copy(
                        isErrorTextField = intent.isErrorTextField
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.EditAddPhoneNumberBottomSheetChanged -> {
                viewModelScope.launch {
                    _state.update { it.copy(
                        getContactBottomSheet = false,
                        addPhoneNumberBottomSheet = true,
                        isOpenBottomSheet = false,
                        isEditContact = true,
                    ) }
                    _eventChannel.send(InstallmentQuestionnaireEvent.AddContactBottomSheet)
                }
            }

            is InstallmentQuestionnaireIntent.PermissionChanged -> {
                viewModelScope.launch {
                    // This only records the flag. contacts() never reads it, so loading contacts
                    // does not depend on it here.
                    _state.update { it.copy(
                        hasPermission = intent.hasPermission
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.GetContacts -> {
                contacts()
            }

            is InstallmentQuestionnaireIntent.AdditionalContactsChanged -> {
                // Replaces the contents of a copy of the current contact list, so a list sent in
                // that is the state's own is not emptied by clear(). While contactsNumber is still
                // null, nothing is stored, so contacts() has to fill it first.
                viewModelScope.launch {
                    _state.update { it.copy(
                        additionalContacts = it.additionalContacts.toMutableList().apply {
                            clear()
                            addAll(intent.contactList)
                        }
                    ) }
                }
            }

            is InstallmentQuestionnaireIntent.ChangeContacts -> {
                viewModelScope.launch {
                    _state.update { it.copy(
                        changeContacts = it.changeContacts.toMutableList().apply {
                            remove(intent.phone)
                            add(intent.phone)
                        }
                    ) }
                }
            }
        }
    }

    /**
     * This is reached only through UpdateQuestionnaireStatus and takes no input, so the repository
     * alone decides what goes for review.
     */
    private fun sendQuestionnaireToReview() {
        viewModelScope.launch (Dispatchers.IO) {
            questionnaireRepository
                .sendQuestionnaireToReview()
                .collect(SendQuestionnaireToReviewCollector(this@InstallmentQuestionnaireViewModel))
        }
    }

    /**
     * Loads contacts off the main thread and replaces state.contacts with the whole result.
     * Nothing is caught here, so if getContacts throws, the state keeps its previous contacts.
     */
    fun contacts() {
        viewModelScope.launch (Dispatchers.IO) {
            val list = contactRepository.getContacts()
            _state.update {
                it.copy(contacts = list)
            }
        }
    }

    /**
     * Unlike the other collectors, this one also receives `this`, the launched coroutine's
     * CoroutineScope, which is cancelled together with viewModelScope.
     */
    fun getInstallmentApp() {
        viewModelScope.launch (Dispatchers.IO) {
            questionnaireRepository
                .getInstallmentApp()
                .collect(QuestionnaireAppCollector(this, this@InstallmentQuestionnaireViewModel))
        }
    }

    /**
     * Each call starts a new collection. A second call while one is still running leaves two
     * collectors working on this view model.
     */
    fun getQuestionnaire() {
        viewModelScope.launch (Dispatchers.IO) {
            questionnaireRepository
                .getQuestionnaire()
                .collect(QuestionnaireCollector(this@InstallmentQuestionnaireViewModel))
        }
    }
}
