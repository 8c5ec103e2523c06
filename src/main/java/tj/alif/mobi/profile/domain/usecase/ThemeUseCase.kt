/*
 * Declares reading and changing the theme mode, which is represented as an Int.
 */
package tj.alif.mobi.profile.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ThemeUseCase {
    fun getCurrentThemeMode(): Flow<Int>
    fun changeThemeMode(mode: Int): Flow<Int>
}
