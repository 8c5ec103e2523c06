/*
 * Defines the Room table "profile", keyed by id, with one row per id holding login data (phone,
 * pin, authToken), personal details, and verification and identification state.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep
import tj.alif.mobi.core.model.common.ExtraInfo

@Keep
@Entity(tableName = "profile")
data class ProfileEntity(
    @PrimaryKey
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
    var limitsProfileId: Long?,
    var verificationType: String?,
    var cancelRemoteIdentificationReason: String?,
    var identificationStatus: String?,
    var countryId: Int,
    var emailVerified: Boolean,
    val extraInfo: ExtraInfo?,
)
