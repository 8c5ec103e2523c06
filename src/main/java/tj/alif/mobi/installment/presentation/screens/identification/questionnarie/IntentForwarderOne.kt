/*
 * Intent callback that passes each intent it receives, unchanged, to the view model's onIntent, so
 * a caller can send intents through a plain function type.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

private class IntentForwarderOne(private val viewModel: InstallmentQuestionnaireViewModel) : (InstallmentQuestionnaireIntent) -> Unit {
    override fun invoke(value: InstallmentQuestionnaireIntent) {
        viewModel.onIntent(value)
    }
}
