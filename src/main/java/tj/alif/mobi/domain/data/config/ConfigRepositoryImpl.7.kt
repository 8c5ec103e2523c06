package tj.alif.mobi.domain.data.config

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.depositBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentWelcomePopupStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isFirebaseTokenSent
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaIconsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaToolTipVisible
import tj.alif.mobi.core.common.helpers.PreferenceHelper.newsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationCount
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pushOtpCallbackUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.remoteIdentBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.sslWhiteList
import tj.alif.mobi.core.common.helpers.PreferenceHelper.storiesBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.transferTooltipFinal
import tj.alif.mobi.core.common.helpers.PreferenceHelper.transferTooltipInitial
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiImagesBaseUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.AppConfig
import tj.alif.mobi.core.model.config.CountryMccMncModel
import tj.alif.mobi.core.model.config.SettingsModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.OnboardingType
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.AuthApi
import tj.alif.mobi.core.network.retrofit.ConfigApi

class ConfigRepositoryImpl(
    private val context: Context,
    private val configApi: ConfigApi,
    private val authApi: AuthApi,
    private val preferences: SharedPreferences,
    private val dataStore: DataStore<Preferences>
) : ConfigRepository {
    override fun loadMccMncCountries(): LiveData<List<CountryMccMncModel>> {

        val data: MutableLiveData<List<CountryMccMncModel>> = MutableLiveData()

        // Reads and parses the asset synchronously on the calling thread, and setting value
        // requires the main thread.
        val inputStream: InputStream = context.assets.open("mcc_mnc_list.json")

        inputStream.bufferedReader().use {
            val jsonListString = it.readText()

            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()

            val listMyData = Types.newParameterizedType(
                MutableList::class.java, CountryMccMncModel::class.java
            )
            val adapter: JsonAdapter<List<CountryMccMncModel>> = moshi.adapter(listMyData)
            try {
                data.value = adapter.fromJson(jsonListString)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return data
    }

    override fun logOut(): Flow<Boolean> {
        return flow {
            val response = authApi.logOut()
            val body = response.body()

            // Logout counts only when both the HTTP status and the body code report success; any
            // exception is turned into false, so collectors never see an error.
            if (response.isSuccessful && body != null && body.code == 200) {
                emit(true)
            } else {
                emit(false)

            }

        }
            .catch { emit(false) }
            .flowOn(Dispatchers.IO)

    }

    override fun nasiyaTooltipShowHide() = preferences.nasiyaToolTipVisible

    override suspend fun saveStoryTime(storyTime: String) {
        dataStore.edit { it[stringPreferencesKey("story_time")] = storyTime }
    }

    /**
     * Resets the sent flag first when forceRefresh is true, so the token is sent again even if it
     * was sent before.
     */
    override fun saveNotification(token: String, forceRefresh: Boolean) {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = "{}".toRequestBody(mediaType)

        if (forceRefresh)
            preferences.isFirebaseTokenSent = false

        if (preferences.authToken != "" && !preferences.isFirebaseTokenSent) {

            // The flag is set before the request runs, so another call made while it is in flight
            // skips sending; a failed request still leaves the flag true.
            GlobalScope.launch(Dispatchers.IO) {
                preferences.isFirebaseTokenSent = true
                configApi.saveNotificationAsync(body, token).await()

            }

        } else {
            preferences.isFirebaseTokenSent = false
        }
    }

    override suspend fun saveConfig(params: JSONObject): SettingsModel? {
        val body = params.toJsonRequestBody()
        val response = configApi.saveConfigAsync(body).await()
        // Returns null when the response has no body, for example on an unsuccessful status.
        return response.body()
    }

    override fun phoneConfirmation(): Flow<Resource<SimpleModel>> {
        return flow {
            // There is no flowOn here, so the call runs in the collector's context.
            val body = configApi.phoneConfirmation().await().body()
            // A 404 in the body means no confirmation exists, and it maps to Empty. A null body
            // gives an Error whose message is the text "null".
            if (body != null && body.code == 200 && body.payload != null) {
                emit(Resource.Success(body))
            } else if (body != null && body.code == 404) {
                emit(Resource.Empty())
            } else emit(Resource.Error(body?.message.toString()))
        }
    }

    override fun loadLimits(): Flow<List<TransactionLimit>> {
        return flow {
            // A missing body or payload yields an empty list rather than null.
            val model = configApi.getUserLimitsAsync().await().body()
            val limits = model?.payload?.transactionLimits
            emit(limits ?: emptyList())
        }.flowOn(Dispatchers.IO)
    }

    override fun saveNotificationCount(count: Int) {
        preferences.notificationCount.value = count
    }

    override suspend fun saveBaseUrls(appConfig: AppConfig) {
        // The server reports whether it already holds a push token, so saveNotification skips
        // resending when this is true.
        preferences.isFirebaseTokenSent = appConfig.hasFirebaseToken
        // Density-specific assets: each such URL becomes base + Utils.density + "/". The remote
        // ident, news, SSL whitelist and push OTP values are stored unchanged.
        preferences.storiesBaseUrl = appConfig.storiesBaseUrl + Utils.density + "/"
        preferences.remoteIdentBaseUrl = appConfig.remoteIdentBaseUrl
        preferences.providersImgUrl = appConfig.providersBaseUrl + Utils.density + "/"
        preferences.cashBackBaseUrl = appConfig.cashBacksBaseUrl + Utils.density + "/"
        preferences.newsBaseUrl = appConfig.newsBaseUrl
        preferences.depositBaseUrl = appConfig.depositBaseUrl + Utils.density + "/"
        preferences.cardsBaseUrl = appConfig.cardsBaseUrl + Utils.density + "/"
        preferences.nasiyaIconsBaseUrl = appConfig.nasiaIconsBaseUrl + Utils.density + "/"
        preferences.sslWhiteList = appConfig.sslWhiteList
        preferences.uiBaseUrl = appConfig.uiBaseUrl + Utils.density + "/"
        preferences.pushOtpCallbackUrl = appConfig.pushOtpCallbackUrl
        preferences.uiImagesBaseUrl = appConfig.uiImagesBaseUrl + Utils.density + "/"
    }

    override suspend fun saveConfigInstallmentAzo() {
        // Adds to the list the getter returns; if onboarding is null, nothing is added. The
        // welcome popup is then hidden and the list is read again to send it to the server.
        var onboarding = preferences.getOnboarding()
        onboarding?.let {
            it.add(OnboardingType.installmentAzoSuccess.name)
        }
        preferences.installmentWelcomePopupStatus = false
        saveConfig(
            JSONObject().put(
                "onboarding",
                JSONArray(Gson().toJson(preferences.getOnboarding()))
            )
        )
    }

    override suspend fun saveProviderTime(providerTime: String) {
        dataStore.edit { it[stringPreferencesKey("provider_time")] = providerTime }
    }

    override suspend fun saveTransferInitialTooltipState(show: Boolean) {
        preferences.transferTooltipInitial = show
    }

    override suspend fun saveTransferFinalTooltipState(show: Boolean) {
        preferences.transferTooltipFinal = show
    }
}
