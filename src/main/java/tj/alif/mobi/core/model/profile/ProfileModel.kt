/*
 * Response holding a mutable code and message plus an optional profile payload.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class ProfileModel(
    var code: Int,
    var message: String,

    val payload: ProfilePayload?
)
