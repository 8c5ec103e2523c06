/*
 * Serves the profile and settings screens by combining a Retrofit-backed remote API, Room DAOs for
 * the profile, the "more" menu and app config, and SharedPreferences properties. Nearly every
 * method returns a cold Flow that does its work only when collected, and many of them switch to
 * Dispatchers.IO. Reads of the profile and the menu check the local tables first and fall back to
 * the network, storing a valid server payload before emitting it. Toggles for balances and
 * biometrics write preferences directly, while the notification toggles write them only after the
 * server confirms with code 200. Profile and UI responses become entities and models through Gson
 * round-trips defined near the end of the class.
 */
package tj.alif.mobi.profile.domain.repository.impl

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isEnabledNewFriendPush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isEnabledPush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isHiddenHomeBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowDepositsBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isUseBiometric
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.UIDao
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.database.entity.UIActionsEntity
import tj.alif.mobi.core.database.entity.UISectionEntity
import tj.alif.mobi.core.localstorage.FileStorage
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.NotificationAction
import tj.alif.mobi.core.model.common.NotificationData
import tj.alif.mobi.core.model.common.NotificationResultData
import tj.alif.mobi.core.model.common.PrivacyAction
import tj.alif.mobi.core.model.common.PrivacyData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileDocumentsData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.AvatarData
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody
import tj.alif.mobi.core.model.profile.EmailBody
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.core.model.profile.UiMoreData
import tj.alif.mobi.core.model.profile.UiSubPayloadData
import tj.alif.mobi.core.model.profile.request.EmailConfirmationRequest
import tj.alif.mobi.core.model.profile.request.NotificationRequest
import tj.alif.mobi.core.model.profile.request.toRequest
import tj.alif.mobi.core.model.profile.response.UIActionsResponse
import tj.alif.mobi.core.model.profile.response.UISubPayloadResponse
import tj.alif.mobi.core.model.profile.response.toData
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.core.network.retrofit.UIApi
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.utils.Utils
import java.io.File
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.Locale

/**
 * Collaborators arrive by constructor injection, and the only field of its own is the months
 * table, so all shared state lives in the DAOs, defaultPreference and the file storage.
 */
