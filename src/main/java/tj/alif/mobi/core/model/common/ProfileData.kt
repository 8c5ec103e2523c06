/*
 * Holds a user profile in which only the first and last names are required and every other field
 * has a default.
 */
package tj.alif.mobi.core.model.common

/**
 * phone is the only var, so it can change after construction while every other field stays
 * read-only.
 */
data class ProfileData(
    val firstName: String,
    val lastName: String,
    val gender: String = "",
    var phone: String = "",
    val verified: Boolean = false,
    val authToken: String? = null,
    val imageUrl: String? = null,
    val limitsProfileId: Int? = null,
    val id: Int? = null,
    val email: String = "",
    val emailVerified: Boolean = false,
    val extraInfo: ExtraInfo = ExtraInfo()
)
