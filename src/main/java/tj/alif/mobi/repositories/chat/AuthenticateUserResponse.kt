package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

/**
 * status is "OK" on success; payload then carries the token sent as "Bearer <token>".
 */
@Keep
data class AuthenticateUserResponse(
    var message: String?,
    var payload: AuthenticateUserPayload?,
    var status: String?,
)

@Keep
data class AuthenticateUserPayload(
    var token: String?,
)
