/*
 * Declares the data operations behind the profile and settings screens: reading and editing the
 * profile, avatar, email and phone number, toggling push, contact-join, biometric and
 * balance-visibility settings, and reading languages, themes, documents and UI configuration. Most
 * operations return a Flow that callers collect. The email save, email confirmation and
 * phone-number change wrap their result in Resource, so callers can tell success from failure. The
 * other flows emit bare data.
 */
package tj.alif.mobi.profile.domain.repository

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.NotificationData
import tj.alif.mobi.core.model.common.NotificationResultData
import tj.alif.mobi.core.model.common.PrivacyData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileDocumentsData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.AvatarData
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody
import tj.alif.mobi.core.model.profile.UiMoreData

interface IProfileRepository {

    suspend fun clearProfile()

    fun getProfile(): Flow<ProfileResultData>

    fun getAppVersion(): Flow<String>

    fun saveProfileChanges(profileData: ProfileData): Flow<ProfileResultData>

    /**
     * Emits Unit, so collectors learn only that the work ran and receive no data; loadProfile
     * works the same way.
     */
    fun loadUiMore(): Flow<Unit>

    fun saveAvatar(imagePath: String?): Flow<ProfileResultData>

    fun deleteAvatar(): Flow<AvatarData>

    fun confirmEmail(otp: Int): Flow<Resource<InfoModel>>

    fun saveEmail(email: String): Flow<Resource<InfoModel>>

    fun changeMobiNumber(body: ChangeMobiNumberBody): Flow<Resource<InfoModel>>

    fun changePushState(state: Boolean): Flow<NotificationResultData>

    fun changeContactJoinState(state: Boolean): Flow<NotificationResultData>

    /**
     * Unlike the push and contact-join toggles, the biometric and balance-visibility setters
     * suspend and return nothing, so callers get no updated state back.
     */
    suspend fun changeBiometricState(state: Boolean)

    fun getProfileDocuments(): Flow<List<ProfileDocumentsData>>

    fun getLanguages(): Flow<List<LanguageData>>

    fun getNotificationData(): Flow<List<NotificationData>>

    fun getPrivacyByAction(actionName: String): Flow<List<PrivacyData>>

    fun getProfileFields(): Flow<List<String>>

    fun changeTheme(mode: Int): Flow<Int>

    fun getMenuProfile(): Flow<UiMoreData>

    fun getCachedProfile(): Flow<ProfileData>

    suspend fun changeLanguage(lang: String)

    fun loadProfile(): Flow<Unit>

    fun getCurrentThemeMode(): Flow<Int>

    fun getThemeTextId(): Flow<Int>

    fun getUiConfig(): Flow<UiConfigs?>

    fun getNextMonth(): Flow<Int>

    suspend fun changeCardBalanceState(state: Boolean)

    suspend fun changeDepositBalanceState(state: Boolean)
}
