/*
 * Copies a contacts-changed intent's list into the view model's state as its additional contacts.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.update

import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

internal fun InstallmentQuestionnaireViewModel.updateAdditionalContacts(intent: InstallmentQuestionnaireIntent) {
    // Any other intent type makes this cast throw ClassCastException.
    val addList = (intent as InstallmentQuestionnaireIntent.AdditionalContactsChanged).contactList.toMutableList()
    mutableStateFlow.update {
        it.copy(
            additionalContactList = addList
        )
    }
}
