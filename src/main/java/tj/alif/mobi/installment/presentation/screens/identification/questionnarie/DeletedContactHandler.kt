/*
 * Writes an edited contact back into the additional-contacts list held in state. It then sends
 * intents that update the list, the title, the selected item and a refresh key. Last, it
 * recomputes whether the send button is enabled. That check counts the contacts whose body is
 * non-empty and compares the count with relativeCount.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.runtime.State

import tj.alif.mobi.core.model.identification.PhoneContact
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

internal class DeletedContactHandler(
	private val state: State<InstallmentQuestionnaireState>,
	private val intent: (InstallmentQuestionnaireIntent) -> Unit,
	private val relativeCount: Int
) : Function1<PhoneContact, Unit> {
	override fun invoke(deletedContact: PhoneContact) {
		val additional = state.value.additionalContacts

		// Mutates the matching entry in place. If no id matches, nothing changes, but the same
		// list is still sent below.
		additional.firstOrNull { it.id == deletedContact.id }?.apply {
			note = deletedContact.note
			body = deletedContact.body
			name = deletedContact.name
		}

		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.AdditionalContactsChanged(
				additional
			)
		)
		intent(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.PhoneContactOwnerChanged("", ""))

		// first() throws if phoneContacts is empty.
		val phoneContact = state.value.phoneContacts.first()

		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedWhoIsTitle(
				phoneContact.body ?: "",
				phoneContact.key ?: ""
			)
		)

		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedContactItem(
				deletedContact
			)
		)

		// The refresh key is the contact id plus 2, as text; for example, id 3 gives "5".
		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.RefreshKeyChanged(
				(deletedContact.id + 2).toString()
			)
		)

		// Reads state.value again instead of reusing additional. Example: with relativeCount 2 and
		// bodies "a", "" and null, only one contact is filled, so the result is false.
		val isSendable = state.value.additionalContacts.filter {
			!it.body.isNullOrEmpty()
		}.size == relativeCount

		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SendBtnStatusChanged(
				isSendable
			)
		)
	}
}
