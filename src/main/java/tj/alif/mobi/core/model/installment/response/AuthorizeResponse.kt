/*
 * Wraps the authorize payload with a code and a non-null message.
 */
package tj.alif.mobi.core.model.installment.response

import androidx.annotation.Keep

@Keep
data class AuthorizeResponse(
    val code: Int?,
    val message: String,
    val payload: AuthorizePayload?,
)
