/*
 * Gathers what the profile menu needs: profile (fresh or cached), menu layout, UI config, language
 * and theme labels, and monthly limits, plus logout and resets. Reads, logOut and changeLanguage
 * emit through Flow, while clearCache and resetNotificationState suspend and return nothing.
 */
package tj.alif.mobi.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.core.model.profile.UiMoreData

interface ProfileMenuUseCase {
    fun getProfile(): Flow<ProfileResultData>
    fun getCachedProfile(): Flow<ProfileData>
    fun getMenuProfile(): Flow<UiMoreData>
    fun getUiConfig(): Flow<UiConfigs>
    fun logOut(): Flow<Boolean>
    fun getNextMonthId(): Flow<Int>
    /**
     * Elements of the list are nullable, so consumers must handle missing limit entries.
     */
    fun getLimitsMonth(): Flow<List<TransactionLimitData?>>
    fun getLanguages(): Flow<List<LanguageData>>
    /**
     * Emits the language list, the same type that getLanguages emits.
     */
    fun changeLanguage(lang: String): Flow<List<LanguageData>>
    fun getThemeTextId(): Flow<Int>
    suspend fun clearCache()
    suspend fun resetNotificationState()
}
