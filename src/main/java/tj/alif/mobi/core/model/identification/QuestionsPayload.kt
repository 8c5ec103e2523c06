/*
 * Question data with nullable id, body and key, each given a default.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class QuestionsPayload(
    val id: Int? = 0,
    val body: String? = "",
    val key: String? = ""
)
