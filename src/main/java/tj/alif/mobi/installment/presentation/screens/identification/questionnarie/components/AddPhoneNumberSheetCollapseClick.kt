/*
 * A click handler that asks the questionnaire to collapse the phone-contacts list.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel

/**
 * Being a () -> Unit, an instance can be passed anywhere a plain click lambda is expected.
 */
internal class AddPhoneNumberSheetCollapseClick(
    private val scope: CoroutineScope,
    private val intent: (InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Sending false sets the list to collapsed, whatever its current state.
            intent(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ExpandedPhoneContacts(false))
        }
    }
}
