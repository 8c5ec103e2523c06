/*
 * Describes a chat user as mutable properties.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class User(
    var id: String?,
    var username: String,
    var userType: UserType,
    var privateName: String?,
    var publicName: String?,
    var time_created: String?,
    var status: String?,
    var userMailAddress: String?,
    var userPassword: String?,
    var userCellphone: String?,
    var extraUserCellphone: String?,
    var userImagefileaddress: String?
)
