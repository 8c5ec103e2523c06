/*
 * Reacts to a preferred-language choice. It logs a Mixpanel event with the option's body and then
 * sends SelectLanguageChanged with the option's key.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

internal class PreferredLanguageSelectHandler(
	private val intent: (InstallmentQuestionnaireIntent) -> Unit
) : Function1<QuestionsPayload, Unit> {
	override fun invoke(it: QuestionsPayload) {
		// The event is sent before the intent. A null body or key becomes the text "null" through
		// toString().
		MixPanelHelper.sendSingleEvent(
			MixPanelEvents.PREFERRED_LANGUAGE_NASIYA.value,
			it.body.toString()
		)

		intent(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectLanguageChanged(it.key.toString()))
	}
}
