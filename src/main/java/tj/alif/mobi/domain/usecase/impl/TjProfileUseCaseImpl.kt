/*
 * Profile-editing use case that delegates each call to ProfileRepository or ConfigRepository and
 * returns the resulting flow unchanged, with no logic of its own. Only the country code and phone
 * confirmation come from ConfigRepository; everything else goes through ProfileRepository. Email
 * saving, email confirmation and phone confirmation return Resource-wrapped models. Avatar and
 * profile saves return plain ProfileResultData, and deleting the avatar returns AvatarData.
 */
package tj.alif.mobi.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.profile.AvatarData
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.TjProfileUseCase

class TjProfileUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository,
    private val configRepository: ConfigRepository
) : TjProfileUseCase {

    override fun confirmEmail(otp: Int): Flow<Resource<InfoModel>> {
        return repository.confirmEmail(otp)
    }

    override fun deleteAvatar(): Flow<AvatarData> = repository.deleteAvatar()

    override fun getCachedProfile(): Flow<ProfileData> =
        repository.getCachedProfile()

    override fun getCountryCode(): Flow<String> = configRepository.getCountryCode()

    override fun getProfile(): Flow<ProfileResultData> =
        repository.getProfile()

    override fun getProfileFields(): Flow<List<String>> {
        return repository.getProfileFields()
    }

    override fun phoneConfirmation(): Flow<Resource<SimpleModel>> {
        return configRepository.phoneConfirmation()
    }

    /**
     * The nullable imagePath is passed through as given, so any handling of a null path happens in
     * ProfileRepository.
     */
    override fun saveAvatar(imagePath: String?): Flow<ProfileResultData> =
        repository.saveAvatar(imagePath)

    /**
     * Returns the same Resource-wrapped InfoModel type as confirmEmail.
     */
    override fun saveEmail(email: String): Flow<Resource<InfoModel>> =
        repository.saveEmail(email)

    override fun saveProfileChanges(profileData: ProfileData): Flow<ProfileResultData> =
        repository.saveProfileChanges(profileData)
}
