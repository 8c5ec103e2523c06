/*
 * Carries a response code and message with an optional identification status payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class IdentificationStatusModel(
    val code: Int,
    val message: String,
    val payload: IdentificationStatusPayload?
)
