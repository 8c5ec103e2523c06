/*
 * Covers profile editing: reading the profile fresh or cached, saving fields, email and avatar,
 * deleting the avatar, listing profile fields, and phone confirmation. The email and phone calls
 * wrap results in Resource; profile saves emit ProfileResultData and avatar deletion emits
 * AvatarData.
 */
package tj.alif.mobi.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.profile.AvatarData

interface TjProfileUseCase {
    /**
     * The emitted country code may be null, so callers need a fallback value.
     */
    fun getCountryCode():Flow<String?>
    fun getProfile(): Flow<ProfileResultData>
    fun getCachedProfile(): Flow<ProfileData>
    fun saveAvatar(imagePath: String?): Flow<ProfileResultData>
    fun saveProfileChanges(profileData: ProfileData): Flow<ProfileResultData>
    fun saveEmail(email: String): Flow<Resource<InfoModel>>
    fun confirmEmail(otp: Int): Flow<Resource<InfoModel>>
    /**
     * Takes no arguments and wraps a SimpleModel rather than the InfoModel used by the email
     * calls.
     */
    fun phoneConfirmation(): Flow<Resource<SimpleModel>>

    fun deleteAvatar(): Flow<AvatarData>
    fun getProfileFields(): Flow<List<String>>

}
