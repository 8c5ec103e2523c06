/*
 * Builds a handler for a marital-status choice: it logs the chosen payload's body to Mixpanel,
 * then sends the payload's key as a MaritalStatusChanged intent.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import kotlin.Unit

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

/**
 * Returns a lambda rather than acting at once. The analytics event goes out before the intent, and
 * a null key or body reaches both as the text "null".
 */
internal fun MaritalStatusSelected(intent: (InstallmentQuestionnaireIntent) -> Unit) = { it: QuestionsPayload ->
    MixPanelHelper.sendSingleEvent(
        MixPanelEvents.MARITAL_STATUS.value,
        it.body.toString()
    )
    intent(InstallmentQuestionnaireIntent.MaritalStatusChanged(it.key.toString()))
}
