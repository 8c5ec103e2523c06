/*
 * Handles a phone contact picked from a list. It sends a fixed series of intents to the
 * questionnaire and then hides and re-shows the modal bottom sheet. The first entry of state's
 * phoneContacts supplies the default title and key, so that list must not be empty, because
 * first() throws NoSuchElementException otherwise.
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

internal class ContactSelectedHandler(
	private val intent: (InstallmentQuestionnaireIntent) -> Unit,
	private val state: State<InstallmentQuestionnaireState>,
	private val scope: CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState
) : Function1<PhoneContact, Unit> {
	/**
	 * The intents go out in this order: PhoneContactOwnerChanged with empty strings, the default
	 * title, the chosen contact, and then the sheet-switch intent. The sheet animation starts only
	 * after all four have been sent.
	 */
	override fun invoke(contact: PhoneContact) {
		intent(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.PhoneContactOwnerChanged("", ""))
		val phoneContact = state.value.phoneContacts.first()
		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedWhoIsTitle(
				phoneContact.body ?: "",
				phoneContact.key ?: ""
			)
		)
		intent(
			InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedContactItem(
				contact
			)
		)
		intent(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.AddPhoneNumberBottomSheetChanged)
		// hide() and show() both suspend until their animation ends, so show starts only after
		// hide has finished and a 200 ms pause has passed.
		scope.launch {
			modalBottomSheetState.hide()
			delay(200)
			modalBottomSheetState.show()
		}
	}
}
