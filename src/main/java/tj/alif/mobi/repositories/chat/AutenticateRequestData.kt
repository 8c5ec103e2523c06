package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

/**
 * Credentials of a chat user; public users sign in by username with an empty or absent password.
 */
@Keep
data class AutenticateRequestData(
    var username: String,
    var password: String?,
)
