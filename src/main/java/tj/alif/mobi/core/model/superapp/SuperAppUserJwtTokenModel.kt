/*
 * Response envelope holding an optional code, a message and an optional token payload.
 */
package tj.alif.mobi.core.model.superapp

import androidx.annotation.Keep

@Keep
data class SuperAppUserJwtTokenModel(
    val code: Int?,
    val message: String,
    val payload: SuperAppUserJwtTokenPayload?
)
