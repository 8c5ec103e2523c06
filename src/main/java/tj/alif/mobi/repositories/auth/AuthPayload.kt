/*
 * Immutable user record carried in AuthModel.payload. @Keep stops code shrinking from stripping
 * it, and hasVerifiedEmail and masked take defaults when omitted.
 */
package tj.alif.mobi.repositories.auth

import androidx.annotation.Keep

@Keep
data class AuthPayload(
    val id: Int,
    val phone: String,
    val pin: String,
    val firstName: String,
    val lastName: String,
    val verified: Boolean,
    val status: String,
    val authToken: String,
    val hasVerifiedEmail: Boolean = false,
    val masked: String = "",
    val countryId: Int
)
