/*
 * Holds questionnaire answers and contacts; every field has a default, so QuestionnaireData()
 * builds an empty instance.
 */
package tj.alif.mobi.core.model.installment.questionnaires

import androidx.annotation.Keep

import tj.alif.mobi.core.model.identification.QuestionsPayload

@Keep
data class QuestionnaireData(
    val currentMartialStatus: QuestionsPayload? = null,
    val currentActivityAreaStatus: QuestionsPayload? = null,
    val contacts: List<ContactData> = emptyList()
)
