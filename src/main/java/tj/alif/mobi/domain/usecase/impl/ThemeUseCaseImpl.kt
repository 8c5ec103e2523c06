/*
 * Theme use case that forwards both calls to ProfileRepository: changeThemeMode passes the mode
 * integer through, and both return that repository's theme flow unchanged.
 */
package tj.alif.mobi.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.ThemeUseCase

class ThemeUseCaseImpl @Inject constructor(
    private val profileRepository: ProfileRepository,
) : ThemeUseCase {

    override fun changeThemeMode(mode: Int): Flow<Int> {
        return profileRepository.changeTheme(mode)
    }

    override fun getCurrentThemeMode(): Flow<Int> = profileRepository.getCurrentThemeMode()

}
