/*
 * Exposes profile operations by returning the flows of IProfileRepository unchanged, except for
 * the country code, which comes from ConfigRepository. No method adds mapping, caching or error
 * handling of its own. Each flow therefore emits, completes and fails exactly as the repository's
 * flow does.
 */
package tj.alif.mobi.profile.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.AvatarData
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.profile.domain.usecase.ProfileUseCase

class ProfileUseCaseImpl @Inject constructor(
    private val repository: IProfileRepository,
    private val configRepository: ConfigRepository
) : ProfileUseCase {
    override fun getProfile(): Flow<ProfileResultData> = repository.getProfile()

    override fun saveProfileChanges(profileData: ProfileData): Flow<ProfileResultData> = repository.saveProfileChanges(profileData)

    override fun getProfileFields(): Flow<List<String>> = repository.getProfileFields()

    /**
     * A null imagePath is passed on as is; what happens with it is decided by the repository's
     * saveAvatar.
     */
    override fun saveAvatar(imagePath: String?): Flow<ProfileResultData> = repository.saveAvatar(imagePath)

    override fun deleteAvatar(): Flow<AvatarData> = repository.deleteAvatar()

    override fun saveEmail(email: String): Flow<Resource<InfoModel>> = repository.saveEmail(email)

    override fun confirmEmail(otp: Int): Flow<Resource<InfoModel>> = repository.confirmEmail(otp)

    override fun getCountryCode(): Flow<String> = configRepository.getCountryCode()

    /**
     * Unlike getProfile, this yields plain ProfileData from the repository's cached-profile call
     * rather than a ProfileResultData.
     */
    override fun getCachedProfile(): Flow<ProfileData> = repository.getCachedProfile()
}
