/*
 * Reads and sets the theme mode as an Int, and the set call emits an Int back.
 */
package tj.alif.mobi.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ThemeUseCase {
    fun getCurrentThemeMode(): Flow<Int>
    fun changeThemeMode(mode : Int): Flow<Int>
}
