/*
 * Bundles an integer code, a message, optional pin and phone, and a nullable AuthPayload.
 */
package tj.alif.mobi.core.model.auth

import androidx.annotation.Keep

@Keep
data class AuthModel(
    var code: Int,
    val message: String,
    val pin: String? = "",
    val phone: String? = "",
    val payload: AuthPayload?,
)
