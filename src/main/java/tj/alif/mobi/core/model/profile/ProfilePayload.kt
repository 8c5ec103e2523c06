/*
 * Holds one user profile as a data class whose properties are mostly mutable, with some of them
 * nullable. The no-argument constructor fills every field with empty strings, zeros, false or a
 * default ExtraInfo.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

import tj.alif.mobi.core.model.common.ExtraInfo

/**
 * Keep marks the class and its members to be retained when code shrinking runs.
 */
@Keep
data class ProfilePayload(
    var id: Int,
    var phone: String,
    var pin: String,
    var firstName: String,
    var lastName: String,
    var gender: String,
    var verified: Boolean,
    var authToken: String,
    var birthdate: String,
    var email: String,
    var status: String,
    var imageUrl: String?,
    var limitsProfileId: Int?,
    var verificationType: String?,
    var cancelRemoteIdentificationReason: String?,
    var identificationStatus: String?,
    var countryId: Int,
    var emailVerified: Boolean,
    val extraInfo: ExtraInfo? = null
) {
    /**
     * Nullable fields get non-null defaults here, so an instance built this way has an empty
     * imageUrl and a zero limitsProfileId rather than null.
     */
    constructor() : this(
        id = 0,
        phone = "", pin = "", firstName = "",
        lastName = "", gender = "", verified = false, authToken = "", birthdate = "", email = "",
        status = "", imageUrl = "", limitsProfileId = 0, verificationType = "",
        cancelRemoteIdentificationReason = "", identificationStatus = "", countryId = 0,
        emailVerified = false,
        extraInfo = ExtraInfo()
    )
}
