/*
 * Function object that, when called with no arguments, sends the BackPressed intent to the intent
 * callback it was given.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

private class BackPressedSender(private val intent: (InstallmentQuestionnaireIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        intent.invoke(InstallmentQuestionnaireIntent.BackPressed)
    }
}
