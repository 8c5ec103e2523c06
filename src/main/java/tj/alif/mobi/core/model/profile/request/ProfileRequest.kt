/*
 * Both profile names are required, while gender may be sent as null.
 */
package tj.alif.mobi.core.model.profile.request

import androidx.annotation.Keep

@Keep
data class ProfileRequest(

    val firstName: String,

    val gender: String?,

    val lastName: String
)
