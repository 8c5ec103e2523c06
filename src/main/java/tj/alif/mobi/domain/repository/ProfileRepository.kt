/*
 * Declares the data contract for the user's profile and settings: profile, avatar and email edits,
 * the phone-number change, privacy and notification switches, theme, languages, menu layout and
 * documents. Most members return a Flow. Only the email and phone-number calls wrap their result
 * in Resource; the others emit the model directly.
 */
package tj.alif.mobi.domain.repository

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
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber

interface ProfileRepository {
    fun getProfile(): Flow<ProfileResultData>
    /**
     * Returns ProfileData instead of the ProfileResultData that getProfile emits, so callers of
     * the cached read get the bare model.
     */
    fun getCachedProfile(): Flow<ProfileData>
    /**
     * The path is nullable, so implementations have to handle a call made with no image.
     */
    fun saveAvatar(imagePath: String?): Flow<ProfileResultData>
    fun saveProfileChanges(profileData: ProfileData): Flow<ProfileResultData>
    fun saveEmail(email: String): Flow<Resource<InfoModel>>
    fun confirmEmail(otp: Int): Flow<Resource<InfoModel>>

    fun getPrivacyByAction(actionName: String): Flow<List<PrivacyData>>
    /**
     * These three privacy setters suspend and return nothing, unlike the notification setters
     * below, which emit a NotificationResultData. A caller that needs the updated list reads it
     * again through getPrivacyByAction.
     */
    suspend fun changeBiometricState(state: Boolean)
    suspend fun changeDepositBalanceState(state: Boolean)
    suspend fun changeCardBalanceState(state: Boolean)

    fun getNotificationData(): Flow<List<NotificationData>>
    fun changePushState(state: Boolean): Flow<NotificationResultData>
    fun changeContactJoinState(state: Boolean): Flow<NotificationResultData>

    fun deleteAvatar(): Flow<AvatarData>
    fun getProfileFields(): Flow<List<String>>
    fun getMenuProfile(): Flow<UiMoreData>
    fun getUiConfig(): Flow<UiConfigs>
    fun getCurrentThemeMode(): Flow<Int>
    fun getThemeTextId(): Flow<Int>
    /**
     * Takes the new mode as an Int and emits an Int back.
     */
    fun changeTheme(mode: Int): Flow<Int>
    fun getNextMonth(): Flow<Int>
    fun getLanguages(): Flow<List<LanguageData>>

    fun getCountriesForChangeNumber(): Flow<Resource<List<CountriesForChangeNumber>>>
    fun changeMobiNumber(body: ChangeMobiNumberBody): Flow<Resource<InfoModel>>

    fun getProfileDocuments(): Flow<List<ProfileDocumentsData>>
}
