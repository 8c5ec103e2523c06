/*
 * Holds a mutable code and message, and payload is an optional string that defaults to null if not
 * given.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class AvatarResponse(
    var code: Int,
    var message: String,
    var payload : String? = null
) {
}
