/*
 * Handles a click on one contact dropdown option by sending three intents in order to the view
 * model. First it sends the option as the chosen title, then it updates the selected contact if
 * there is one, and finally it collapses the contacts dropdown.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.runtime.State

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionnaireState
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel

internal class DropdownSelectAction(
    private val intent: (InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent) -> Unit,
    private val selectionOption: QuestionsPayload,
    private val state: State<InstallmentQuestionnaireState>
) : () -> Unit {
    override fun invoke() {
        // A null body or key is sent as an empty string.
        intent(
            InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedWhoIsTitle(
                selectionOption.body.orEmpty(),
                selectionOption.key.orEmpty()
            )
        )
        // Only when a contact is already selected: its note is overwritten in place with the
        // option key, and the same object is sent back.
        state.value.selectedContactItem?.apply {
            note = selectionOption.key.orEmpty()
            intent(
                InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedContactItem(
                    this
                )
            )
        }
        intent(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ExpandedPhoneContacts(false))
    }
}
