/*
 * Moshi maps the snake_case JSON names to questionnaire fields, and every field is nullable.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class Questionnaire(
    @Json(name = "marital_status") val maritalStatus: String?,
    @Json(name = "activity_area_id") val activityAreaId: Int?,
    @Json(name = "preferred_language") val preferredLanguage: String?,
    val phones: List<QuestionnairePhone>?
)
