/*
 * Opens the edit flow for an existing contact. It marks the contact as selected, fills the owner
 * fields from it and picks a title entry from phoneContacts. It then switches the sheet to edit
 * mode before hiding and re-showing it. The title lookup matches a phoneContacts key against the
 * contact's note and falls back to the first entry.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tj.alif.mobi.core.model.identification.PhoneContact
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

internal class EditContactHandler(
	private val intent: (InstallmentQuestionnaireIntent) -> Unit,
	private val state: State<InstallmentQuestionnaireState>,
	private val scope:CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState
) : Function1<PhoneContact, Unit> {
	override fun invoke(editPhone: PhoneContact) {
		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedContactItem(
				editPhone
			)
		)
		// substring(3) drops the first three characters of body, so "abc12345" becomes "12345". A
		// non-null body shorter than three characters throws.
		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.PhoneContactOwnerChanged(
				editPhone.body?.substring(3) ?: "",
				editPhone.name ?: ""
			)
		)
		val out = state.value.phoneContacts.firstOrNull {
			it.key == editPhone.note
		}
		val phoneContact = state.value.phoneContacts.first()

		// When note is set but matches no key, the body comes from the first entry while the key
		// stays the note.
		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedWhoIsTitle(
				out?.body ?: phoneContact.body ?: "",
				editPhone.note ?: phoneContact.key ?: "",
			)
		)
		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.EditAddPhoneNumberBottomSheetChanged
		)
		// show() runs only after hide() has finished and 200 ms have passed.
		scope.launch {
			modalBottomSheetState.hide()
			delay(200)
			modalBottomSheetState.show()
		}
	}
}
