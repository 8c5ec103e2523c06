/*
 * No-argument callback that closes the drop-down by sending ExpandedDropDownBox with false through
 * the given intent function, whatever the current state.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

private class CollapseDropDownHandler(
    private val intent: (InstallmentQuestionnaireIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        intent.invoke(InstallmentQuestionnaireIntent.ExpandedDropDownBox(false))
    }
}