class ProfileRepositoryImpl @Inject constructor(
    private val profileApi: ProfileApi,
    private val profileDao: ProfileDao,
    private val uiApi: UIApi,
    private val uiDao: UIDao,
    private val configApi: ConfigApi,
    private val configDao: AppDataDao,
    private val defaultPreference: SharedPreferences,
    private val fileStorage: FileStorage,
): IProfileRepository{

    /**
     * Month-name string resources in January-to-December order, so the 0-based Calendar.MONTH
     * value indexes this array directly.
     */
    private val months = arrayOf(
        R.string.january, R.string.february, R.string.march, R.string.april,
        R.string.may, R.string.june, R.string.july, R.string.august,
        R.string.september, R.string.october, R.string.november, R.string.december
    )

    /**
     * Cache-first: a stored profile is emitted with code 200 and an empty message, and the network
     * is not called at all.
     */
    override fun getProfile(): Flow<ProfileResultData> = flow {
        val localProfile = profileDao.getProfile()
        if (localProfile != null){
            val extProfile = localProfile.asExternalModel()
            val resData = ProfileResultData(
                HttpURLConnection.HTTP_OK, "",
                extProfile
            )
            emit(resData)
            return@flow
        }
        // Reached only when the table is empty; any exception from the call, the DAO or the
        // mapping is caught by the empty catch below, so the flow completes without emitting.
        val serverData = profileApi.getProfileDeferrableAsync(Networking.getProfileUrlPath("profile"))
        val serverResponse = serverData.await()
        val serverProfile = serverResponse.body()
        // The payload is stored only when the HTTP status is 2xx, the body code is 200 and the
        // payload is non-null; otherwise nothing is cached, but a result is still emitted below.
        if (serverResponse.isSuccessful &&
            serverProfile?.code == HttpURLConnection.HTTP_OK &&
            serverProfile.payload != null
        ) {
            val limitId = serverProfile.payload?.limitsProfileId
            // The splash title preference takes the first name only when limitsProfileId is 1 or
            // 4; any other value leaves the previous title in place.
            if(limitId == 1 || limitId == 4){
                defaultPreference.splashTitleName = serverProfile.payload?.firstName
            }
            profileDao.insertProfile(serverProfile.payload!!.asInternalModel())
        }
        // Built for both outcomes: with no body the code falls back to 500 and the profile is
        // null, while a body with a non-200 code passes that code and message through.
        val resData = ProfileResultData(
            serverProfile?.code ?: HttpURLConnection.HTTP_INTERNAL_ERROR,
            serverProfile?.message.toString(),
            serverProfile?.payload?.asExternalModel()
        )
        emit(resData)
    }.catch { }.flowOn(Dispatchers.IO)

    /**
     * Maps each value of the DAO's profile stream to the external model; null values are dropped
     * by mapNotNull, so nothing is emitted for them.
     */
    override fun getCachedProfile(): Flow<ProfileData> =
        profileDao.getLiveProfile().mapNotNull { it?.asExternalModel() }

    override fun getProfileFields(): Flow<List<String>> = flow {
        // Reads the cached UI action named "personalInfo", which loadUiMore and getMenuProfile
        // store; with no such action nothing is emitted, and a null field list becomes an empty
        // one.
        val actions = uiDao.getActionsByAction("personalInfo")
        if(actions != null){
            val fields = actions.fields ?: arrayListOf()
            emit(fields)
        }
    }.flowOn(Dispatchers.IO)

    override fun getProfileDocuments(): Flow<List<ProfileDocumentsData>> = flow {
        val serverData = configApi.getProfileDocuments()
        val serverResponse = serverData.body()
        // Only a body code of 200 produces an emission; a null body or any other code completes
        // the flow empty, as does any exception reaching the catch.
        if (serverResponse?.code == HttpURLConnection.HTTP_OK){
            val data = serverResponse.payload.map {
                ProfileDocumentsData(it.title, it.url)
            }
            emit(data)
        }
    }.catch { }.flowOn(Dispatchers.IO)

    override fun saveAvatar(imagePath: String?): Flow<ProfileResultData> = flow {
        // The picked image is copied into file storage as avatar.jpg and read back as a File, so
        // the upload uses the app's own copy, which both branches below delete.
        fileStorage.savePicture("avatar.jpg", File(imagePath.toString()).readBytes())
        val file = fileStorage.getFileByName("avatar.jpg")
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val mBody = MultipartBody.Part.createFormData("image", file.name, requestFile)

        val data = profileApi.saveProfilePicture(Networking.getProfileUrlPath("picture"), mBody)
        val serverData = data.body()
        // Without a body the fallback code is 200, so a 2xx response with no body still takes the
        // success branch, and the null payload becomes the new imageUrl.
        val avatar = serverData?.toData() ?: AvatarData(200, "")
        if (data.isSuccessful && avatar.code == HttpURLConnection.HTTP_OK){
            // The returned URL is written into a copy of the cached profile; with no cached
            // profile nothing is stored and the emitted profile is null even though the code is
            // 200.
            val profile = profileDao.getProfile()
            val updatedProfile = profile?.copy(imageUrl = serverData?.payload)
            if(updatedProfile != null){
                profileDao.insertProfile(updatedProfile)
            }
            file.deleteRecursively()
            val newProfile = updatedProfile?.asExternalModel()
            val resultData = ProfileResultData(
                HttpURLConnection.HTTP_OK, avatar.message, newProfile
            )
            emit(resultData)
        } else {
            // The failure result carries the HTTP status, not the body code, so a 2xx response
            // whose body code is, for example, 400 is reported with the 2xx status.
            val resultData = ProfileResultData(
                data.code(),
                avatar.message,
                null
            )
            emit(resultData)
            file.deleteRecursively()
        }
    }.catch { }.flowOn(Dispatchers.IO)

    override fun deleteAvatar(): Flow<AvatarData> = flow {
        val serverData = profileApi.deleteImage(Networking.getProfileUrlPath("picture"))
        val serverResponse = serverData.body()
        // A body's own code wins; without a body the code is 200 for a 2xx status and the HTTP
        // status otherwise, so collectors always receive a code.
        val data = serverResponse?.toData() ?: AvatarData(if (serverData.isSuccessful) 200 else serverData.code(), "")
        if (serverData.isSuccessful && data.code == HttpURLConnection.HTTP_OK){
            val profile = profileDao.getProfile()
            // The cached entity is changed in place and re-inserted, so the stored imageUrl is
            // cleared only after confirmed success; with no cached profile nothing is written.
            profile?.imageUrl = null
            if(profile != null){
                profileDao.insertProfile(profile)
            }
        }
        emit(data)
    }.catch { }.flowOn(Dispatchers.IO)

    override fun saveProfileChanges(profileData: ProfileData): Flow<ProfileResultData> = flow {
        // The edited model is converted with toRequest and sent to the same profile path that
        // getProfile reads.
        val userInfo = profileApi.saveProfile(Networking.getProfileUrlPath("profile"),
            profileData.toRequest()
        )
        val data = userInfo.body()

        // Profile updated successfully
        if (userInfo.isSuccessful && data?.code == HttpURLConnection.HTTP_OK && data.payload != null){
            // Any previous row is deleted before the server's version is inserted, and the emitted
            // profile is built from that same payload.
            profileDao.deleteProfile()
            profileDao.insertProfile(data.payload!!.asInternalModel())
            val limitId = data.payload?.limitsProfileId
            if(limitId == 1 || limitId == 4){
                defaultPreference.splashTitleName = data.payload?.firstName
            }
            val profile = data.payload!!.asExternalModel()
            val resultData = ProfileResultData(
                HttpURLConnection.HTTP_OK, "", profile
            )
            emit(resultData)
        } else {
            // Profile not updated
            val resultData = ProfileResultData(
                data?.code ?: HttpURLConnection.HTTP_INTERNAL_ERROR,
                data?.message.toString(),
                data?.payload?.asExternalModel()
            )
            emit(resultData)
        }
    }.catch {
        // Unlike most flows here, an exception is turned into a 500 result carrying the
        // exception's message, so a thrown error still reaches the collector as a result.
        emit(ProfileResultData(HttpURLConnection.HTTP_INTERNAL_ERROR, it.message.toString(), null))
    }.flowOn(Dispatchers.IO)

    override suspend fun clearProfile() {
        // After this, the next getProfile call finds no cached row and fetches from the server.
        profileDao.deleteProfile()
    }

    override fun getUiConfig(): Flow<UiConfigs> = flow {
        // Each non-null configs value from the DAO's stream is forwarded, so this flow lasts as
        // long as that stream; if getUiData returns null the flow completes without emitting.
        configDao.getUiData()?.collect {
            if (it != null){
                it.configs?.let { configs -> emit(configs) }
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getCurrentThemeMode(): Flow<Int> = flow {
        // No flowOn here, so the preference is read in the collector's context.
        emit(defaultPreference.darkMode)
    }

    override fun changeTheme(mode: Int): Flow<Int> = flow {
        // The mode is stored before the night mode is applied, and the value emitted at the end is
        // read back from the preference.
        defaultPreference.darkMode = mode
        // 1 - dark theme, 2 - light theme, anything else follows the system
        when (mode) {
            1 -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
            }
            2 -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }
            else -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
            }
        }
        emit(defaultPreference.darkMode)
    }

    override fun getThemeTextId(): Flow<Int> = flow {
        // Uses the same mapping as changeTheme: 1 gives the "on" text, 2 the "off" text, and any
        // other value the system text.
        val isDarkMode = defaultPreference.darkMode
        emit(
            when (isDarkMode) {
                 1 -> R.string.settings_dark_mode_on
                 2 -> R.string.settings_dark_mode_off
                 else -> R.string.settings_dark_mode_system
            }
        )
    }

    override fun getNextMonth(): Flow<Int> = flow {
        // Trace: in December Calendar.MONTH is 11; adding one month rolls over to January of the
        // next year, MONTH becomes 0, and months[0] yields the January string.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 1)
        val index = calendar.get(Calendar.MONTH)
        emit(months[index])
    }

    override fun getNotificationData(): Flow<List<NotificationData>> = flow {
        // Both switches come from stored preferences only, with no network call, in the order push
        // then contact-join.
        val pushState = defaultPreference.isEnabledPush
        val contactPushState = defaultPreference.isEnabledNewFriendPush

       val args = arrayListOf(
           NotificationData(
               textId = R.string.settings_push_notifications,
               icon = R.drawable.ic_notif_bell,
               isChecked = pushState,
               action =  NotificationAction.PUSH
           ),
           NotificationData(
               textId = R.string.settings_joining_contact,
               icon = R.drawable.ic_notif_contact,
               descriptionTextId = R.string.settings_contacts_desc,
               isChecked = contactPushState,
               action =  NotificationAction.CONTACT_JOIN
           ),
       )
        emit(args)
    }

    override fun loadProfile(): Flow<Unit> = flow<Unit> {
        // Always calls the server and never reads the cache; it emits nothing, so collectors only
        // see completion, and a failed or thrown call leaves the stored profile untouched.
        val serverData = profileApi.getProfile(Networking.getProfileUrlPath("profile"))
        val serverResponse = serverData.body()
        if (serverData.isSuccessful && serverResponse?.code == HttpURLConnection.HTTP_OK && serverResponse.payload != null){
            profileDao.deleteProfile()
            profileDao.insertProfile(serverResponse.payload!!.asInternalModel())
            val limitId = serverResponse.payload?.limitsProfileId
            if(limitId == 1 || limitId == 4){
                defaultPreference.splashTitleName = serverResponse.payload?.firstName
            }
        }
    }.catch { }.flowOn(Dispatchers.IO)

    override fun loadUiMore(): Flow<Unit> = flow<Unit> {
        // A non-2xx status, a missing body, a non-200 code or a null payload returns before
        // anything is cleared, so the old menu stays in place.
        val serverData = uiApi.getUI(Networking.UI_VERSION)
        if (serverData.isSuccessful){
            val serverResponse = serverData.body() ?: return@flow
            if(serverResponse.code != HttpURLConnection.HTTP_OK || serverResponse.payload == null){
                return@flow
            }
            // Sections and actions are cleared first so the tables hold only the new menu; a null
            // "more" list leaves both empty.
            uiDao.clearSection()
            uiDao.clearActions()
            serverResponse.payload!!.more?.forEach {
                val sectionEntity = UISectionEntity(0, it.section)
                // Each section is inserted with id 0, and the value returned by insertSection is
                // narrowed to Int and stamped on that section's actions as their sectionId.
                val sectionId = uiDao.insertSection(sectionEntity).toInt()

                val actionEntity = arrayListOf<UIActionsEntity>()
                it.payload.orEmpty().forEach { action ->
                    actionEntity.add(action.asInternalEntityList(sectionId))
                }
                uiDao.insertActions(actionEntity)
            }
        }
    }.catch { }.flowOn(Dispatchers.IO)

    override fun getMenuProfile(): Flow<UiMoreData> = flow {
        // Lowercased, and "tj" when no country is stored; for example, a stored "UZ" becomes "uz".
        val countryCode = defaultPreference.countryCode?.lowercase() ?: "tj"
        val menu = uiDao.loadSectionAndActions()
        // Cache-first: a non-empty stored menu is emitted with code 200 and the network is not
        // called.
        if (menu.isNotEmpty()){
            emit(UiMoreData(HttpURLConnection.HTTP_OK, countryCode,"", menu))
            return@flow
        }
        val serverData = uiApi.getUI(Networking.UI_VERSION)
        // A non-2xx status emits that status, the body's message and an empty map.
        if (!serverData.isSuccessful) {
            val serverResponse = serverData.body()
            emit(UiMoreData(serverData.code(), countryCode, serverResponse?.message.toString(), emptyMap()))
            return@flow
        }
        // A 2xx response with no body, a non-200 code or a null payload returns without emitting,
        // so the collector sees only completion.
        val serverResponse = serverData.body() ?: return@flow
        if(serverResponse.code != HttpURLConnection.HTTP_OK || serverResponse.payload == null){
            return@flow
        }

        // The same replace-and-insert steps as loadUiMore.
        uiDao.clearSection()
        uiDao.clearActions()
        serverResponse.payload!!.more?.forEach {
            val sectionEntity = UISectionEntity(0, it.section)
            val sectionId = uiDao.insertSection(sectionEntity).toInt()

            val actionEntity = arrayListOf<UIActionsEntity>()
            it.payload.orEmpty().forEach { action ->
                actionEntity.add(action.asInternalEntityList(sectionId))
            }
            uiDao.insertActions(actionEntity)
        }

        // The menu is reloaded from the database after writing, so this emission has the same
        // shape as the cache-hit path.
        val data =  uiDao.loadSectionAndActions()
        emit(UiMoreData(HttpURLConnection.HTTP_OK, countryCode,"", data))
    }.catch { }.flowOn(Dispatchers.IO)

    override fun getPrivacyByAction(actionName: String): Flow<List<PrivacyData>> = flow {
        // An unknown action name or an empty payload ends the flow with no emission; only the
        // first sub-payload is read and any later ones are ignored.
        val action =  uiDao.getActionsByAction(actionName) ?: return@flow
        if (action.payload.isEmpty()) return@flow
        val subPayload = action.payload.first()
        val result = arrayListOf<PrivacyData>()
        subPayload.payload.forEach {
            // Each entry yields exactly one item; unrecognised names become UNKNOWN with zero text
            // and icon ids but are still added, so the list has one item per entry.
            val currentAction = when(it.action){
                "pin" -> PrivacyData(
                    textId = R.string.settings_change_pin,
                    icon = R.drawable.ic_pin_key_icon,
                    isChecked = defaultPreference.isShowCardsBalance,
                    action = PrivacyAction.PIN
                )
                "hideBalance" -> {
                    // When SettingsHelper.countryCode equals the UZ name, the balance switch is
                    // replaced by an UNKNOWN item.
                    if(SettingsHelper.countryCode == CountryCode.UZ.name){
                        PrivacyData(textId = 0, icon = 0, isChecked = false, action = PrivacyAction.UNKNOWN)
                    } else {
                        PrivacyData(
                            textId = R.string.settings_hide_balance,
                            icon = R.drawable.ic_eye,
                            isChecked = defaultPreference.isShowCardsBalance,
                            action = PrivacyAction.BALANCE
                        )
                    }
                }
                "useBiometry" -> {
                    // hasAccess reflects Utils.isFingerPrintReady at the moment the list is built.
                    PrivacyData(
                        textId = R.string.pin_login_by_fingerprint,
                        icon = R.drawable.ic_fingerprint,
                        isChecked = defaultPreference.isUseBiometric,
                        action = PrivacyAction.BIOMETRY,
                        hasAccess = Utils.isFingerPrintReady
                    )
                }
                "hideDepositBalance" -> {
                    PrivacyData(
                        textId = R.string.settings_hide_deposit_balance,
                        icon = R.drawable.ic_eye,
                        isChecked = defaultPreference.isShowDepositsBalance,
                        action = PrivacyAction.DEPOSIT_BALANCE
                    )
                }
                else -> {
                    PrivacyData(textId = 0, icon = 0, isChecked = false, action = PrivacyAction.UNKNOWN)
                }
            }
            result.add(currentAction)
        }
        // There is no catch here, so a DAO error reaches the collector.
        emit(result)
    }.flowOn(Dispatchers.IO)

    override suspend fun changeCardBalanceState(state: Boolean){
        // One switch sets both the card-balance and the home-balance preferences to the same
        // value.
        defaultPreference.isShowCardsBalance = state
        defaultPreference.isHiddenHomeBalance = state
        // The event is posted only for the TJ country code; postValue hands the value to the main
        // thread, so it can be called from a background coroutine.
        if(SettingsHelper.countryCode == CountryCode.TJ.name){
            LiveBus.eventLiveData.postValue(Unit)
        }
    }

    override suspend fun changeDepositBalanceState(state: Boolean) {
        // The deposit event is likewise posted only for the TJ country code.
        defaultPreference.isShowDepositsBalance = state
        if(SettingsHelper.countryCode == CountryCode.TJ.name){
            LiveBus.hideDepositBalanceLiveData.postValue(Unit)
        }
    }

    override suspend fun changeBiometricState(state: Boolean) {
        // Stored locally only; no server call is made.
        defaultPreference.isUseBiometric = state
    }

    override fun changePushState(state: Boolean): Flow<NotificationResultData> = flow {
        // The request carries both flags, so the stored contact state is sent unchanged alongside
        // the new push state.
        val contactState = defaultPreference.isEnabledNewFriendPush
        val request = NotificationRequest(state, contactState)
        val serverData = configApi.saveConfigNotification(request)
        val serverResponse = serverData.body()

        // The preference changes only on confirmed success, and the emitted switch is read back
        // from it, so a failed call shows the old state: push off, user turns it on, body code
        // 400, so isEnabledPush stays false and the push item is unchecked.
        if(serverData.isSuccessful && serverResponse?.code == HttpURLConnection.HTTP_OK){
            defaultPreference.isEnabledPush = state
        }
        val pushState = defaultPreference.isEnabledPush

        val args = arrayListOf(
            NotificationData(
                textId = R.string.settings_push_notifications,
                icon = R.drawable.ic_notif_bell,
                isChecked = pushState,
                action =  NotificationAction.PUSH
            ),
            NotificationData(
                textId = R.string.settings_joining_contact,
                icon = R.drawable.ic_notif_contact,
                descriptionTextId = R.string.settings_contacts_desc,
                isChecked = contactState,
                action =  NotificationAction.CONTACT_JOIN
            ),
        )
        // The message is empty when there is no body.
        val data = NotificationResultData(
            message = serverResponse?.message.orEmpty(),
            notifications = args
        )
        emit(data)
    }.catch { }.flowOn(Dispatchers.IO)

    override fun changeContactJoinState(state: Boolean): Flow<NotificationResultData> = flow {
        // The push state is read before the call and used both in the request and in the push
        // item.
        val pushState = defaultPreference.isEnabledPush
        val request = NotificationRequest(pushState, state)

        val serverData = configApi.saveConfigNotification(request)
        val serverResponse = serverData.body()

       val args = arrayListOf(
            NotificationData(
                textId = R.string.settings_push_notifications,
                icon = R.drawable.ic_notif_bell,
                isChecked = pushState,
                action =  NotificationAction.PUSH
            ),
        )

        // Same success gate; the contact item below is built after it from the preference, so it
        // shows the new state only when the server confirmed it.
        if(serverData.isSuccessful && serverResponse?.code == HttpURLConnection.HTTP_OK){
            defaultPreference.isEnabledNewFriendPush = state
        }
        args.add(
            NotificationData(
                textId = R.string.settings_joining_contact,
                icon = R.drawable.ic_notif_contact,
                descriptionTextId = R.string.settings_contacts_desc,
                isChecked = defaultPreference.isEnabledNewFriendPush,
                action =  NotificationAction.CONTACT_JOIN
            )
        )
        val data = NotificationResultData(
            message = serverResponse?.message.orEmpty(),
            notifications = args
        )

        emit(data)
    }.catch { }.flowOn(Dispatchers.IO)

    override suspend fun changeLanguage(lang: String) {
        // A Locale is built from the code as given and applied to the application context through
        // Utils; selectedLanguage is not written here.
        val locale = Locale(lang)
        Utils.updateLocalConfig(AlifMobiApplication.applicationContext(), locale)
    }

    override fun getLanguages(): Flow<List<LanguageData>> = flow {
        val args = arrayListOf<LanguageData>()
        val currentLang = defaultPreference.selectedLanguage
        // Falls back to "uz" when no country is stored.
        val countryCode = defaultPreference.countryCode ?: "uz"
        val tj = LanguageData(
            flagIcon = R.drawable.ic_tj,
            languageTextId = R.string.tajik,
            isSelected = currentLang == "tg",
            code = "tg"
        )
        val uz = LanguageData(
            flagIcon = R.drawable.ic_uz,
            languageTextId = R.string.uzbek,
            isSelected = currentLang == "uz",
            code = "uz"
        )
        // The country's own language goes first and the other one last; for example, stored "uz"
        // with SettingsHelper UZ gives uz, ru, kaa, en, tg, while stored "tj" gives tg, ru, en,
        // uz.
        if (countryCode.lowercase() == "uz"){
            args.add(uz)
        } else {
            args.add(tj)
        }

        args.add(
            LanguageData(
            flagIcon = R.drawable.ic_ru,
            languageTextId = R.string.russian,
            isSelected = currentLang == "ru",
            code = "ru"
        )
        )

        // The Karakalpak entry depends on SettingsHelper.countryCode rather than the preference
        // read above, so it is inserted before English only for that check.
        if(SettingsHelper.countryCode == CountryCode.UZ.name){
            args.add(
                LanguageData(
                    flagIcon = R.drawable.ic_karakalpak,
                    languageTextId = R.string.karakalpak,
                    isSelected = currentLang == "kaa",
                    code = "kaa"
                )
            )
        }

        args.add(
            LanguageData(
            flagIcon = R.drawable.ic_en,
            languageTextId = R.string.english,
            isSelected = currentLang == "en",
            code = "en"
        )
        )

        if (countryCode.lowercase() != "uz"){
            args.add(uz)
        } else {
            args.add(tj)
        }
        emit(args)
    }

    override fun getAppVersion(): Flow<String> = flow {
        val versionTest = "1.50.13.90"
        val versionProd = "1.50.13"

        // The emitted version string depends only on whether Networking.BASE_URL equals
        // Networking.TEST_HOST.
        if(Networking.BASE_URL == Networking.TEST_HOST){
            emit(versionTest)
        } else{
            emit(versionProd)
        }
    }
    /**
     * Converts by serializing to JSON and parsing as the target type, so fields are matched by
     * their serialized names and Gson leaves unmatched ones unset; a new Gson is built on each
     * call, and copy() returns a copy of the parsed object.
     */
    private fun ProfileEntity.asExternalModel() = GsonBuilder().create().run {
        val json = toJson(this@asExternalModel)
        fromJson(json, ProfileData::class.java)
    }.copy()

    /**
     * The same round-trip from payload to entity, used before every insertProfile.
     */
    private fun ProfilePayload.asInternalModel() = GsonBuilder().create().run {
        val json = toJson(this@asInternalModel)
        fromJson(json, ProfileEntity::class.java)
    }.copy()

    /**
     * The same round-trip from payload to the external model used in emitted results.
     */
    private fun ProfilePayload.asExternalModel() = GsonBuilder().create().run {
        val json = toJson(this@asExternalModel)
        fromJson(json, ProfileData::class.java)
    }.copy()

    /**
     * Builds an action entity with id 0, turning a null field list or payload into an empty list
     * and linking it to the given sectionId.
     */
    private fun UIActionsResponse.asInternalEntityList(sectionId: Int) = UIActionsEntity(
        0,
        action = action,
        fields = fields ?: arrayListOf(),
        payload = payload?.map { it.asInternalEntity() } ?: arrayListOf(),
        sectionId = sectionId
    )

    /**
     * Sub-payload entries are converted by the same Gson round-trip.
     */
    private fun UISubPayloadResponse.asInternalEntity() = GsonBuilder().create().run {
        val json = toJson(this@asInternalEntity)
        fromJson(json, UiSubPayloadData::class.java)
    }.copy()

    override fun saveEmail(email: String): Flow<Resource<InfoModel>> = flow {
        // No Loading emission, no catch and no flowOn, so it runs in the collector's context and a
        // thrown error reaches the collector.
        val data = profileApi.saveEmail(
            Networking.getProfileUrlPath("updateEmail"),
            EmailBody(email)
        )
        // Success depends only on the HTTP status; the body's code is not checked, and the model
        // always carries 200 with a null payload.
        if(data.isSuccessful){
            val model = InfoModel(
                code = HttpURLConnection.HTTP_OK,
                message = data.body()?.message.orEmpty(),
                payload = null
            )
            emit(Resource.Success(model))
        } else {
            val error = Resource.Error<InfoModel>(data.body()?.message.toString())
            emit(error)
        }
    }

    override fun confirmEmail(otp: Int): Flow<Resource<InfoModel>> = flow {
        // Loading is emitted before the request, so collectors can show progress while it runs.
        emit(Resource.Loading())
        val data = profileApi.confirmEmail(
            Networking.getProfileUrlPath("confirmEmail"),
            EmailConfirmationRequest(otp)
        )
        // The same status-only check as saveEmail.
        if(data.isSuccessful){
            val model = InfoModel(
                code = HttpURLConnection.HTTP_OK,
                message = data.body()?.message.orEmpty(),
                payload = null
            )
            emit(Resource.Success(model))
        } else {
            val error = Resource.Error<InfoModel>(data.body()?.message.toString())
            emit(error)
        }
    }

    override fun changeMobiNumber(body: ChangeMobiNumberBody): Flow<Resource<InfoModel>> = flow {
        // The deferred call is awaited on the IO dispatcher set by flowOn below.
        val deferred = configApi.changeMobiNumber(body)
        val response = deferred.await()
        if(response.isSuccessful){
            // On a 2xx status the server's InfoModel is passed through unchanged.
            emit(Resource.Success(response.body()!!))
        } else {
            val error = Resource.Error<InfoModel>(response.body()?.message.toString())
            emit(error)
        }
    }.onStart {
        emit(Resource.Loading())
    }.catch {
            emit(Resource.Error<InfoModel>(it.message.toString()))
    }.flowOn(Dispatchers.IO)
}
