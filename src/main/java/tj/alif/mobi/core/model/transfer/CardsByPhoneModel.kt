/*
 * Wraps a response code, a message and a nullable list of card payloads.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class CardsByPhoneModel(
    val code: Int,
    val message: String,
    val payload: List<CardsByPhonePayload>?
)
