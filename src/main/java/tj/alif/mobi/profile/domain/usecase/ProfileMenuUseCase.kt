/*
 * Declares the operations behind the profile menu: the live and cached profile, languages and
 * theme text, app version, menu and UI configuration, monthly transaction limits, identification
 * by code and logout. All but the last two return a Flow. updateProfile and clearCache are suspend
 * functions that return nothing, so callers must invoke them from a coroutine and see only
 * completion or an exception.
 */
package tj.alif.mobi.profile.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.UiMoreData

interface ProfileMenuUseCase {
    fun getProfile(): Flow<ProfileResultData>
    fun getLanguages(): Flow<List<LanguageData>>
    fun getThemeTextId(): Flow<Int>
    fun changeLanguage(lang: String): Flow<List<LanguageData>>
    fun logOut(): Flow<Boolean>
    fun getAppVersion(): Flow<String>
    fun getMenuProfile(): Flow<UiMoreData>
    fun getLimitsMonth(): Flow<List<TransactionLimitData>>
    fun getNextMonthId(): Flow<Int>
    fun identification(code: String): Flow<InfoModel>
    fun getUiConfig(): Flow<UiConfigs>
    fun getCachedProfile(): Flow<ProfileData>
    suspend fun updateProfile()
    suspend fun clearCache()
}
