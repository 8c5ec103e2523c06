/*
 * Builds the profile, settings and menu data for the app as cold Flows by combining HTTP API
 * calls, DAO caches and SharedPreferences flags. The profile and the profile menu are cache-first:
 * stored DAO rows are emitted without touching the network, and only an empty cache leads to a
 * request whose accepted result is written back before it is emitted. Settings toggles write
 * preference flags; the two notification toggles first send both flags to the server and change
 * the local flag only when the reply has code 200. Most network flows run on Dispatchers.IO and
 * end in an empty catch, so a thrown error completes them without emitting anything. Private Gson
 * round-trip converters at the end map between response payloads, database entities and the models
 * the UI receives.
 */
package tj.alif.mobi.data

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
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
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.ImageUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.UIDao
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.database.entity.UIActionsEntity
import tj.alif.mobi.core.database.entity.UISectionEntity
import tj.alif.mobi.core.localstorage.FileStorage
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
import tj.alif.mobi.core.model.profile.UiActionsData
import tj.alif.mobi.core.model.profile.UiMoreData
import tj.alif.mobi.core.model.profile.UiSubPayloadData
import tj.alif.mobi.core.model.profile.request.EmailConfirmationRequest
import tj.alif.mobi.core.model.profile.request.NotificationRequest
import tj.alif.mobi.core.model.profile.request.toRequest
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber
import tj.alif.mobi.core.model.profile.response.UIActionsResponse
import tj.alif.mobi.core.model.profile.response.UISubPayloadResponse
import tj.alif.mobi.core.model.profile.response.toData
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.core.network.retrofit.UIApi
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.profile.R

/**
 * The application Context is needed only for image compression in saveAvatar and the fingerprint
 * readiness check in getPrivacyByAction.
 */
