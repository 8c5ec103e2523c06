/*
 * Maps AvatarResponse to AvatarData by keeping code and message, and the payload string is not
 * carried over.
 */
package tj.alif.mobi.core.model.profile.response

import tj.alif.mobi.core.model.profile.AvatarData

fun AvatarResponse.toData() = AvatarData(
    code = this.code,
    message = this.message
)
