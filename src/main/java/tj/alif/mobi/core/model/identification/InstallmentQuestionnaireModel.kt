/*
 * Pairs a status code and message with an optional questionnaire.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentQuestionnaireModel(
    val code: Int,
    val message: String,
    val payload: Questionnaire?,
)
