/*
 * Holds the form state for adding one contact in a bottom sheet and checks whether the form is
 * complete as fields change. The init block fills the state from the navigation arguments in the
 * SavedStateHandle and computes the enable flag. It then listens to the owner list for the given
 * position for as long as the view model lives. Each intent passed to onEventDispatcher rewrites
 * one field of contactData, creating contactData if there is none yet. After that, checkContact
 * recomputes isEnable from the updated state.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.isPhoneUz
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.core.model.installment.questionnaires.toUzFullPhone
import tj.alif.mobi.feature.uz.installment.destinations.AddContactScreenBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.AddContactUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.AddContactViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.AddContactIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.AddContactUiState

@HiltViewModel
internal class AddContactViewModelImpl @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val useCase: AddContactUseCase,
) : AddContactViewModel, ViewModel() {

    override val uiState = MutableStateFlow(AddContactUiState())

    init {
        // The contact, position and permission flag all come from the navigation arguments stored
        // in stateHandle.
        val data = AddContactScreenBottomSheetDestination.argsFrom(stateHandle)
        // The permission dialog is shown exactly when permission was not granted. The remove
        // action is offered only when the incoming contact already has a non-empty number.
        uiState.update { state ->
            state.copy(
                position = data.position,
                // keep only the last 9 characters of the phone number
                contactData = data.contactData?.copy(body = data.contactData.body.takeLast(9)),
                contactPermissionState = data.isPermissionGranted,
                permissionDialogState = !data.isPermissionGranted,
                hasRemove = data.contactData?.body.isNullOrEmpty().not(),
            )
        }

        // This is a separate update because checkContact reads uiState.value, so it must run after
        // the seeded state (with the trimmed number) has been stored.
        uiState.update { state -> state.copy(isEnable = checkContact()) }

        // The collection runs in viewModelScope, and each emission replaces contactOwnersList as a
        // whole.
        useCase.getContactOwners(data.position)
            .onEach { owners ->
                uiState.update { state -> state.copy(contactOwnersList = owners) }
            }.launchIn(viewModelScope)
    }

    /**
     * Returns true only when a contact exists, note, number and name are all non-empty, and the
     * number passes isPhoneUz. For example, a contact with a valid number and a name but no
     * relation chosen yields false.
     */
    private fun checkContact(): Boolean {
        val contactData = uiState.value.contactData ?: return false
        return contactData.note.isNotNullOrEmpty() &&
            contactData.body.isNotNullOrEmpty() &&
            contactData.name.isNotNullOrEmpty() &&
            contactData.body.isPhoneUz()
    }

    /**
     * When contactData is still null, each branch builds a new ContactData from the incoming
     * field, with empty strings or nulls for the rest. Later intents then fill it in through copy.
     */
    override fun onEventDispatcher(intent: AddContactIntent) {
        uiState.update { state ->
            val previousState = state.contactData
            // Focus stays on the number field until the typed number passes isPhoneUz, then moves
            // to the owner field. Remove is offered whenever the typed text is non-empty.
            when (intent) {
                is AddContactIntent.ContactNumber -> state.copy(
                    contactData = previousState
                        ?.copy(body = intent.contact) ?: ContactData(
                        null,
                        intent.contact.toUzFullPhone(),
                        "",
                        null,
                        null,
                    ),
                    hasRemove = intent.contact.isNotEmpty(),
                    hasContactFocus = !intent.contact.isPhoneUz(),
                    hasOwnerFocus = intent.contact.isPhoneUz(),
                )

                is AddContactIntent.ContactOwnerRelation -> state.copy(
                    contactData = previousState?.copy(
                        note = intent.contactOwnerData.key,
                        noteData = intent.contactOwnerData.body,
                    ) ?: ContactData(
                        null,
                        "",
                        "",
                        intent.contactOwnerData.key,
                        intent.contactOwnerData.body,
                    ),
                    hasOwnerFocus = false,
                    hasContactFocus = false,
                )

                is AddContactIntent.OwnerName -> state.copy(
                    contactData = previousState?.copy(
                        name = intent.ownerName,
                    ) ?: ContactData(null, "", intent.ownerName, null, null),
                )
            }
        }
        // This runs after the intent's update so that checkContact, which reads uiState.value,
        // sees the field that was just changed.
        uiState.update { state -> state.copy(isEnable = checkContact()) }
    }
}
