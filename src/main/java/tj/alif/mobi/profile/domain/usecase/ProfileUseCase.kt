/*
 * Declares the profile-editing operations as Flows: reading the profile, its cached copy, its
 * editable field names and the country code, and changing the avatar, email and other profile
 * data.
 */
package tj.alif.mobi.profile.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.AvatarData

interface ProfileUseCase {
    fun getCountryCode(): Flow<String>
    fun getProfile(): Flow<ProfileResultData>
    fun deleteAvatar(): Flow<AvatarData>
    fun saveAvatar(imagePath: String?): Flow<ProfileResultData>
    /**
     * Only the two email operations wrap their result in Resource; the other operations emit plain
     * models.
     */
    fun saveEmail(email: String): Flow<Resource<InfoModel>>
    fun confirmEmail(otp: Int): Flow<Resource<InfoModel>>
    fun saveProfileChanges(profileData: ProfileData): Flow<ProfileResultData>
    fun getProfileFields(): Flow<List<String>>
    fun getCachedProfile(): Flow<ProfileData>
}