class TjProfileRepositoryImpl @Inject constructor(
    private val profileApi: ProfileApi,
    private val profileDao: ProfileDao,
    private val uiApi: UIApi,
    private val uiDao: UIDao,
    private val configApi: ConfigApi,
    private val configDao: AppDataDao,
    private val defaultPreference: SharedPreferences,
    private val fileStorage: FileStorage,
    @ApplicationContext private val appContext: Context
) : ProfileRepository {

    /**
     * Indexed by Calendar.MONTH, which counts from 0 for January, so the order must stay January
     * to December and the 12 entries cover indices 0 to 11.
     */
    private val months = arrayOf(
        R.string.january,
        R.string.february,
        R.string.march,
        R.string.april,
        R.string.may,
        R.string.june,
        R.string.july,
        R.string.august,
        R.string.september,
        R.string.october,
        R.string.november,
        R.string.december
    )

    /**
     * Only the local preference changes; nothing is sent to the server.
     */
    override suspend fun changeBiometricState(state: Boolean) =
        with(PreferenceHelper) { defaultPreference.isUseBiometric = state }

    /**
     * The card balance flag and the home balance flag always receive the same value.
     */
    override suspend fun changeCardBalanceState(state: Boolean) {
        defaultPreference.isShowCardsBalance = state
        defaultPreference.isHiddenHomeBalance = state
        // Both flags are stored for every country, but the refresh event is posted only when the
        // country code is TJ.
        if (SettingsHelper.getCountryCode() == CountryCode.TJ.name)
            LiveBus.eventLiveData.postValue(Unit)
    }

    /**
     * Sends the stored push flag unchanged together with the new contact-join value, so only the
     * contact-join setting changes on the server side.
     */
    override fun changeContactJoinState(state: Boolean) = flow {
        val isPushEnabled = defaultPreference.isEnabledPush
        val request = NotificationRequest(pushEnabled = isPushEnabled, pushFromFriend = state)
        val response = configApi.saveConfigNotification(request)
        // The local flag changes only on HTTP success with body code 200; otherwise it keeps its
        // old value.
        response.body()?.let {
            if (response.isSuccessful && it.code == 200) {
                defaultPreference.isEnabledNewFriendPush = state
            }
        }
        val data = arrayListOf(
            NotificationData(
                textId = R.string.settings_push_notifications,
                icon = R.drawable.ic_bell,
                isChecked = isPushEnabled,
                action = NotificationAction.PUSH
            )
        ).apply {
            // The contact-join flag is read again after the request, so a rejected change shows
            // the previous value and the switch falls back to it.
            add(
                NotificationData(
                    textId = R.string.settings_joining_contact,
                    icon = R.drawable.ic_joining_friend,
                    descriptionTextId = R.string.settings_contacts_desc,
                    isChecked = defaultPreference.isEnabledNewFriendPush,
                    action = NotificationAction.CONTACT_JOIN
                )
            )
        }
        // A missing body gives an empty message, but the two-item list is still emitted.
        emit(NotificationResultData(message = response.body()?.message ?: "", notifications = data))
    }.catch { }.flowOn(Dispatchers.IO)

    /**
     * The flag is stored for every country; the deposit refresh event is posted only for TJ.
     */
    override suspend fun changeDepositBalanceState(state: Boolean) {
        defaultPreference.isShowDepositsBalance = state
        if (SettingsHelper.getCountryCode() == CountryCode.TJ.name)
            LiveBus.hideDepositBalanceLiveData.postValue(Unit)
    }

    /**
     * onStart emits Loading before the request, so collectors always receive Loading first, then
     * one Success or Error.
     */
    override fun changeMobiNumber(body: ChangeMobiNumberBody): Flow<Resource<InfoModel>> = flow {
        val response = configApi.changeMobiNumber(body).await()
        if (response.isSuccessful)
            // A successful response with an empty body throws here and reaches the catch
            // below. On error, toString turns a missing message into "null".
            emit(Resource.Success(response.body()!!))
        else emit(Resource.Error(response.body()?.message.toString()))
    }.onStart { emit(Resource.Loading()) }.catch { emit(Resource.Error<InfoModel>(it.message.toString())) }.flowOn(Dispatchers.IO)

    /**
     * Mirrors changeContactJoinState with the roles swapped: the new push value is sent along with
     * the stored contact-join flag.
     */
    override fun changePushState(state: Boolean) = flow {
        val isNewFriendPushEnabled = defaultPreference.isEnabledNewFriendPush
        val request = NotificationRequest(state, isNewFriendPushEnabled)
        val response = configApi.saveConfigNotification(request)
        response.body()?.let {
            if (response.isSuccessful && it.code == 200) {
                defaultPreference.isEnabledPush = state
            }
        }
        // Read after the request so the push switch shows the stored result, true only if the
        // server accepted it; the contact-join switch reuses the value read before the call.
        val isPushEnabled = defaultPreference.isEnabledPush
        val data = arrayListOf(
            NotificationData(
                textId = R.string.settings_push_notifications,
                icon = R.drawable.ic_bell,
                isChecked = isPushEnabled,
                action = NotificationAction.PUSH
            )
        ).apply {
            add(
                NotificationData(
                    textId = R.string.settings_joining_contact,
                    icon = R.drawable.ic_joining_friend,
                    descriptionTextId = R.string.settings_contacts_desc,
                    isChecked = isNewFriendPushEnabled,
                    action = NotificationAction.CONTACT_JOIN
                )
            )
        }
        emit(NotificationResultData(message = response.body()?.message ?: "", notifications = data))
    }.catch { }.flowOn(Dispatchers.IO)

    /**
     * Has no flowOn, so the preference write and setDefaultNightMode run in the collector's
     * context.
     */
    override fun changeTheme(mode: Int): Flow<Int> = flow {
        defaultPreference.darkMode = mode
        // Mode 1 selects dark and 2 selects light; any other value, such as 0 or 3, follows the
        // system setting while still being stored as given.
        when (mode) {
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // Emits the value read back from preferences, not the argument.
        emit(defaultPreference.darkMode)
    }

    /**
     * Has no catch and no flowOn, so a network exception, or a successful response without a body
     * hitting the !! below, reaches the collector.
     */
    override fun confirmEmail(otp: Int): Flow<Resource<InfoModel>> = flow {
        val result = profileApi.confirmEmail(Networking.getProfileUrlPath("email"), EmailConfirmationRequest(otp))
        if (result.isSuccessful) {
            emit(Resource.Success(result.body()!!))
        } else {
            emit(Resource.Error(result.body()?.message.toString()))
        }
    }

    override fun deleteAvatar() = flow {
        val response =
            profileApi.deleteImage(Networking.getProfileUrlPath("picture"))
        // A missing body is treated as code 200 with an empty message when the HTTP response
        // succeeded, so it still clears the cached image; a failed one keeps its HTTP status.
        val data = response.body()?.toData() ?: AvatarData(
            code = if (response.isSuccessful) 200 else response.code(),
            message = ""
        )
        // The cached image is cleared only when both the HTTP status and the body code show
        // success; if no profile is cached, nothing is written.
        if (response.isSuccessful) {
            if (data.code == 200) {
                val profile = profileDao.getProfile()
                profile?.imageUrl = null
                profile?.let { profileDao.insertProfile(it) }
            }
        }
        // The result is emitted in every case that does not throw, including failures, so the
        // caller decides from data.code.
        emit(data)
    }.catch { }.flowOn(Dispatchers.IO)

    /**
     * mapNotNull drops null rows, so collectors see nothing while no profile is stored and then
     * receive each later update of the stored profile.
     */
    override fun getCachedProfile(): Flow<ProfileData> =
        profileDao.getLiveProfile().mapNotNull { it?.asExternalModel() }

    /**
     * Emits Loading first. An HTTP failure gives Error with the HTTP message or "Server error". An
     * HTTP success with body code other than 200 gives Error with the body message. A null body or
     * null payload gives Empty, and otherwise Success with the list. There is no catch, so
     * exceptions reach the collector.
     */
    override fun getCountriesForChangeNumber(): Flow<Resource<List<CountriesForChangeNumber>>> =
        flow {
            val response = configApi.getCountriesForChangeNumber().await()
            if (response.isSuccessful) {
                if (response.body() != null && response.body()!!.code != 200) {
                    emit(Resource.Error(response.body()!!.message))
                } else {
                    response.body()?.payload?.let {
                        emit(Resource.Success(it))
                    } ?: emit(Resource.Empty())
                }
            } else emit(Resource.Error(response.message() ?: "Server error"))
        }.onStart { emit(Resource.Loading()) }.flowOn(Dispatchers.IO)

    /**
     * Emits the stored mode once; nothing is applied to AppCompatDelegate here.
     */
    override fun getCurrentThemeMode(): Flow<Int> = flow {
        emit(defaultPreference.darkMode)
    }

    /**
     * Two country sources are used: the preference countryCode, which picks the first and last
     * entries and defaults to "uz" when unset, and SettingsHelper, which decides whether
     * Karakalpak is shown.
     */
    override fun getLanguages(): Flow<List<LanguageData>> = flow {
        val data = arrayListOf<LanguageData>()
        val selectedLanguage =
            defaultPreference.selectedLanguage
        val countryCode = defaultPreference.countryCode ?: "uz"
        // At most one item is marked selected; a selected language outside these five codes leaves
        // none selected.
        val isTajik = selectedLanguage == "tg"
        val isUzbek = selectedLanguage == "uz"
        val isRussian = selectedLanguage == "ru"
        val isKaraKalpak = selectedLanguage == "kaa"
        val isEn = selectedLanguage == "en"
        val tajik = LanguageData(
            flagIcon = R.drawable.ic_flag_tj,
            languageTextId = R.string.tajik,
            isSelected = isTajik,
            code = "tg",
        )
        val uzbek = LanguageData(
            flagIcon = R.drawable.ic_flag_uz,
            languageTextId = R.string.uzbek,
            isSelected = isUzbek,
            code = "uz",
        )
        // The comparison ignores case, so "UZ" or "uz" puts Uzbek first and any other code,
        // including "tj", puts Tajik first.
        val countryBasedItem1 = if (countryCode.lowercase() == "uz") uzbek else tajik
        data.add(countryBasedItem1)
        val russian = LanguageData(
            flagIcon = R.drawable.ic_flag_ru,
            languageTextId = R.string.russian,
            isSelected = isRussian,
            code = "ru"
        )
        data.add(russian)
        // Example: with countryCode "UZ" and SettingsHelper returning UZ, the order is Uzbek,
        // Russian, Karakalpak, English, Tajik; with "tj" and a non-UZ SettingsHelper it is Tajik,
        // Russian, English, Uzbek.
        if (SettingsHelper.getCountryCode() == CountryCode.UZ.name) {
            val karkalpak = LanguageData(
                flagIcon = R.drawable.ic_flag_kaa,
                languageTextId = R.string.karakalpak,
                isSelected = isKaraKalpak,
                code = "kaa",
            )
            data.add(karkalpak)
        }
        val eng = LanguageData(
            flagIcon = R.drawable.ic_flag_en,
            languageTextId = R.string.english,
            isSelected = isEn,
            code = "en",
        )
        data.add(eng)
        // The opposite test to the first item, so Tajik and Uzbek each appear exactly once, one at
        // each end of the list.
        val countryBasedItem2 = if (countryCode.lowercase() != "uz") uzbek else tajik
        data.add(countryBasedItem2)
        emit(data)
    }

    /**
     * Defaults to "tj" when no country code is stored, unlike getLanguages, which defaults to
     * "uz".
     */
    override fun getMenuProfile(): Flow<UiMoreData> = flow {
        val countryCode = defaultPreference.countryCode ?: "tj"
        val existedData = uiDao.loadSectionAndActions()
        // Any stored section short-circuits the network, so the menu is fetched only while the
        // cache is empty.
        if (existedData.isNotEmpty()) {
            emit(
                UiMoreData(
                    code = 200,
                    countryCode = countryCode.lowercase(),
                    message = "",
                    payload = existedData
                )
            )
            return@flow
        }
        val menuProfileResponse =
            uiApi.getUI(Networking.UI_VERSION)
        // An HTTP failure emits an empty payload with the HTTP code; the template turns a missing
        // body message into the text "null".
        if (!menuProfileResponse.isSuccessful) {
            val data: Map<String, List<UiActionsData>> = emptyMap()
            emit(
                UiMoreData(
                    code = menuProfileResponse.code(),
                    countryCode = countryCode.lowercase(),
                    message = "${menuProfileResponse.body()?.message}",
                    payload = data
                )
            )
            return@flow
        }
        // A null body, a body code other than 200 or a null payload completes the flow without
        // emitting and leaves the cache untouched.
        val body = menuProfileResponse.body() ?: return@flow
        body.let { menuProfileResponse ->
            if (menuProfileResponse.code != 200 || menuProfileResponse.payload == null) return@flow
            // Both tables are emptied before inserting so that no old section or action survives
            // next to the new ones.
            uiDao.clearSection()
            uiDao.clearActions()

            val payload = menuProfileResponse.payload!!
            payload.more?.forEach {
                // The id returned by the DAO, not the 0 passed in, becomes the sectionId of this
                // section's actions, so each section must be inserted before its actions.
                val id = uiDao.insertSection(
                    uiSectionEntity = UISectionEntity(
                        id = 0,
                        section = it.section
                    )
                )
                // A section with a null payload has no actions.
                val actions = it.payload.orEmpty().map { uiActions -> uiActions.asInternalEntityList(id.toInt()) }
                uiDao.insertActions(actions)
            }

            // Reloaded from the DAO so this first result has the same shape as the cached results
            // returned by later calls.
            val data: Map<String, List<UiActionsData>> = uiDao.loadSectionAndActions()

            emit(
                UiMoreData(
                    code = 200,
                    countryCode = countryCode.lowercase(),
                    message = "",
                    payload = data
                )
            )
        }

    }.catch { }.flowOn(Dispatchers.IO)

    /**
     * Calendar.add rolls the year over: in December the month index becomes 0, so the flow emits
     * R.string.january. It uses the device's default time zone.
     */
    override fun getNextMonth() = flow {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 1)
        val nextMonthId = months[calendar.get(Calendar.MONTH)]
        emit(nextMonthId)
    }

    /**
     * Reads both flags and emits them once without contacting the server, in the same order as the
     * two change methods produce.
     */
    override fun getNotificationData(): Flow<List<NotificationData>> = flow {
        val isPushEnabled = defaultPreference.isEnabledPush
        val isNewFriendPushEnabled = defaultPreference.isEnabledNewFriendPush
        emit(
            arrayListOf(
                NotificationData(
                    textId = R.string.settings_push_notifications,
                    icon = R.drawable.ic_bell,
                    isChecked = isPushEnabled,
                    action = NotificationAction.PUSH
                ),
                NotificationData(
                    textId = R.string.settings_joining_contact,
                    icon = R.drawable.ic_joining_friend,
                    descriptionTextId = R.string.settings_contacts_desc,
                    isChecked = isNewFriendPushEnabled,
                    action = NotificationAction.CONTACT_JOIN
                )
            )
        )
    }

    /**
     * Works only on menu actions stored by getMenuProfile; an unknown action name or an empty
     * payload completes without emitting.
     */
    override fun getPrivacyByAction(actionName: String) = flow {
        val payload = uiDao.getActionsByAction(actionName)?.payload ?: emptyList()
        if (payload.isEmpty()) return@flow
        // Only the first sub-payload is used; its entries are mapped in order, one PrivacyData
        // each.
        payload.first()?.payload?.let { data ->
            val item = arrayListOf<PrivacyData>()
            data.forEach {
                val newItem = when (it.action) {
                    "pin" -> {
                        PrivacyData(
                            textId = R.string.settings_change_pin,
                            icon = R.drawable.ic_lock_with_dot,
                            isChecked = defaultPreference.isShowCardsBalance,
                            action = PrivacyAction.PIN,
                        )
                    }

                    "useBiometry" -> {
                        PrivacyData(
                            textId = R.string.pin_login_by_fingerprint,
                            icon = R.drawable.ic_fingerprint,
                            isChecked = defaultPreference.isUseBiometric,
                            action = PrivacyAction.BIOMETRY,
                            hasAccess = Utils.isFingerPrintReady(appContext)
                        )
                    }

                    "hideBalance" -> {
                        // For UZ the hide-balance entry becomes an UNKNOWN placeholder with textId
                        // and icon 0 rather than being dropped.
                        if (SettingsHelper.getCountryCode() != CountryCode.UZ.name)
                            PrivacyData(
                                textId = R.string.settings_hide_balance,
                                icon = R.drawable.ic_hide,
                                isChecked = defaultPreference.isShowCardsBalance,
                                action = PrivacyAction.BALANCE,
                            )
                        else PrivacyData(
                            textId = 0,
                            icon = 0,
                            isChecked = false,
                            action = PrivacyAction.UNKNOWN,
                        )
                    }

                    "hideDepositBalance" -> {
                        PrivacyData(
                            textId = R.string.settings_hide_deposit_balance,
                            icon = R.drawable.ic_hide,
                            isChecked = defaultPreference.isShowDepositsBalance,
                            action = PrivacyAction.DEPOSIT_BALANCE,
                        )
                    }

                    else -> {
                        PrivacyData(
                            textId = 0,
                            icon = 0,
                            isChecked = false,
                            action = PrivacyAction.UNKNOWN,
                        )
                    }
                }
                // Placeholders are added too, so the list has one item per payload entry and the
                // consumer must skip UNKNOWN actions.
                item.add(newItem)
            }
            emit(item)
        }
    }.flowOn(Dispatchers.IO)

    override fun getProfile(): Flow<ProfileResultData> = flow {
        val existedProfile = profileDao.getProfile()
        // This is cache-first: a stored profile is returned with code 200 and the network is
        // skipped.
        if (existedProfile != null) {
            emit(
                ProfileResultData(
                    code = 200,
                    message = "",
                    profileData = existedProfile.asExternalModel()
                )
            )
            return@flow
        }
        // Reached only when no profile is cached.
        val response =
            profileApi.getProfileDeferrableAsync(Networking.getProfileUrlPath("profile")).await()
        response.body()?.let {
            // The profile is cached only on HTTP success with body code 200 and a non-null
            // payload.
            if (response.isSuccessful && it.code == 200 && it.payload != null) {
                // splashTitleName is written only for limitsProfileId 1 or 4; other values leave
                // it as it was.
                if (it.payload?.limitsProfileId == 1 || it.payload?.limitsProfileId == 4)
                    with(PreferenceHelper) { defaultPreference.splashTitleName = it.payload?.firstName }
                profileDao.insertProfile(it.payload!!.asInternalModel())
            }
        }
        // Emitted even when nothing was cached: the code falls back to 500 without a body, and a
        // payload is passed on even if its code was not 200.
        emit(
            ProfileResultData(
                code = response.body()?.code ?: 500,
                message = "${response.body()?.message}",
                profileData = response.body()?.payload?.asExternalModel()
            )
        )
    }.catch { }.flowOn(Dispatchers.IO)

    override fun getProfileDocuments(): Flow<List<ProfileDocumentsData>> = flow {
        // Nothing is emitted when the body is missing or its code is not 200. A null payload with
        // code 200 throws and reaches the catch below.
        configApi.getProfileDocuments().body()?.let {
            if (it.code == 200) {
                emit(it.payload!!.map { data -> ProfileDocumentsData(data.title, data.url) })
            }
        }
    }.catch { }.flowOn(Dispatchers.IO)

    /**
     * A null fields list becomes an empty list; if no "personalInfo" action is stored, nothing is
     * emitted.
     */
    override fun getProfileFields(): Flow<List<String>> = flow {
        uiDao.getActionsByAction("personalInfo")?.let {
            emit(it.fields ?: arrayListOf())
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Reads the mode currently applied by AppCompatDelegate, not the stored preference; any other
     * mode, such as MODE_NIGHT_UNSPECIFIED, emits nothing.
     */
    override fun getThemeTextId(): Flow<Int> = flow {
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> emit(R.string.system_theme)
            AppCompatDelegate.MODE_NIGHT_NO -> emit(R.string.light_theme)
            AppCompatDelegate.MODE_NIGHT_YES -> emit(R.string.dark_theme)
        }
    }

    /**
     * Keeps collecting the DAO flow and re-emits a copy of the configs for each non-null row, so
     * it stays active as long as that flow does; a null flow from the DAO completes at once.
     */
    override fun getUiConfig() = flow {
        configDao.getUiData()?.collect {
            val data = it?.configs?.copy()
            data?.let {
                emit(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun saveAvatar(imagePath: String?): Flow<ProfileResultData> = flow {
        // A null imagePath makes the File constructor throw NullPointerException, which the
        // catch below handles.
        val file = ImageUtils.compressImage(appContext, File(imagePath), 200, 200, 50)
        // The upload is sent as a JPEG multipart part named "picture_field", using the compressed
        // file's name.
        val mediaType = "image/jpeg".toMediaTypeOrNull()
        val fileToUpload =
            MultipartBody.Part.createFormData(
                "picture_field",
                file.name,
                file.asRequestBody(mediaType)
            )
        val response = profileApi.saveProfilePicture(
            Networking.getProfileUrlPath("picture"), fileToUpload
        )
        val model = response.body()
        // Read even when the upload fails, so the emitted result then carries the unchanged cached
        // profile.
        val profile = profileDao.getProfile()
        // The payload is the new picture's URL. The cached profile takes it only on HTTP success
        // with code 200 and a non-null payload.
        if (response.isSuccessful && model != null && model.code == 200 && model.payload != null) {
            profile?.imageUrl = model.payload
            profile?.let { profileDao.insertProfile(it) }
        }
        // Without a response body, the result carries the HTTP status code and message.
        emit(ProfileResultData(model?.code ?: response.code(), model?.message ?: response.message(), profile?.asExternalModel()))
    }.catch { }.flowOn(Dispatchers.IO)

    /**
     * Behaves like confirmEmail: no catch, no flowOn, and a successful response without a body
     * throws to the collector.
     */
    override fun saveEmail(email: String): Flow<Resource<InfoModel>> = flow {
        val result = profileApi.saveEmail(Networking.getProfileUrlPath("email"), EmailBody(email))
        if (result.isSuccessful) {
            emit(Resource.Success(updatedModel = result.body()!!))
        } else {
            emit(Resource.Error(message = result.body()?.message.toString()))
        }
    }

    override fun saveProfileChanges(profileData: ProfileData): Flow<ProfileResultData> = flow {
        val saveProfileResult =
            profileApi.saveProfile(Networking.getProfileUrlPath("profile"), profileData.toRequest())
        val result = saveProfileResult.body()
        // On success the old row is deleted before the server's version is inserted, so the cache
        // holds only what the server returned.
        if (saveProfileResult.isSuccessful && result?.code == 200 && result.payload != null) {
            profileDao.deleteProfile()
            profileDao.insertProfile(result.payload!!.asInternalModel())
            // Applies the same limitsProfileId 1 or 4 rule for splashTitleName as getProfile.
            if (result.payload?.limitsProfileId == 1 || result.payload?.limitsProfileId == 4)
                with(PreferenceHelper) { defaultPreference.splashTitleName = result.payload?.firstName }
            emit(
                ProfileResultData(
                    code = 200, message = "",
                    profileData = result.payload!!.asExternalModel()
                )
            )
        } else {
            emit(
                ProfileResultData(
                    code = result?.code ?: 500, message = result?.message.toString(),
                    profileData = result?.payload?.asExternalModel()
                )
            )
        }
    }.catch {
        // Unlike most flows here, a thrown error still produces a result, with code 500 and the
        // exception message.
        emit(ProfileResultData(code = 500, message = it.message.toString(), profileData = null))
    }.flowOn(Dispatchers.IO)

    /**
     * Each converter serializes to JSON and parses into the target class, so fields are matched by
     * serialized name: fields the target lacks are dropped and fields the source lacks are left at
     * Gson's defaults. A new Gson instance is built on every call.
     */
    private fun ProfilePayload.asExternalModel() =
        GsonBuilder().create().run { fromJson(toJson(this@asExternalModel), ProfileData::class.java) }.copy()

    private fun ProfilePayload.asInternalModel() =
        GsonBuilder().create().run { fromJson(toJson(this@asInternalModel), ProfileEntity::class.java) }.copy()

    private fun ProfileEntity.asExternalModel() =
        GsonBuilder().create().run { fromJson(toJson(this@asExternalModel), ProfileData::class.java) }.copy()

    /**
     * Builds one entity from one response action, linked to parentId; null payload and null fields
     * become empty lists, and id 0 is passed in as for sections.
     */
    private fun UIActionsResponse.asInternalEntityList(parentId: Int): UIActionsEntity {
        val payload: ArrayList<UiSubPayloadData> =
            this.payload?.map { it.asInternalEntity() }?.toCollection(ArrayList())
                ?: ArrayList()
        return UIActionsEntity(
            id = 0,
            action = action,
            fields = fields ?: ArrayList(),
            payload = payload,
            sectionId = parentId
        )
    }

    /**
     * Uses the same Gson round trip as the profile converters, mapping by serialized field name.
     */
    private fun UISubPayloadResponse.asInternalEntity() =
        GsonBuilder().create().run { fromJson(toJson(this@asInternalEntity), UiSubPayloadData::class.java) }.copy()
}
