/*
 * Holds one user's profile fields, and @Keep keeps the class and its field names intact through
 * code shrinking.
 */
package tj.alif.mobi.repositories.profile

import androidx.annotation.Keep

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
    var emailVerified: Boolean
)  {
    /**
     * The no-argument constructor sets each string to empty, each number to zero and each flag to
     * false, so even the nullable fields start non-null.
     */
    constructor() : this(0,"","","","","",false,"","","","","",0,
        "","", "", 0, false)
}
