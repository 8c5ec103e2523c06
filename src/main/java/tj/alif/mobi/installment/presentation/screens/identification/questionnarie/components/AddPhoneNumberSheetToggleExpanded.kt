/*
 * A suspend action that hides the keyboard, waits 200 ms, then flips the expanded state of the
 * phone-contacts list.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionnaireState
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel

internal class AddPhoneNumberSheetToggleExpanded(
    private val keyboardController: SoftwareKeyboardController?,
    private val intent: (InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent) -> Unit,
    private val state: State<InstallmentQuestionnaireState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        keyboardController?.hide()
        // The wait still runs when the controller is null.
        delay(200)
        // The state is read only after the wait. For example, if it changed to true during the 200
        // ms, false is sent.
        intent(
            InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ExpandedPhoneContacts(
                state.value.isExpandedPhoneContacts.not(),
            ),
        )
    }
}
