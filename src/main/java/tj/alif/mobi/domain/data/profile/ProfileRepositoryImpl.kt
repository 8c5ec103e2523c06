/*
 * Serves the user profile from a local DAO cache or the profile API, writes fetched profiles into
 * that cache, and handles the upload of an identification picture kept in file storage. getProfile
 * goes to the network only when the cache is empty, while loadProfile and updateProfile always
 * refetch and replace the cached row. getCachedProfile observes the DAO, so those later writes
 * reach its collectors. The picture methods share the fixed file name "PICTURE.jpg": saving writes
 * it, and uploading reads it and deletes it after a code-200 reply. Language and theme settings
 * are read from and written to the injected default SharedPreferences.
 */
package tj.alif.mobi.domain.data.profile

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.UIDao
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.domain.R
import tj.alif.mobi.core.localstorage.FileStorage
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.core.network.retrofit.UIApi

/**
 * The profile and UI DAOs and APIs, the config API and DAO, and the application context are
 * injected. The shown methods use the profile API and DAO, preferences, file storage and context.
 */
internal class ProfileRepositoryImpl @Inject constructor(
        private val profileApi   : ProfileApi,
        private val profileDao   : ProfileDao,
        private val uiApi        : UIApi,
        private val uiDao        : UIDao,
        private val configApi    : ConfigApi,
        private val configDao    : AppDataDao,
        @ApplicationContext private val context      : Context,
        private val defaultPreference: SharedPreferences,
        private val fileStorage  : FileStorage
): IProfileRepository {

    /**
     * A cache hit emits code 200 with an empty message and makes no request. A cache miss calls
     * the API once and emits whatever the server returned, cached or not.
     */
    override fun getProfile(): Flow<ProfileResultData> = flow {
        val cachedProfile = profileDao.getProfile()
        if (cachedProfile != null) {
            val profileData = asExternalModel(cachedProfile)
            emit(ProfileResultData(200, "", profileData))
        } else {
            val response = profileApi.getProfileDeferrableAsync(Networking.getProfileUrlPath("profile")).await()
            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null) {
                // Only a code-200 reply with a payload is stored. Other server codes are still
                // emitted below, with the cache left empty.
                if (responseBody.code == 200 && responseBody.payload != null) {
                    val limitsProfileId = responseBody.payload?.limitsProfileId
                    // The splash title is overwritten only for limit profiles 1 and 4. For any
                    // other value the previously stored title stays.
                    if (limitsProfileId == 1 || limitsProfileId == 4) {
                        defaultPreference.splashTitleName = responseBody.payload?.firstName
                    }
                    profileDao.insertProfile(asInternalModel(responseBody.payload!!))
                }
            }
            // With no response body, the result is code 500 with message "null", because toString
            // on a null String gives "null". For example, an HTTP 404 with no body emits (500,
            // "null", null).
            val code = responseBody?.code ?: 500
            val message = responseBody?.message.toString()
            val profileData = responseBody?.payload?.let { profilePayload -> asExternalModel(profilePayload) }
            emit(ProfileResultData(code, message, profileData))
        }
    }.catch {

    }.flowOn(Dispatchers.IO)

    /**
     * Emits null while no profile row exists, and emits again on each DAO change.
     */
    override fun getCachedProfile(): Flow<ProfileData?> {
        return profileDao.getLiveProfile().map { it?.let { asExternalModel(it) } }
    }

    /**
     * Emits Unit only when the server returns code 200 with a payload. Any other outcome completes
     * the flow without an emission.
     */
    override fun loadProfile(): Flow<Unit> = flow {
        val response = profileApi.getProfile(Networking.getProfileUrlPath("profile"))
        if (response.isSuccessful && response.body()?.code == 200 && response.body()?.payload != null) {
            // The old row is deleted first, so the cache holds only the fresh profile.
            profileDao.deleteProfile()
            profileDao.insertProfile(asInternalModel(response.body()?.payload!!))
            val limitsProfileId = response.body()?.payload?.limitsProfileId
            if (limitsProfileId == 1 || limitsProfileId == 4) {
                defaultPreference.splashTitleName = response.body()?.payload?.firstName
            }
            emit(Unit)
        }
    }.catch {

    }.flowOn(Dispatchers.IO)

    /**
     * Never emits. Collecting the flow performs the write, and completion means the file is saved.
     */
    override fun savedIdentificationPicture(image: ByteArray): Flow<Unit> = flow<Unit> {
        fileStorage.savePicture("PICTURE.jpg", image)
    }.catch {

    }.flowOn(Dispatchers.IO)

    /**
     * Runs on the caller's thread because it is not a flow or a suspend function.
     */
    override fun hasIdentificationPicture(): Boolean {
        return fileStorage.getFileByName("PICTURE.jpg").exists()
    }

    /**
     * Emits true only on code 200, and only then deletes the file. On failure it emits nothing and
     * the file stays for a later attempt.
     */
    override fun uploadIdentificationPicture(): Flow<Boolean> = flow {
        val file = fileStorage.getFileByName("PICTURE.jpg")
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The server receives the file under the form field "picture".
        val part = MultipartBody.Part.createFormData("picture", "PICTURE.jpg", requestFile)
        val response = profileApi.uploadIdentificationPicture(Networking.getProfileUrlPath("identification/picture"), part)
        val success = response.body()
        if (success != null && success.code == 200) {
            fileStorage.remove("PICTURE.jpg")
            emit(true)
        }
    }.catch {

    }.flowOn(Dispatchers.IO)

    /**
     * Same request as uploadIdentificationPicture, but it returns the outcome as a Boolean instead
     * of emitting it.
     */
    override suspend fun uploadPicture(): Boolean {
        return withContext(Dispatchers.IO) {
            val file = fileStorage.getFileByName("PICTURE.jpg")
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("picture", "PICTURE.jpg", requestFile)
            val response = profileApi.uploadIdentificationPicture(Networking.getProfileUrlPath("identification/picture"), part)
            val success = response.body()
            if (success != null && success.code == 200) {
                fileStorage.remove("PICTURE.jpg")
            }
            success != null && success.code == 200

        }
    }

    /**
     * The list order is uz, ru, then kaa if it applies, then en. An entry is marked selected when
     * its code equals the stored language.
     */
    override fun getLanguages(): Flow<List<LanguageData>> = flow {
        val languages = mutableListOf<LanguageData>()
        val selected = defaultPreference.selectedLanguage

        languages.add(LanguageData(R.drawable.ic_flag_uz, R.string.uzbek, selected == "uz", "uz"))
        languages.add(LanguageData(R.drawable.ic_flag_ru, R.string.russian, selected == "ru", "ru"))
        // Karakalpak is offered only when the configured country code is UZ.
        if (SettingsHelper.countryCode == CountryCode.UZ.name) {
            languages.add(LanguageData(R.drawable.ic_flag_kaa, R.string.karakalpak, selected == "kaa", "kaa"))
        }
        languages.add(LanguageData(R.drawable.ic_flag_en, R.string.english, selected == "en", "en"))

        emit(languages)
    }

    /**
     * Updates the application resources' configuration and the JVM default locale, so strings
     * loaded afterwards use the new language.
     */
    override suspend fun changeLanguage(lang: String) {
        val locale = Locale(lang)
        val resources = context.resources
        val metrics = resources.displayMetrics
        val config = resources.configuration
        config.locale = locale
        config.setLocale(locale)
        context.createConfigurationContext(config)
        resources.updateConfiguration(config, metrics)
        Locale.setDefault(locale)

        // Stores the language as Locale normalizes it. For example, "EN" is saved as "en" and then
        // matches the selection check in getLanguages.
        defaultPreference.selectedLanguage = locale.language
    }

    /**
     * Emits the stored dark-mode value once and does not react to later changes.
     */
    override fun getCurrentThemeMode(): Flow<Int> = flow {
        emit(defaultPreference.darkMode)
    }

    /**
     * Exceptions from the request reach the caller. A non-200 reply leaves the cache unchanged and
     * posts no event.
     */
    override suspend fun updateProfile() {
        withContext(Dispatchers.IO) {
            val response = profileApi.getProfileDeferrableAsync(Networking.getProfileUrlPath("profile")).await()
            if (response.isSuccessful) {
                response.body()?.let {
                    if (it.code == 200 && it.payload != null) {
                        profileDao.deleteProfile()
                        profileDao.insertProfile(asInternalModel(it.payload!!))
                        // Tells observers of the main profile that the cached row was replaced.
                        EventBus.updateMainProfile.postValue(Unit)
                    }
                }
            }
        }
    }

    /**
     * The DAO query runs on the IO dispatcher.
     */
    override fun isAzo(): Flow<Boolean> {
        return profileDao.getProfileAzoState().flowOn(Dispatchers.IO)
    }

    /**
     * Runs on the caller's dispatcher, since no context switch is made.
     */
    override suspend fun clearProfile() {
        profileDao.deleteProfile()
    }

    /**
     * Converts by serializing to JSON and parsing as the target class, so fields are copied by
     * matching JSON names and unmatched ones are dropped. The same method is used for the entity
     * and payload overloads below.
     */
    private fun asExternalModel(payload: ProfilePayload): ProfileData {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(payload), ProfileData::class.java).copy()
    }

    private fun asExternalModel(entity: ProfileEntity): ProfileData {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(entity), ProfileData::class.java).copy()
    }

    private fun asInternalModel(payload: ProfilePayload): ProfileEntity {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(payload), ProfileEntity::class.java).copy()
    }


    /**
     * Twelve month-name string resources in calendar order, with January at index 0.
     */
    private val months = arrayOf(
        R.string.january, R.string.february, R.string.march, R.string.april, R.string.may,
        R.string.june, R.string.july, R.string.august, R.string.september, R.string.october,
        R.string.november, R.string.december
    )
}
