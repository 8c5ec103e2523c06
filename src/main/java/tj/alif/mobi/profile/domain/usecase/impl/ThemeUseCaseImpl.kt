/*
 * Passes theme-mode reads and changes straight to IProfileRepository and returns its Int flows
 * unchanged.
 */
package tj.alif.mobi.profile.domain.usecase.impl

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.profile.domain.usecase.ThemeUseCase

class ThemeUseCaseImpl(
    private val profileRepository: IProfileRepository
) : ThemeUseCase {
    override fun getCurrentThemeMode(): Flow<Int> {
        return profileRepository.getCurrentThemeMode()
    }

    /**
     * The mode is not checked here; its allowed values rest with the repository's changeTheme.
     */
    override fun changeThemeMode(mode: Int): Flow<Int> {
        return profileRepository.changeTheme(mode)
    }
}
