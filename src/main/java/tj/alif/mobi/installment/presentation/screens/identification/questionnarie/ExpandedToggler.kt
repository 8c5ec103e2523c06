/*
 * Boolean callback that flips the drop-down. It ignores its argument and sends ExpandedDropDownBox
 * with the negation of the expanded flag, read from state at the moment of the call.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.runtime.State
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

private class ExpandedToggler(
    private val intent: (InstallmentQuestionnaireIntent) -> Unit,
    private val state: State<InstallmentQuestionnaireState>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        intent.invoke(InstallmentQuestionnaireIntent.ExpandedDropDownBox(state.value.expanded.not()))
    }
}
