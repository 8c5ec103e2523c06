/*
 * Wraps a profile response as code, message and nullable payload.
 */
package tj.alif.mobi.repositories.profile

import androidx.annotation.Keep

@Keep
data class ProfileModel(
    var code: Int,
    var message: String,
    val payload: ProfilePayload?
)
