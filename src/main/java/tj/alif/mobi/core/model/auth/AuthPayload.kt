/*
 * Holds account fields such as names, phone, pin, status and an auth token; five of them fall back
 * to false, empty or zero when omitted.
 */
package tj.alif.mobi.core.model.auth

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
    val countryId: Int,
    val hheUri: String = "",
    val expiresIn: Int = 0,
    val correlationId: String = ""
)
