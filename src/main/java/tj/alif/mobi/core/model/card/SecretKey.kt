/*
 * Holds a client id with a secret question and answer; every field may be null.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class SecretKey(
    val client_id: Int?,
    val secret_answer: String?,
    val secret_question: String?
)
