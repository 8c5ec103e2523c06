/*
 * Wraps a status code and message with an optional credit payload.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep

@Keep
data class TrancheResponse(
    val code: Int,
    val message: String,
    val payload: CreditPayload?
)
