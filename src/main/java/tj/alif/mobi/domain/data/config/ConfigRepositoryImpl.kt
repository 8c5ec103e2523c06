/*
 * Loads, caches and clears the app's configuration, UI layout, stories, mini apps, limits and
 * assorted settings by combining Retrofit calls on configApi, uiApi, storiesApi and others with
 * Room DAOs, SharedPreferences and a Preferences DataStore. Network responses usually pass through
 * a code == 200 check, then get their image paths prefixed with a base URL plus Utils.getDensity()
 * + "/" before being stored. Results reach callers as suspend return values, cold Flows of
 * Resource states, or LiveData filled from background coroutines. The top-level appDataCache,
 * commissionCache, paymentMethodsCache and updateAppData globals are shared process-wide:
 * saveAppDataLocal and getAppData fill them, while clearAppData and deleteAll reset them.
 * syncConfig compares server cache hashes with the ones kept in preferences and refreshes
 * providers, stories and mini apps only when they differ.
 */
package tj.alif.mobi.domain.data.config

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.paymentMethodStyle
import tj.alif.mobi.core.common.helpers.PreferenceHelper.savedProviderIds
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.BottomNavigationDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.CategoriesDao
import tj.alif.mobi.core.database.dao.ContactDao
import tj.alif.mobi.core.database.dao.CountryCodeDao
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.MainScreenItemDao
import tj.alif.mobi.core.database.dao.MiniAppDao
import tj.alif.mobi.core.database.dao.MyHouseDao
import tj.alif.mobi.core.database.dao.PaymentMethodDao
import tj.alif.mobi.core.database.dao.PrayTimeDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.ProvidersDao
import tj.alif.mobi.core.database.dao.StoriesDao
import tj.alif.mobi.core.database.dao.TopPaymentsDao
import tj.alif.mobi.core.database.dao.TopTransfersDao
import tj.alif.mobi.core.database.dao.UIDao
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao
import tj.alif.mobi.core.database.dao.atto.StationDao
import tj.alif.mobi.core.database.dao.atto.SubwayDao
import tj.alif.mobi.core.database.dao.atto.SubwayFavoriteDao
import tj.alif.mobi.core.database.dao.installment.InstallmentBackgroundDao
import tj.alif.mobi.core.database.dao.installment.MerchantCategoryInstallmentDao
import tj.alif.mobi.core.database.dao.installment.MerchantTagsDao
import tj.alif.mobi.core.database.dao.installment.MerchantsDao
import tj.alif.mobi.core.database.dao.notifications.NotificationDao
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.transfer.UiSectionsModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.AuthApi
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.core.network.retrofit.StoriesApi
import tj.alif.mobi.core.network.retrofit.UIApi
import tj.alif.mobi.domain.data.superapp.SuperAppRepository
import tj.alif.mobi.domain.repositories.StoriesRepository
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bonusId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.configHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentApp
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentDataSend
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isFirebaseTokenSent
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isHiddenHomeBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isMobiDemoPrompt
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCityId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCityName
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationID
import tj.alif.mobi.core.common.helpers.PreferenceHelper.miniAppsHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.monitoringStep
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeNotification
import tj.alif.mobi.core.common.helpers.PreferenceHelper.randomCashbackEnabled
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.entity.AppDataEntity
import tj.alif.mobi.core.model.config.TokenizationModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CityModel
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CountryModel
import tj.alif.mobi.core.model.config.CountryNames
import tj.alif.mobi.core.model.config.CurrencyRateModel
import tj.alif.mobi.core.model.config.CurrencyRatesModel
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.core.model.profile.LimitProfilesPayload
import tj.alif.mobi.core.model.transfer.GetCardAliasModel
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody
import java.io.FileOutputStream
import retrofit2.Call
import retrofit2.Callback
import timber.log.Timber
import tj.alif.mobi.core.model.appdata.MainScreenModel
import tj.alif.mobi.core.model.config.LimitsModel
import tj.alif.mobi.core.model.config.MerchantCategoryModel
import tj.alif.mobi.core.model.config.MerchantLocationModel
import tj.alif.mobi.core.model.config.TransactionLimits
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody.Companion.toRequestBody
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationCount
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.NewsModel
import tj.alif.mobi.core.model.config.TerminalsLocationModel
import tj.alif.mobi.core.model.ui.response.UiResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.filter
import tj.alif.mobi.core.common.helpers.PreferenceHelper.transferTooltipFinal
import tj.alif.mobi.core.common.helpers.PreferenceHelper.transferTooltipInitial
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiBaseUrl
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONArray
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.depositBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentWelcomePopupStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaIconsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaToolTipVisible
import tj.alif.mobi.core.common.helpers.PreferenceHelper.newsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pushOtpCallbackUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.remoteIdentBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.sslWhiteList
import tj.alif.mobi.core.common.helpers.PreferenceHelper.storiesBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiImagesBaseUrl
import tj.alif.mobi.core.model.appdata.AppConfig
import tj.alif.mobi.core.model.config.CountryMccMncModel
import tj.alif.mobi.core.model.config.SettingsModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.OnboardingType
import kotlinx.coroutines.flow.firstOrNull
import tj.alif.mobi.core.database.entity.UIActionsEntity
import tj.alif.mobi.core.database.entity.UISectionEntity
import tj.alif.mobi.core.database.entity.installment.InstallmentBackgroundEntity
import tj.alif.mobi.core.database.entity.uis.BottomNavigationEntity
import tj.alif.mobi.core.network.CommonResponse
import tj.alif.mobi.core.common.helpers.PreferenceHelper.addCardOnEnter
import tj.alif.mobi.core.common.helpers.PreferenceHelper.appdataHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.appdataUIHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bannerImageUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isEnabledNewFriendPush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isEnabledPush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaToolTip
import tj.alif.mobi.core.common.helpers.PreferenceHelper.salomConditionBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.setOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.storiesHash
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.database.entity.toCardEntity
import tj.alif.mobi.core.database.entity.toCardPayload
import tj.alif.mobi.core.model.config.VersionHistoryModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.database.entity.StoriesEntity
import tj.alif.mobi.core.database.entity.uis.MainScreenItemEntity
import tj.alif.mobi.core.model.appdata.AppDataPayload
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.profile.UiSubPayloadData
import tj.alif.mobi.core.model.profile.response.UIActionsResponse
import tj.alif.mobi.core.model.profile.response.UISubPayloadResponse

/**
 * Injected repository behind ConfigRepository; the DAOs it holds are the tables deleteAll wipes,
 * and the preferences object is the store for hashes, URLs and flags that most methods read.
 */
class ConfigRepositoryImpl @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val configApi: ConfigApi,
    private val authApi: AuthApi,
    private val uiApi: UIApi,
    private val storiesApi: StoriesApi,
    private val configDao: AppDataDao,
    private val contactDao: ContactDao,
    private val profileDao: ProfileDao,
    private val uiDao: UIDao,
    private val favoriteDao: FavoriteDao,
    private val storiesDao: StoriesDao,
    private val countryCodesDao: CountryCodeDao,
    internal val preferences: SharedPreferences,
    private val prayTimeDao: PrayTimeDao,
    private val myHouseDao: MyHouseDao,
    private val cardApi: CardApi,
    private val uiLocalStorage: UILocalStorage,
    private val dataStore: DataStore<Preferences>,
    private val uzPaymentMethodDao: UzPaymentMethodDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val categoriesDao: CategoriesDao,
    private val providersDao: ProvidersDao,
    private val cardDao: CardDao,
    private val topPaymentsDao: TopPaymentsDao,
    private val miniAppDao: MiniAppDao,
    private val mainScreenItemDao: MainScreenItemDao,
    private val storiesRepository: StoriesRepository,
    private val bottomNavigationDao: BottomNavigationDao,
    private val installmentBackgroundDao: InstallmentBackgroundDao,
    private val topTransfersDao: TopTransfersDao,
    private val superAppRepository: SuperAppRepository,
    private val subwayDao: SubwayDao,
    private val stationDao: StationDao,
    private val subwayFavoriteDao: SubwayFavoriteDao,
    private val notificationDao: NotificationDao,
    private val profileApi: ProfileApi,
    private val merchantsDao: MerchantsDao,
    private val merchantTagsDao: MerchantTagsDao,
    private val merchantCategoryInstallmentDao: MerchantCategoryInstallmentDao,
) : ConfigRepository {

    // Notification flag read from the DataStore, false while the key is absent;
    // updateNotificationReceived writes it and clearCache removes it.
    private val hasNotification: Flow<Boolean> = dataStore.data.map {
        it[PreferencesKeys.NOTIFICATION] ?: false
    }

    // Stored into preferences.savedProviderIds by saveAppDataLocal.
    private val set = HashSet<String>()

    // The message of the last failed limits load, kept for inspection.
    private var errorMessage: String? = null

    // Empties the UI section and action tables so that saveUI can insert a fresh set without rows
    // from an earlier layout mixing in.
    private suspend fun clearAllUI() {
        withContext(Dispatchers.IO) {
            uiDao.clearSection()
            uiDao.clearActions()
        }
    }

    // Prefixes each transfer country flag and each option's img and homeImg with url +
    // Utils.getDensity() + "/"; with url U and density D, a flag f becomes U + D + "/" + f. A null
    // list does nothing.
    internal fun configureTransferCountries(url: String, transferCountries: List<TransferCountry>?) {
        // Computed once so that every path in the loop gets the same density prefix.
        val transferCountriesImage =
            url.plus(Utils.getDensity()).plus("/")
        transferCountries?.forEach { transferCountry ->
            transferCountry.flag =
                transferCountriesImage + transferCountry.flag
            transferCountry.options?.forEach { options ->
                options.img = transferCountriesImage + options.img
                options.homeImg = transferCountriesImage + options.homeImg
            }
        }
    }

    // Fetches app data remotely and returns only the UI sections and the raw uiBaseUrl, without
    // storing anything or adding a density suffix.
    internal suspend fun getUIAppDataPair(): Pair<UiSectionsModel?, String?> =
        withContext(Dispatchers.IO) {
            val appDataAsyncTask =
                configApi.getAppDataAsync(
                    "categories,providers,cards,favorites,appConfig",
                    version = Networking.UI_VERSION
                )
            val response = appDataAsyncTask.await()
            // Either value is null when the body, payload or nested field is missing, so callers
            // must handle a pair of nulls.
            val sections = response.body()?.payload?.ui
            val uiBaseUrl = response.body()?.payload?.appConfig?.uiBaseUrl
            Pair(sections, uiBaseUrl)
        }

    // Prefixes image paths with the density-specific base URLs, then caches and stores the payload.
    private fun saveAppDataLocal(appDataModel: AppDataModel?): AppDataModel? {
        // A null model also lands here, because null?.code is not 200, so a missing body is
        // returned unchanged as null.
        if (appDataModel?.code != 200) return appDataModel

        // From here on, payload and appConfig are assumed non-null for a 200 response; the !!
        // throws otherwise, which getAppData's catch turns into null.
        val payload = appDataModel.payload!!
        val appConfig = payload.appConfig!!
        // Both base URLs get the density folder appended before being used as prefixes below, so
        // every rewritten image path includes it.
        appConfig.providersBaseUrl = appConfig.providersBaseUrl.plus(Utils.getDensity()).plus("/")
        appConfig.uiBaseUrl = appConfig.uiBaseUrl.plus(Utils.getDensity()).plus("/")

        payload.apply {
            // Payment method style and the provider id set are written to preferences every time a
            // 200 payload is saved.
            preferences.paymentMethodStyle = ui?.configs?.paymentMethodsStyle
            preferences.savedProviderIds = set
            // Transfer bodies, their child categories and their options all get the UI base URL in
            // front of img, and homeImg where present.
            ui?.transfers?.forEach { uiTransferBodiesModel ->
                uiTransferBodiesModel.bodies?.forEach { uiTransferBodyModel ->
                    uiTransferBodyModel.img = appConfig.uiBaseUrl + uiTransferBodyModel.img
                    uiTransferBodyModel.homeImg =
                        appConfig.uiBaseUrl + uiTransferBodyModel.homeImg
                    uiTransferBodyModel.child?.forEach { uiTransferCategoryModel ->
                        uiTransferCategoryModel.img = appConfig.uiBaseUrl +
                                uiTransferCategoryModel.img
                        uiTransferCategoryModel.homeImg = appConfig.uiBaseUrl +
                                uiTransferCategoryModel.homeImg
                    }
                    uiTransferBodyModel.options?.forEach { uiOptionsModel ->
                        uiOptionsModel.img = appConfig.uiBaseUrl + uiOptionsModel.img
                    }
                }
            }
            // Same prefixing as configureTransferCountries, except the density is already part of
            // appConfig.uiBaseUrl.
            ui?.transferCountries?.forEach { transferCountry ->
                transferCountry.flag = appConfig.uiBaseUrl + transferCountry.flag
                transferCountry.options?.forEach { transferCountryOption ->
                    transferCountryOption.img =
                        appConfig.uiBaseUrl + transferCountryOption.img
                    transferCountryOption.homeImg =
                        appConfig.uiBaseUrl +
                                transferCountryOption.homeImg
                }
            }
            // Only img of top-up bodies is prefixed; bodies is accessed without a null check.
            ui?.topUps?.forEach { topUpBody ->
                topUpBody.bodies.forEach { body ->
                    body.img = appConfig.uiBaseUrl + body.img
                }
            }
            // Cards whose gate is procard have their accounts replaced with an empty list before
            // caching.
            cards?.forEach {
                if (it.gate == "procard") {
                    it.accounts = mutableListOf()
                }
            }
            // sortedBy is stable, so the second sort wins and the first only breaks ties: cards
            // with a listed status come first, and within each group enabled cards (false) precede
            // disabled ones. Example: [A disabled active, B enabled expired, C enabled active]
            // becomes [C, A, B].
            cards?.let { cardPayload ->
                cards = cardPayload.sortedBy {
                    it.disabled
                }.sortedBy {
                    it.status !in listOf(
                        "not_registered",
                        "active",
                        "blocked",
                        "card_blocked",
                        "activated"
                    )
                }
            }

            // Favorites with an empty or null img are left as they are; the rest get the providers
            // base URL.
            favorites?.forEach { favoritePayLoad ->
                if (favoritePayLoad.img.isNotNullOrEmpty()) favoritePayLoad.img =
                    appConfig.providersBaseUrl + favoritePayLoad.img
            }
            // Resets a shared Utils flag whenever fresh app data is stored.
            Utils.isFavBalanceUpdated = ""

            // Fills the process-wide cache with the rewritten payload, so readers of appDataCache
            // see the prefixed URLs and sorted cards.
            appDataCache =
                AppDataModel(
                    code = 200, message = "",
                    payload = this
                )
            // Persists the same rewritten payload, so later reads from configDao match the cache.
            configDao.insertAppData(asInternalModel())
        }

        return appDataModel

    }

    private fun setPrayTimesNotification() {
        // joinToString ignores each item and uses ", " as the separator, so the stored value is
        // "1, 1, 1, 1, 1, 1", one entry per name in the list.
        preferences.prayTimeNotification = listOf("fajr", "sunrise", "zuhr", "asr", "maghrib", "isha").joinToString { item -> "1" }
    }

    // Collects the mini app sync flow and stores the given version as miniAppsHash after each
    // Success, so a later syncConfig sees a matching hash and skips the sync.
    private suspend fun syncMiniApps(miniAppCacheVersion: String = "123") {
        superAppRepository.getMiniAppAsync().collect {
            if (it is ResultData.Success) {
                preferences.miniAppsHash = miniAppCacheVersion
            }
        }
    }

    // Posts the tokenization response body to the returned LiveData from a GlobalScope coroutine;
    // on an exception it only logs, so observers get no value.
    override fun accessTokenization(params: JSONObject): LiveData<TokenizationModel> {
        val tokenizationMutableLiveData = MutableLiveData<TokenizationModel>()
        val requestBody = params.toJsonRequestBody()
        // The LiveData is returned before the request finishes, so its value arrives later through
        // postValue.
        GlobalScope.launch {
            try {
                configApi.accessTokenizationAsync(requestBody).await().let { result ->
                    tokenizationMutableLiveData.postValue(result.body())
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return tokenizationMutableLiveData
    }

    // Awaits the location update and returns the raw Retrofit response, so HTTP errors are left to
    // the caller.
    override suspend fun changeLocation(data: JSONObject): Response<ProfileModel> {
        val requestBody = data.toJsonRequestBody()
        return configApi.updateLocationAsync(requestBody).await()
    }

    // Removes stored app data and clears the shared caches; setting updateAppData to true marks
    // the app data as needing a reload.
    override fun clearAppData() {
        configDao.deleteAppData()
        appDataCache = null
        updateAppData = true
        paymentMethodsCache = null
    }

    // Resets login, wallet, location and sync state in SharedPreferences and then empties the
    // whole DataStore, which also drops the notification flag and the stories, provider and UI
    // hashes.
    override suspend fun clearCache() {
        preferences.isMobiDemoPrompt = false
        preferences.splashTitleName = ""
        preferences.authToken = ""
        preferences.pinCode = ""
        preferences.walletNumber = ""
        preferences.walletId = ""
        preferences.bonusId = ""
        preferences.locationCode = ""
        preferences.configHash = "123"
        preferences.locationCityId = 0
        preferences.locationCityName = ""
        preferences.locationID = 0
        preferences.isFirebaseTokenSent = false
        preferences.installmentDataSend = false
        preferences.installmentDataSend = false
        preferences.miniAppsHash = "123"
        preferences.randomCashbackEnabled = false
        preferences.isHiddenHomeBalance = false
        // Clearing the DataStore makes the getters for those hashes return null until they are
        // saved again.
        dataStore.edit { it.clear() }
    }

    // Deletes cached files and most database tables, and nulls the shared caches, so the next read
    // of app data, stories or country codes starts empty.
    override suspend fun deleteAll(isChangeLanguage: Boolean) {
        // Both paths sit directly in filesDir; File.delete returns false without throwing when a
        // path is missing or is a non-empty directory.
        val dataDirectory = File(context.filesDir, "profileImage")
        val myQr = File(context.filesDir, "myQR")
        dataDirectory.delete()
        myQr.delete()
        // Several tables and fields are cleared twice below; running the same delete again leaves
        // the result unchanged.
        configDao.deleteAppData()
        uzPaymentMethodDao.deleteUzPaymentMethods()
        paymentMethodDao.deletePaymentMethods()
        contactDao.deleteContacts()
        storiesDao.deleteAllStories()
        prayTimeDao.deletePrayTime()
        categoriesDao.deleteAllCategories()
        providersDao.deleteAllProviders()
        topPaymentsDao.deleteTopPayments()
        preferences.installmentApp = null
        Utils.isFavBalanceUpdated = ""
        configDao.deleteAppData()
        commissionCache = null
        paymentMethodsCache = null
        appDataCache = null
        contactDao.deleteContacts()
        countryCodesDao.deleteCountryCode()
        preferences.installmentApp = null
        categoriesDao.deleteAllCategories()
        providersDao.deleteAllProviders()
        topPaymentsDao.deleteTopPayments()
        uzPaymentMethodDao.deleteUzPaymentMethods()
        paymentMethodDao.deletePaymentMethods()
        prayTimeDao.deletePrayTime()
        topTransfersDao.clearTopTransfers()
        subwayDao.clear()
        stationDao.clearStation()
        subwayFavoriteDao.deleteAllFavorites()
        notificationDao.deleteAllNotifications()
        miniAppDao.deleteMiniApps()
        merchantsDao.clearMerchants()
        merchantTagsDao.clearTags()
        merchantCategoryInstallmentDao.clear()
        // Houses, cards, favorites and the monitoring step survive a language change
        if (!isChangeLanguage) {
            myHouseDao.deleteHouses()
            cardDao.deleteCards()
            favoriteDao.deleteFavorites()
            preferences.monitoringStep = -1
        }
    }

    override fun deleteProfile() {
        profileDao.deleteProfile()
    }

    // Returns the stored app data when present, wrapped as code 200 and placed in appDataCache;
    // otherwise fetches remotely and saves through saveAppDataLocal.
    override suspend fun getAppData(countryCode: String): AppDataModel? {
        return withContext(Dispatchers.IO) {
            try {
                var responseAppData: AppDataEntity? = null
                // The database copy wins over the network, so remote changes reach this method
                // only after clearAppData or deleteAll has removed the row.
                responseAppData = configDao.getAppData()
                if (responseAppData != null) {
                    val appDataModel =
                        AppDataModel(200, "", responseAppData.asExternalModel())
                    appDataCache = appDataModel
                    appDataCache
                } else {
                    // Only "providers" is passed to the request here; the result is prefixed,
                    // sorted and stored by saveAppDataLocal.
                    val appData = configApi.getAppDataAsync("providers").await()
                    saveAppDataLocal(appData.body())
                }
            } catch (_: Exception) {
                // Any failure, from the database, the network or a !! in saveAppDataLocal, yields
                // null.
                null
            }
        }
    }

    // Requests app data with its own field list and the UI version and returns the body unchanged,
    // without caching or URL rewriting.
    override suspend fun getAppDataTj(): AppDataModel? {
        return withContext(Dispatchers.IO) {
            configApi.getAppDataAsync(
                "ui,cards,favorites,paymentMethods",
                null,
                Networking.UI_VERSION
            ).await().body()
        }
    }

    // toString turns a null token into the text "null".
    override suspend fun getAuthToken(): String {
        return preferences.authToken.toString()
    }

    // Emits Success with the payload only for a code-200 body with a payload, and Error with an
    // empty message otherwise; network exceptions propagate to the collector.
    override fun getLimitProfiles(): Flow<Resource<List<LimitProfilesPayload>>> {
        return flow {
            val request = configApi.getLimitProfilesAsync().await().body()
            // A null body fails this check too, so it produces Error("") rather than an exception.
            if (request?.payload != null && request.code == 200)
                emit(Resource.Success(request.payload!!))
            else
                emit(Resource.Error(""))
        }.flowOn(Dispatchers.IO)
    }

    override fun getHasNotification(): Flow<Boolean> {
        return hasNotification
    }

    // Emits the stored country code in lower case once; a missing code becomes the text "null".
    override fun getCountryCode(): Flow<String> {
        return flow {
            // Example: a stored "UZ" is emitted as "uz".
            emit(preferences.countryCode.toString().lowercase())
        }
    }

    override suspend fun getCities(params: JSONObject?): Response<CityModel> {
        return configApi.getCitiesListAsync(params?.toJsonRequestBody()).await()
    }

    // Returns the commissions body and, for code 200, replaces commissionCache with a new LiveData
    // holding it; other responses leave the old cache untouched.
    override suspend fun getCommissions(): CommissionModel? {
        val response = configApi.getCommissionsAsync().await()
        val commissionModel = response.body()
        // A null body skips caching and is returned as null.
        if (commissionModel?.code == 200)
            commissionCache = MutableLiveData(commissionModel)
        return commissionModel
    }

    override suspend fun getCurrencies(): CurrencyRatesModel? {
        return configApi.getCurrenciesAsync().await().body()
    }

    override suspend fun getCurrencyRate(
        from: String,
        to: String,
    ): CurrencyRateModel? {
        return configApi.getCurrencyRateAsync(from, to).await().body()
    }

    override suspend fun getFAQ(
        path: String?,
        isSection: Boolean,
        search: String?,
    ): FaqModel? {
        return configApi.getFaqAsync(path, search).await().body()
    }

    override suspend fun getCountries(): CountryModel? {
        return configApi.getCountriesAsync().await().body()
    }

    // Maps the alias response to Success for code 200 with a payload, Empty for 404, and Error
    // otherwise; a null body gives Error("null"), because toString is applied to a null message.
    override fun getCardAlias(phone: String): Flow<Resource<GetCardAliasModel>> = flow {
        val model = configApi.getCardAlias(phone).await().body()
        // A 200 response with a null payload falls through to the Error branch.
        if (model?.code == 200 && model.payload != null) {
            emit(Resource.Success(model))
        } else if (model?.code == 404)
            emit(Resource.Empty())
        else {
            emit(Resource.Error(model?.message.toString()))
        }
    }

    // Direct DAO lookup from a country code to its location id.
    override fun getCountyId(code: String): Int {
        return countryCodesDao.getCountyId(code)
    }

    // Looks the name up in three steps: the DAO's direct query, then a scan of all stored country
    // codes, then the remote list when the table is empty.
    override suspend fun getCountryName(code: Int): CountryNames? {
        val name = countryCodesDao.getCountyName(code)
        if (name != null) {
            return name
        } else {
            // A non-empty table that lacks the code returns null here without asking the network.
            val countryList = countryCodesDao.getCountryCodes()
            if (countryList.isNotEmpty()) {
                return countryList.firstOrNull { it.locationId == code }?.name
            } else {
                // A null body returns null; the remote list is only searched, not stored.
                val response =
                    configApi.getCountryCodesAsync().await().body() ?: return null
                return response.payload?.firstOrNull { it.locationId == code }?.name
            }
        }
    }

    override fun getCurrentUIBackground(): Flow<UIBackgroundResponse?> {
        return uiLocalStorage.getUIBackground()
    }

    // Only for country code "UZ" are limits fetched; any other code, including null, emits one
    // empty list and ends.
    override fun getLimitsAndCommissions(): Flow<List<TransactionLimits>> = flow {
        // Example: countryCode "TJ" emits [] without a network call.
        if (preferences.countryCode != "UZ") {
            emit(ArrayList<TransactionLimits>())
            return@flow
        }
        // A missing body or payload becomes an empty list, so a single list is emitted whenever
        // the call itself succeeds.
        val limitsModel = configApi.getLimitCommissionsAsync().await().body()
        val list = limitsModel?.payload?.transactionLimits ?: ArrayList<TransactionLimits>()
        emit(list)
    }.catch { e ->
        errorMessage = e.localizedMessage
    }.flowOn(Dispatchers.IO)

    // Same endpoint as getLimitsAndCommissions but with no country check and no error handling.
    override suspend fun getLimitsCommission(): LimitsModel? {
        return configApi.getLimitCommissionsAsync().await().body()
    }

    // If no stories are stored, waits 800 ms, syncs from the network and reads the table again, so
    // an empty result means the sync added nothing.
    override suspend fun getLocalStories(): List<Story> {
        if (convertEntityToModelStory(storiesDao.getStories()).isEmpty()) {
            // The delay runs before every sync triggered from here, even when the sync then fails.
            delay(800)
            syncStory()
        }

        // The table is read again instead of reusing the first conversion, so rows written by
        // syncStory are included.
        return convertEntityToModelStory(storiesDao.getStories())
    }

    override fun getLocalTransfersSection(): Flow<List<UiTransferBodiesModel>?> {
        return uiLocalStorage.loadTransfers()
    }

    // Emits Loading, then one Resource per database emission: Success with the main screen model,
    // or Loading again while the stored row is null.
    override suspend fun getMainScreenConfig(): Flow<Resource<MainScreenModel?>> = flow {
        emit(Resource.Loading())
        // If getUiData returns null, the flow ends after the first Loading.
        configDao.getUiData()?.collect { response ->
            try {
                when {
                    // A null row means nothing is stored yet, so the state stays Loading rather
                    // than failing.
                    response == null -> {
                        emit(Resource.Loading())
                    }

                    else -> emit(Resource.Success(response.mainScreen?.asExternalModel()))
                }
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
                emit(Resource.Error(e.localizedMessage))
            }
        }
    }

    // A null body is replaced by a model with code 500, a fixed error text and an empty list, so
    // callers always get a model.
    override suspend fun getMerchantLocations(params: JSONObject): MerchantLocationModel {
        val body = params.toJsonRequestBody()
        return configApi.getMerchantLocationsAsync(body)
            .await()
            .body() ?: MerchantLocationModel(500, "Ошибка", emptyList())
    }

    // Serves the logo from a cached file under filesDir, or downloads it, writes it to that file
    // and posts the decoded bitmap.
    override fun getMerchantLogo(path: String): LiveData<Bitmap?> {
        val merchantLogo = MutableLiveData<Bitmap?>()

        // Use the cached logo file if present, otherwise download it
        val imgFile = resolveInFilesDir(path)
        // resolveInFilesDir returns null for paths that point outside filesDir, so such a path is
        // never read from disk and goes straight to the download branch.
        if (imgFile != null && imgFile.exists() && imgFile.isFile) {
            merchantLogo.postValue(
                BitmapFactory.decodeByteArray(
                    imgFile.readBytes(),
                    0,
                    imgFile.readBytes().size
                )
            )
        } else {
            // The Retrofit call is enqueued, so the callbacks run on Retrofit's callback thread
            // and the GlobalScope coroutine ends at once.
            GlobalScope.launch {
                configApi.getAssetsAsync(path).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            // Writing and decoding run on IO because onResponse may be called on
                            // the main thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    // The path is resolved again; a null result skips the disk
                                    // write but the bitmap is still posted.
                                    val file = resolveInFilesDir(path)
                                    val bytes = response.body()!!.bytes()
                                    // FileOutputStream does not create parent folders, so a path
                                    // with missing subfolders throws and is logged, and no bitmap
                                    // is posted.
                                    if (file != null) {
                                        FileOutputStream(file).use { fos ->
                                            fos.write(bytes)
                                            fos.flush()
                                        }
                                    }
                                    // decodeByteArray returns null for data it cannot decode, and
                                    // that null is posted as the logo.
                                    merchantLogo.postValue(
                                        BitmapFactory.decodeByteArray(
                                            bytes, 0, bytes.size
                                        )
                                    )

                                } catch (e: Exception) {
                                    Timber.e(e.localizedMessage)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Timber.e(t.localizedMessage)
                    }
                })
            }
        }
        return merchantLogo
    }

    // Resolves path against filesDir after canonicalising both, and returns the file only if it
    // lies strictly inside. Example: "logos/a.png" resolves inside, while "../x" or an empty path
    // resolves to filesDir itself or beyond, and gives null.
    private fun resolveInFilesDir(path: String): File? {
        val base = context.filesDir.canonicalFile
        val file = File(base, path).canonicalFile
        // The added separator means a sibling folder whose name merely starts with the files
        // folder's name does not match.
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    // Same fallback as getMerchantLocations: a null body becomes code 500 with an empty list.
    override suspend fun getMerchantsCategory(params: JSONObject): MerchantCategoryModel {
        val body = params.toJsonRequestBody()
        return configApi.getMerchantsCategoryAsync(body)
            .await()
            .body() ?: MerchantCategoryModel(500, "Ошибка", emptyList())
    }

    // Streams stored mini apps whose sections text contains the requested string, emitting Loading
    // while the table is empty and Error when mapping throws.
    override fun getMiniAppBySection(sections: String): Flow<Resource<List<MiniAppPayload>>> =
        flow {
            miniAppDao.getMiniApps().collect { response->
                try {
                    when{
                        response.isNotEmpty() -> {
                            // The match is a substring test on sections.toString(), so "pay"
                            // matches any app whose sections text contains "payments".
                            emit(Resource.Success(response.filter { app -> app.sections.toString().contains(sections) }.map { it.asExternalModel() }))
                        }
                        else -> emit(Resource.Loading())
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    emit(Resource.Error(e.localizedMessage))
                }
            }
        }.flowOn(Dispatchers.IO).onStart {
            emit(Resource.Loading())
        }

    // Decodes the QR image from filesDir/myQR when it exists; otherwise requests the "myqr" asset
    // and hands the response to MyQrCallback together with the file name and the LiveData.
    override fun getMyQR(failedCallBack: () -> Unit): LiveData<Bitmap> {
        val imageLiveData = MutableLiveData<Bitmap>()
        val file = File(context.filesDir, "myQR")
        // The file is read twice, once for the bytes and once for their length.
        if (file.exists()) {
            val bitmap = BitmapFactory.decodeByteArray(
                file.readBytes(),
                0,
                file.readBytes().size
            )
            imageLiveData.postValue(bitmap)
        } else {
            // The enqueue is asynchronous, so the LiveData is returned empty and filled later, if
            // at all.
            GlobalScope.launch {
                val call = configApi.getAssetsAsync("myqr")
                call.enqueue(
                    MyQrCallback(
                        failedCallBack,
                        this@ConfigRepositoryImpl,
                        "myQR",
                        imageLiveData
                    )
                )
            }
        }
        return imageLiveData
    }

    // Sends the given string as the request body and emits the response body, which may be null;
    // exceptions reach the collector.
    override fun getNewCurrencyRate(body: String): Flow<CurrencyResponse?> = flow {
        val result = configApi.getNewCurrencyRateAsync(body.toRequestBody()).await()
        emit(result.body())
    }

    // Any exception or a null payload falls back to a default-constructed SportBurnsUserSetting,
    // so the caller always gets an object.
    override suspend fun getSportBurnsUserSetting() =
        runCatching { configApi.getSportBurnsUserSetting().body()?.payload }.getOrNull() ?: tj.alif.mobi.core.model.sportburns.SportBurnsUserSetting()

    override suspend fun getNews(params: JSONObject): NewsModel? =
        configApi.getNewsAsync(params.toJsonRequestBody()).await().body()

    // Reads the value field of the stored notification count.
    override fun getNotificationCount(): Int =
        preferences.notificationCount.value

    // Returns the same preference as getPrayTimeStatus; syncConfig writes it from the server's
    // prayStatus.
    override fun getPrayTimeState(): Int = preferences.prayTimeStatus

    override fun getPrayTimeStatus(): Int = preferences.prayTimeStatus

    // Fetches promo codes in GlobalScope and posts the body; failures are logged and nothing is
    // posted.
    override fun getPromoCode(): LiveData<Any> {
        val promoCode = MutableLiveData<Any>()
        GlobalScope.launch {
            try {
                val codes = configApi.getPromoCodeAsync().await().body()
                promoCode.postValue(codes)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return promoCode
    }

    override suspend fun getProviderBaseUrl(): String =
        preferences.providersImgUrl.toString()

    // Reads the provider hash from the first DataStore snapshot; null when it was never saved or
    // the store was cleared.
    override suspend fun getProviderCachedUnixTime(): String? {
        val preferences = dataStore.data.first()
        return preferences[PrefrencesKeys.PROVIDER_HASH]
    }

    override fun getSelectedLanguage(): String {
        return preferences.selectedLanguage
    }

    override suspend fun getStoryCachedUnixTime(): String? {
        val preferences = dataStore.data.first()
        return preferences[PrefrencesKeys.STORIES_HASH]
    }

    override suspend fun getTerminalsLocation(params: JSONObject): TerminalsLocationModel =
        configApi.getTerminalsLocationsAsync(params.toJsonRequestBody()).await()
            .body() ?: TerminalsLocationModel(500, "Ошибка", emptyList())

    // Passes through the main screen model kept in UILocalStorage, which saveUI writes.
    override fun getThemeBackground(): Flow<MainScreenModel?> {
        return uiLocalStorage.loadMainScreen()
    }

    // Fetches the UI and, for a successful code-200 response with a payload, replaces the stored
    // transfer section with its transfers; otherwise nothing changes.
    override suspend fun getTransferCategory() {
        withContext(Dispatchers.IO) {
            val uiCall = uiApi.getUIAsync(Networking.UI_VERSION)
            val uiResponse: Response<UiResponse> = uiCall.await()
            val response: UiResponse? = uiResponse.body()
            // All four checks must pass; a failed HTTP status with a parsed body still stops here.
            if (uiResponse.isSuccessful &&
                response != null &&
                response.code == 200 &&
                response.payload != null
            ) {
                // A null transfers list leaves the stored section untouched.
                response.payload?.transfers?.let { transfers ->
                    uiDao.insertAndDeleteUISection(TransferUISectionsEntity(uniqueId = 0, transfers))
                }
            }
        }
    }

    // Emits Loading and then lets TransferCountriesCollector handle each UI data emission from the
    // database; nothing more is emitted when getUiData returns null.
    override suspend fun getTransferCountries(): Flow<Resource<List<TransferCountry>>> = flow {
        emit(Resource.Loading())
        val result = configDao.getUiData()
        result?.collect(TransferCountriesCollector(this@ConfigRepositoryImpl, this))
    }

    override suspend fun getTransferFinalTooltipState(): Boolean {
        return preferences.transferTooltipFinal
    }

    override suspend fun getTransferInitialTooltipState(): Boolean {
        return preferences.transferTooltipInitial
    }

    // Returns the first body of type transferToTcb from the first stored transfer section, or null
    // when app data or transfers are missing.
    override suspend fun getTransferToCardMethod(): UiTransferCategoryModel? {
        // first() on the transfers list throws when that list exists but is empty.
        return configDao.getAppData()?.asExternalModel()?.ui?.transfers?.first()?.bodies?.firstOrNull {
            it.type == SectionName.transferToTcb.name
        }
    }

    // Emits Loading, then Success for each database emission, with a null model while nothing is
    // stored.
    override fun getUIAppData(): Flow<Resource<UiSectionsModel?>> = flow {
        emit(Resource.Loading())
        // asExternal builds the UiSectionsModel from the stored entity with twoWayAdapter.
        configDao.getUiData()?.collect { appData ->
            emit(Resource.Success(appData?.asExternal()))
        }
    }.flowOn(Dispatchers.IO)

    override fun getUIBackgroundPosition(): Flow<Int?> {
        return uiLocalStorage.getUIBackgroundPosition()
    }

    override suspend fun getUIBaseUrl(): String {
        return preferences.uiBaseUrl.toString()
    }

    override suspend fun getUICachedUnixTime(): String? {
        return dataStore.data.first()[PrefrencesKeys.APP_DATA_UI_HASH]
    }

    // Skips empty emissions and flattens the transfer lists of every stored section into one list;
    // sections with a null transfer list add nothing.
    override fun getUITransferSection(): Flow<List<UiTransferBodiesModel>> {
        return uiDao.getUITransferSection()
            .filter { it.isNotEmpty() }
            .map { sections -> sections.flatMap { it.transfer.orEmpty() } }
            .flowOn(Dispatchers.IO)
    }

    // Runs the limits request in the caller's scope on IO and posts the body; exceptions are not
    // caught here, and cancelling the scope cancels the request.
    override fun getUserLimits(scope: CoroutineScope): LiveData<TransactionLimitModel> {
        val data: MutableLiveData<TransactionLimitModel> = MutableLiveData()

        // Tying the work to the given scope means the request stops with its owner, unlike the
        // GlobalScope calls in this class.
        scope.launch(Dispatchers.IO) {
            val request = configApi.getUserLimitsAsync()
            val response = request.await()

            data.postValue(response.body())
        }

        return data
    }

    // Suspending version of getUserLimits that returns the body, or null for an empty body.
    override suspend fun getUserLimitsFlow(): TransactionLimitModel? {
        return withContext(Dispatchers.IO) {
            val request = configApi.getUserLimitsAsync()
            val apiResponse = request.await()
            return@withContext apiResponse.body()
        }
    }

    // Reads the wallet number on IO, turning a missing value into an empty string.
    override suspend fun getWalletNumber(): String {
        return withContext(Dispatchers.IO) {
            val value = preferences.walletNumber ?: ""
            return@withContext value
        }
    }

    // True when the main screen item table has rows, which saveUI fills.
    override suspend fun hasUIData(): Boolean {
        return mainScreenItemDao.hasData()
    }

    // Sends identification data to the path built by Networking.getProfileUrlPath and returns the
    // body, or null.
    override suspend fun identification(params: JSONObject): InfoModel? {
        val request: Deferred<Response<InfoModel>> = profileApi.identificationAsync(
            params.toJsonRequestBody(),
            Networking.getProfileUrlPath("identification")
        )

        val response = request.await()

        return response.body()
    }

    // When no country codes are stored, fetches them and posts the server list, or a built-in list
    // of three countries if the server answers without code 200 or without a payload.
    override fun loadCountries(): LiveData<CountryCodesModel> {
        val countries: MutableLiveData<CountryCodesModel> = MutableLiveData()

        GlobalScope.launch {
            // Runs in GlobalScope, so the DAO query happens off the caller's thread.
            val dbContries = countryCodesDao.getCountryCodes()

            // The remote list is posted but not saved to the table here.
            if (dbContries.isEmpty()) {
                val request: Deferred<Response<CountryCodesModel>> =
                    configApi.getCountryCodesAsync()

                val response: Response<CountryCodesModel> = request.await()

                // A null body ends the coroutine without posting anything.
                val responseBody = response.body() ?: return@launch

                // Either branch posts a model with code 200, so observers cannot tell the server
                // list from the built-in one by its code.
                if (responseBody.code == 200 && responseBody.payload != null) {
                    countries.postValue(responseBody)
                } else {
                    //BACKUP DATA IN CASE SERVER'S ISSUE
                    val model = CountryCodesModel(
                        code = 200,
                        desc = "",
                        payload = arrayListOf(
                            tj.alif.mobi.core.model.config.CountryCodesPayload(
                                name = tj.alif.mobi.core.model.config.CountryNames(
                                    "Таджикистан",
                                    "Tajikistan",
                                    "Tojikiston",
                                    "Точикистон"
                                ),
                                dial_code = "+992",
                                code = "TJ",
                                mcc = "436",
                                locationId = 1,
                                format = "+### ## ### ## ##",
                                regex = "^[0-9]{9}\$"
                            ),
                            tj.alif.mobi.core.model.config.CountryCodesPayload(
                                name = tj.alif.mobi.core.model.config.CountryNames(
                                    ru = "Узбекистан",
                                    en = "Uzbekistan",
                                    uz = "Uzbekistan",
                                    tg = "Узбекистон"
                                ),
                                dial_code = "+998",
                                code = "UZ",
                                mcc = "434",
                                locationId = 2,
                                format = "+### ## ### ## ##",
                                regex = "^[0-9]{9}\$"
                            ),
                            tj.alif.mobi.core.model.config.CountryCodesPayload(
                                name = tj.alif.mobi.core.model.config.CountryNames(
                                    "Россия",
                                    "Russia",
                                    "Rossiya",
                                    "Руссия"
                                ),
                                dial_code = "+7",
                                code = "RU",
                                mcc = "250",
                                locationId = 27,
                                format = "+# ### ### ## ##",
                                regex = "^[0-9]{10}\$"
                            )
                        )
                    )

                    // The built-in list holds TJ, UZ and RU with their dial codes, formats and
                    // digit-count regexes of 9, 9 and 10 digits.
                    countries.postValue(model)
                }
            }
        }

        return countries

    }

    // Reads and parses the bundled asset mcc_mnc_list.json synchronously on the calling thread and
    // sets the list as the LiveData value.
    override fun loadMccMncCountries(): LiveData<List<CountryMccMncModel>> {

        val data: MutableLiveData<List<CountryMccMncModel>> = MutableLiveData()

        // The stream is closed by the use block on the reader that wraps it.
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
                // setValue must be called on the main thread, so this method must be too; an
                // IOException leaves the value unset.
                data.value = adapter.fromJson(jsonListString)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return data
    }

    // Emits true only for a successful HTTP response whose body has code 200; any other response
    // or an exception emits false.
    override fun logOut(): Flow<Boolean> {
        return flow {
            val response = authApi.logOut()
            val body = response.body()

            // Example: HTTP 200 with a body code of 401 emits false.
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
        dataStore.edit { it[PrefrencesKeys.STORIES_HASH] = storyTime }
    }

    // Registers the push token with the server at most once per login: it sends only while an auth
    // token exists and isFirebaseTokenSent is false.
    override fun saveNotification(token: String, forceRefresh: Boolean) {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = "{}".toRequestBody(mediaType)

        // forceRefresh clears the sent flag so that the check below lets a new request through.
        if (forceRefresh)
            preferences.isFirebaseTokenSent = false

        // An empty auth token means no session, so nothing is sent.
        if (preferences.authToken != "" && !preferences.isFirebaseTokenSent) {

            // Fire-and-forget in GlobalScope; the caller gets no result.
            GlobalScope.launch(Dispatchers.IO) {
                // The flag is set before the request and stays true if the call throws, so another
                // attempt needs forceRefresh or a reset of the flag.
                preferences.isFirebaseTokenSent = true
                try {
                    configApi.saveNotificationAsync(body, token).await()
                } catch (e: Exception) {
                    Timber.e(e)
                }

            }

        } else if (preferences.authToken == "") {
            // Without a session the flag is cleared, so the next call after login sends the token.
            preferences.isFirebaseTokenSent = false
        }
    }

    // Sends the settings JSON and returns the body; exceptions propagate to the caller.
    override suspend fun saveConfig(params: JSONObject): SettingsModel? {
        val body = params.toJsonRequestBody()
        val response = configApi.saveConfigAsync(body).await()
        return response.body()
    }

    // Same mapping as getCardAlias: Success for 200 with payload, Empty for 404, Error with the
    // message text otherwise.
    override fun phoneConfirmation(): Flow<Resource<SimpleModel>> {
        return flow {
            val body = configApi.phoneConfirmation().await().body()
            // A 200 body with a null payload is reported as Error.
            if (body != null && body.code == 200 && body.payload != null) {
                emit(Resource.Success(body))
            } else if (body != null && body.code == 404) {
                emit(Resource.Empty())
            } else emit(Resource.Error(body?.message.toString()))
        }
    }

    // Emits the user's transaction limits once, or an empty list when the body, payload or list is
    // null.
    override fun loadLimits(): Flow<List<TransactionLimit>> {
        return flow {
            val model = configApi.getUserLimitsAsync().await().body()
            val limits = model?.payload?.transactionLimits
            emit(limits ?: emptyList())
        }.flowOn(Dispatchers.IO)
    }

    override fun saveNotificationCount(count: Int) {
        preferences.notificationCount.value = count
    }

    // Copies base URLs from the config into preferences; isFirebaseTokenSent takes the server's
    // hasFirebaseToken, which makes saveNotification skip sending when it is true.
    override suspend fun saveBaseUrls(appConfig: AppConfig) {
        preferences.isFirebaseTokenSent = appConfig.hasFirebaseToken
        // Density-specific assets: each such URL becomes base + Utils.getDensity() + "/". The remote
        // ident, news, SSL whitelist and push OTP values are stored unchanged.
        preferences.storiesBaseUrl = appConfig.storiesBaseUrl + Utils.getDensity() + "/"
        preferences.remoteIdentBaseUrl = appConfig.remoteIdentBaseUrl
        preferences.providersImgUrl = appConfig.providersBaseUrl + Utils.getDensity() + "/"
        preferences.cashBackBaseUrl = appConfig.cashBacksBaseUrl + Utils.getDensity() + "/"
        preferences.newsBaseUrl = appConfig.newsBaseUrl
        preferences.depositBaseUrl = appConfig.depositBaseUrl + Utils.getDensity() + "/"
        preferences.cardsBaseUrl = appConfig.cardsBaseUrl + Utils.getDensity() + "/"
        preferences.nasiyaIconsBaseUrl = appConfig.nasiaIconsBaseUrl + Utils.getDensity() + "/"
        preferences.sslWhiteList = appConfig.sslWhiteList
        preferences.uiBaseUrl = appConfig.uiBaseUrl + Utils.getDensity() + "/"
        preferences.pushOtpCallbackUrl = appConfig.pushOtpCallbackUrl
        preferences.uiImagesBaseUrl = appConfig.uiImagesBaseUrl + Utils.getDensity() + "/"
    }

    // Adds installmentAzoSuccess to the onboarding list from preferences, turns off the
    // installment welcome popup, and sends the onboarding list to the server through saveConfig.
    override suspend fun saveConfigInstallmentAzo() {
        var onboarding = preferences.getOnboarding()
        onboarding?.let {
            // A null onboarding list from preferences is left null and nothing is added.
            it.add(OnboardingType.installmentAzoSuccess.name)
        }
        preferences.installmentWelcomePopupStatus = false
        // The list is read from preferences again and serialised with Gson into a JSONArray under
        // the key onboarding.
        saveConfig(
            JSONObject().put(
                "onboarding",
                JSONArray(Gson().toJson(preferences.getOnboarding()))
            )
        )
    }

    // Stores the provider hash in the DataStore for getProviderCachedUnixTime.
    override suspend fun saveProviderTime(providerTime: String) {
        dataStore.edit { it[PrefrencesKeys.PROVIDER_HASH] = providerTime }
    }

    override suspend fun saveTransferInitialTooltipState(show: Boolean) {
        preferences.transferTooltipInitial = show
    }

    override suspend fun saveTransferFinalTooltipState(show: Boolean) {
        preferences.transferTooltipFinal = show
    }

    // Loads the UI configuration from the network and stores each of its sections locally.
    override suspend fun saveUI(): AppDataModel = withContext(Dispatchers.IO) {
        // Any failed HTTP status, null body, non-200 code or null payload returns a model with the
        // HTTP code and message, leaving the stored UI as it was.
        val res = uiApi.getUIAsync(Networking.UI_VERSION).await()
        val body = res.body()
        val payload = body?.payload
        // These checks come before clearAllUI, so a bad response never wipes the existing layout.
        if (!res.isSuccessful || body == null || body.code != 200 || payload == null) {
            return@withContext AppDataModel(res.code(), res.message(), null)
        }
        // Old sections and actions are removed first because the sections below are inserted with
        // id 0 and fresh ids.
        clearAllUI()
        val ui = payload
        // Each section's new row id becomes the sectionId of its actions, which ties the actions
        // to their section.
        ui.more?.forEach { res ->
            val id: Int = uiDao.insertSection(UISectionEntity(0, res.section)).toInt()
            val f: List<UIActionsEntity> = res.payload.orEmpty().map { it.asInternalEntityList(id) }
            uiDao.insertActions(f)
        }
        // A background is saved only when none is stored yet, so a background the user already
        // chose survives a UI refresh.
        val bg = getCurrentUIBackground().firstOrNull()
        // The first background goes to position 0; first() throws when the backgrounds list is
        // present but empty.
        if (bg == null) ui.mainScreen?.backgrounds?.first()?.let { saveUIBackground(it, 0) }
        ui.mainScreen?.let { uiLocalStorage.saveMainScreen(it) }

        // reset replaces the main screen items with the new body, so hasUIData becomes true once
        // one is saved.
        ui.mainScreen?.body?.let {
            mainScreenItemDao.reset(it.map { d -> d.asInternalModel() })
        }

        // Only the first bottom navigation entry is used, and its null fields are stored as empty
        // strings.
        ui.bottomNavigation?.first()?.bodies?.let {
            bottomNavigationDao.reset(it.map { d ->
                BottomNavigationEntity(
                    0,
                    action = d.action ?: "",
                    img = d.image ?: "",
                    text = d.text ?: "",
                    type = d.type ?: ""
                )
            })
        }

        // The nasiya banner image is stored as the single installment background row.
        ui.nasiya?.bannerImg?.let {
            installmentBackgroundDao.reset(InstallmentBackgroundEntity(it))
        }

        // Transfers are kept both in the UI table and, below, in UILocalStorage, so
        // getUITransferSection and getLocalTransfersSection both see them.
        ui.transfers?.let { transferScreen ->
            uiDao.insertAndDeleteUISection(
                TransferUISectionsEntity(
                    0,
                    transfer = transferScreen
                )
            )
        }

        // Configs are saved even when null; the other local sections are saved only when present,
        // so missing ones keep their old stored values.
        uiLocalStorage.saveConfigs(ui.configs)
        ui.countries?.let { uiLocalStorage.saveCountries(it) }
        ui.addCard?.let { uiLocalStorage.saveAddCard(it) }
        ui.transfers?.let { uiLocalStorage.saveTransfers(it) }
        ui.activateAlifCard?.let { uiLocalStorage.saveActivateAlifCard(it) }
        ui.cardsScreen?.let { uiLocalStorage.saveCardsScreen(it) }
        ui.identification?.let { uiLocalStorage.saveIdentification(it) }
        ui.remoteIdentification?.let { uiLocalStorage.saveRemoteIdentification(it) }
        ui.orderCard?.let { uiLocalStorage.saveOrderCard(it) }
        ui.topUps?.let { uiLocalStorage.saveTopUps(it) }
        ui.transferCountries?.let { uiLocalStorage.saveTransferCountries(it) }

        // Success also returns a null payload; callers get only the HTTP code and message.
        AppDataModel(res.code(), res.message(), null)
    }

    // Stores the chosen background and its position in UILocalStorage, which
    // getCurrentUIBackground and getUIBackgroundPosition read.
    override suspend fun saveUIBackground(ui: UIBackgroundResponse?, position: Int) {
         uiLocalStorage.saveUIBackground(ui, position)
    }

    // Stores the UI hash in the DataStore for getUICachedUnixTime.
    override suspend fun saveUITime(uiTime: String) {
        dataStore.edit { preferences ->
            preferences[PrefrencesKeys.APP_DATA_UI_HASH] = uiTime
            true
        }
    }

    // Sends the first-open identification request in GlobalScope on IO and posts the body;
    // exceptions are logged and nothing is posted.
    override fun sendFirstOpenIdentification(params: JSONObject): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()

        val body = params.toJsonRequestBody()

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = configApi.sendFirstOpenIdentificationAsync(body).await()
                data.postValue(response.body())
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        return data
    }

    // A failed call emits Error with the server message, or with an empty message when the body is
    // null; exceptions reach the collector.
    override fun sendRating(params: JSONObject): Flow<Resource<Boolean>> {
        return flow {


            val model = configApi.sendRatingAsync(params.toJsonRequestBody()).await().body()

            // Only a response with code 200 counts as a successful rating
            if (model != null && model.code == 200)
                emit(Resource.Success(true))
            else {

                // orEmpty keeps a null message from becoming the text "null", unlike getCardAlias.
                emit(Resource.Error(model?.message.orEmpty()))
            }

        }
    }

    override fun setNasiyaTooltipVisibility(visibilty: Boolean) {
        preferences.nasiyaToolTipVisible = visibilty
    }

    // Starts two independent IO coroutines: one syncs user settings by configHash, the other
    // compares app data cache versions and refreshes what changed. Neither waits for the other,
    // and the caller gets no result.
    override fun syncConfig() {
        // A new scope that nothing holds, so this work cannot be cancelled from outside.
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                // configHash is assumed non-null; clearCache resets it to a non-null value.
                configApi.syncConfigAsync(preferences.configHash!!).await()
            } catch (e: Exception) {
                Timber.e(e)
                return@launch
            }
            // A null body ends this coroutine without changing any preference.
            val data = response.body() ?: return@launch
            if (data.code == 200) {
                // A 200 response is assumed to carry a payload; exceptions from here on are not
                // caught in this coroutine.
                val payload = data.payload!!
                preferences.configHash = payload.configHash
                preferences.isEnabledPush = payload.pushEnabled
                preferences.isEnabledNewFriendPush = payload.pushFromFriend
                preferences.prayTimeStatus = payload.prayStatus
                // The local list is read before setOnboarding below overwrites it with the merged
                // list.
                val localOnboarding = preferences.getOnboarding()
                // Merge the locally stored onboarding flags into the server list
                if (payload.onboarding != null) {
                    (payload.onboarding as MutableList<String>).addAll(localOnboarding!!)
                }
                // The prayer notification preference is filled only when push is on and prayStatus
                // is 1.
                if (payload.pushEnabled && payload.prayStatus == 1) setPrayTimesNotification()
                // Stores the merged list as a set, so flags present both locally and on the server
                // are kept once.
                preferences.setOnboarding(payload.onboarding?.toMutableSet())
                // The hint tooltip is wanted while nasiyaHint is absent; a null onboarding list
                // gives false. Example: ["nasiyaHint"] gives false, [] gives true.
                preferences.nasiyaToolTip = !(payload.onboarding?.contains(OnboardingType.nasiyaHint.name) ?: true)
                // Visibility is set to true on every successful sync, separate from nasiyaToolTip.
                preferences.nasiyaToolTipVisible = true

                // With a list, the popup shows only if installmentAzoSuccess is absent; with a
                // null list, the double negation keeps the current value. Example: stored true and
                // a null list gives true.
                preferences.installmentWelcomePopupStatus = !(payload.onboarding?.contains(OnboardingType.installmentAzoSuccess.name)
                        ?: !preferences.installmentWelcomePopupStatus)
                // Pushes the new tooltip state to observers through LiveBus.
                LiveBus.nasiyaTooltip.postValue(preferences.nasiyaToolTip)
                preferences.addCardOnEnter = payload.addCardOnEnter

                // A theme is saved as the background at position 0 only when it has a dark URL.
                if (payload.themes?.darkUrl != null) {
                    saveUIBackground(payload.themes!!, 0)
                }

            }
        }
        // Any exception in this coroutine, including network errors, is swallowed by the catch at
        // its end.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    configApi.getAppDataAsync("ui,providers,cards,favorites,appConfig").await()
                // A null body makes this cast throw, which the catch turns into a skipped sync.
                val data = response.body() as AppDataModel
                if (data.code == 200) {
                    // Either a changed provider version or a changed UI version triggers the whole
                    // refresh block, including the base URLs and the clearing of app data.
                    if (data.payload?.appDataCacheVersions?.provider != preferences.appdataHash || data.payload?.appDataCacheVersions?.ui != preferences.appdataUIHash
                    ) {
                        data.payload?.appConfig?.providersBaseUrl =
                            data.payload?.appConfig?.providersBaseUrl + Utils.getDensity() + "/"
                        data.payload?.appConfig?.uiBaseUrl =
                            data.payload?.appConfig?.uiBaseUrl + Utils.getDensity() + "/"
                        // The new hashes are stored before the caches are cleared, so the next
                        // sync with the same versions skips this block.
                        preferences.appdataHash = data.payload?.appDataCacheVersions?.provider
                        preferences.appdataUIHash = data.payload?.appDataCacheVersions?.ui

                        // A missing appConfig or hasFirebaseToken counts as not sent, so
                        // saveNotification will send the token.
                        preferences.isFirebaseTokenSent = data.payload?.appConfig?.hasFirebaseToken ?: false
                        preferences.storiesBaseUrl = data.payload?.appConfig?.storiesBaseUrl + Utils.getDensity() + "/"
                        preferences.remoteIdentBaseUrl = data.payload?.appConfig?.remoteIdentBaseUrl
                        // providersBaseUrl already had the density appended above, so no suffix is
                        // added here.
                        preferences.providersImgUrl = data.payload?.appConfig?.providersBaseUrl
                        preferences.cashBackBaseUrl = data.payload?.appConfig?.cashBacksBaseUrl + Utils.getDensity() + "/"
                        preferences.newsBaseUrl = data.payload?.appConfig?.newsBaseUrl
                        preferences.depositBaseUrl = data.payload?.appConfig?.depositBaseUrl + Utils.getDensity() + "/"
                        // This suffix is fixed rather than built from Utils.getDensity() like the
                        // others.
                        preferences.salomConditionBaseUrl = data.payload?.appConfig?.salomBaseUrl + "4x/"
                        preferences.cardsBaseUrl = data.payload?.appConfig?.cardsBaseUrl + Utils.getDensity() + "/"
                        preferences.nasiyaIconsBaseUrl = data.payload?.appConfig?.nasiaIconsBaseUrl + Utils.getDensity() + "/"
                        preferences.sslWhiteList = data.payload?.appConfig?.sslWhiteList
                        preferences.pushOtpCallbackUrl = data.payload?.appConfig?.pushOtpCallbackUrl
                        preferences.bannerImageUrl = data.payload?.appConfig?.bannersBaseUrl
                        // Clearing providers, categories and stored app data makes the next
                        // getAppData call fetch from the network.
                        providersDao.deleteAllProviders()
                        categoriesDao.deleteAllCategories()
                        // clearAppData also sets updateAppData to true and nulls appDataCache and
                        // paymentMethodsCache.
                        clearAppData()

                    }
                }
                // The stories version is checked on its own, so stories refresh even when
                // providers and UI are unchanged.
                if (data.code == 200) {
                    if (data.payload?.appDataCacheVersions?.story != preferences.storiesHash
                    ) {
                        // The hash is stored before the sync runs, so a failed sync is not retried
                        // until the version changes again.
                        preferences.storiesHash = data.payload?.appDataCacheVersions?.story
                        storiesRepository.syncStories()
                    }
                }
                if (data.code == 200) {
                    // Unlike stories, the mini app hash is stored by syncMiniApps only after a
                    // Success.
                    if (data.payload?.appDataCacheVersions?.miniApp != preferences.miniAppsHash) {
                        // toString turns a null version into the text "null", which is the value
                        // stored on success.
                        syncMiniApps(data.payload?.appDataCacheVersions?.miniApp.toString())
                    }
                }
            } catch (e: Exception) {
                // App data sync failures are ignored
            }
        }


    }

    // Fetches the first 30 stories and, when the response has code 200 and a non-empty payload,
    // rebuilds the table; otherwise the stored stories stay as they are.
    override suspend fun syncStory() {
        withContext(Dispatchers.IO) {
            // The limit and offset are fixed, so at most 30 stories are requested.
            val requestJson = JSONObject("{\"limit\": 30, \"offset\": 0}")
                .toJsonRequestBody()
            val storyRemote = storiesApi.getStoriesAsync(requestJson).await().body()
            val storyLocal = storiesDao.getStories()

            // An empty remote list leaves local stories untouched instead of deleting them all.
            if (storyRemote?.code == 200 && storyRemote.payload.isNullOrEmpty().not()) {
                // Keep only the local stories that are still present remotely
                val diff = storyLocal.filter { local ->
                    storyRemote.payload?.any { local.id == it.id } == true
                }
                // Example: local ids 1, 2, 3 and remote ids 2, 3, 4 keep local 2 and 3, then
                // insert remote 2, 3 and 4 on top.
                storiesDao.deleteAllStories()
                storiesDao.insertStories(diff)

                // Remote stories are inserted after the kept local rows, so how the repeated ids
                // end up depends on the DAO's insert conflict handling.
                storyRemote.payload?.let {
                    storiesDao.insertStories(convertStoryEntityToInternalModel(it))
                }
            }
        }
    }

    // Replaces the favorites inside the stored app data row; with no stored row nothing happens,
    // and exceptions are logged.
    override fun updateFavorites(favorites: List<FavoritePayLoad>) {
        try {
            val mVersion = configDao.getAppData()
            // appDataCache is not updated here, so it may hold the old favorites until it is
            // rebuilt.
            if (mVersion != null) {
                mVersion.favorites = favorites
                configDao.insertAppData(mVersion)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Fetches the installment limit and, for code 200 with a payload, writes it as the balance of
    // the stored installment card and updates the profile's limits profile id.
    override suspend fun updateNasiyaLimit() {
        // The profile read here is not used by the rest of the method.
        profileDao.getProfile()
        val response = cardApi.getNasiaLimit().await().body()
        if (response?.code == 200 && response.payload != null) {
            val mCardPayload = cardDao.getInstallmentCard()?.toCardPayload()?.apply {
                // The limit is divided by 100 and turned into text; a null limit gives the text
                // "null".
                balance = (response.payload?.limit?.div(100)).toString()
            }
            // With no installment card stored, mCardPayload is null and nothing is written.
            mCardPayload?.toCardEntity()
                ?.let { cardDao.insertCard(it) }
            // The profile is updated even when no installment card exists.
            response.payload?.limitsProfileID?.let { profileDao.updateProfile(it) }
        }
    }

    // Sets the notification flag that hasNotification reads.
    override suspend fun updateNotificationReceived(received: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.NOTIFICATION] = received
        }
    }

    // Fetches the version history in GlobalScope and posts the body; failures are logged and
    // nothing is posted.
    override fun versionHistory(): LiveData<VersionHistoryModel> {
        val liveData = MutableLiveData<VersionHistoryModel>()
        GlobalScope.launch {
            try {
                val responseRemote = configApi.versionHistoryAsync().await()
                liveData.postValue(responseRemote.body())
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return liveData
    }

    // Fetches app data with ui, providers, cards, favorites and paymentMethods passed as
    // excludeFields, and returns the body without caching.
    override suspend fun getAppData(): AppDataModel? {
        return withContext(Dispatchers.IO) {
            val responseRemote =
                configApi.getAppDataAsync(
                    excludeFields = "ui,providers,cards,favorites,paymentMethods",
                    version = Networking.UI_VERSION
                ).await()
            responseRemote.body()
        }
    }
}

/**
 * Builds a StoriesEntity from a Story with twoWayAdapter and calls copy on the result.
 */
private fun Story.asInternalModel() = twoWayAdapter<Story, StoriesEntity>(this).copy()

/**
 * Routes a sync by type; only "cards" with a CardPayload value does anything, and any other type
 * or value is ignored.
 */
@Suppress("UNCHECKED_CAST")
fun <T> syncAppData(configDAO: AppDataDao, type: String, key: Any? = null, value: T) {
    when (type) {
        "cards" -> if (value is CardPayload) syncCards(configDAO, value)
    }
}

// Replaces the stored card that has the same id as the given one
fun syncCards(configDAO: AppDataDao, value: CardPayload) {
    // Runs in GlobalScope on IO, so the caller returns before the row is updated.
    GlobalScope.launch(Dispatchers.IO) {
        val appData = configDAO.getAppData()
        // A missing app data row or a null card list leaves storage unchanged.
        appData?.cards?.toMutableList()?.let { cards ->
            val index = cards.indexOfFirst { it.id == value.id }
            // A card whose id is not already stored is not added.
            if (index != -1) {
                cards[index] = value
                appData.cards = cards
                configDAO.insertAppData(appData)
            }
        }
    }
}

/**
 * Process-wide app data cache, filled by getAppData and saveAppDataLocal and nulled by
 * clearAppData and deleteAll.
 */
var appDataCache: AppDataModel? = null
/**
 * Set by getCommissions for code-200 responses and nulled by deleteAll.
 */
var commissionCache: LiveData<CommissionModel>? = null
/**
 * Nulled by clearAppData and deleteAll.
 */
var paymentMethodsCache: LiveData<PaymentMethodModel>? = null

/**
 * Set to true by clearAppData after stored app data is removed.
 */
var updateAppData: Boolean = false

/**
 * Converts each Story into a StoriesEntity in list order; an empty list gives an empty list.
 */
internal fun convertStoryEntityToInternalModel(storyEntities: List<Story>): MutableList<StoriesEntity> {
    val storiesInternalModelList = mutableListOf<StoriesEntity>()
    storyEntities.forEach { storyEntity ->
        storiesInternalModelList.add(storyEntity.asInternalModel())
    }
    return storiesInternalModelList
}

/**
 * Builds a MainScreenItemEntity from a MainScreenItem with twoWayAdapter, for saveUI's reset of
 * main screen items.
 */
private fun MainScreenItem.asInternalModel() =
    twoWayAdapter<MainScreenItem, MainScreenItemEntity>(this).copy()

/**
 * Converts each stored StoriesEntity into a Story in list order; getLocalStories checks the result
 * for emptiness.
 */
internal fun convertEntityToModelStory(storyEntity: List<StoriesEntity>): MutableList<Story> {
    val states = mutableListOf<Story>()
    storyEntity.forEach { dbntity ->
        states.add(twoWayAdapter<StoriesEntity, Story>(dbntity).copy())
    }
    return states
}

/**
 * Builds an action row for the given section id with id 0; null payload or fields become empty
 * lists.
 */
internal fun UIActionsResponse.asInternalEntityList(sectionId: Int) = UIActionsEntity(
    id = 0,
    action = this.action,
    payload = this.payload?.map {
        it.asInternalEntity()
    } ?: arrayListOf(),
    fields = this.fields ?: arrayListOf(),
    sectionId = sectionId
)

/**
 * Builds a UiSubPayloadData from a UISubPayloadResponse with twoWayAdapter.
 */
private fun UISubPayloadResponse.asInternalEntity() =
    twoWayAdapter<UISubPayloadResponse, UiSubPayloadData>(this).copy()

/**
 * Converts the stored UI sections entity into the model type of the same simple name with
 * twoWayAdapter.
 */
internal fun tj.alif.mobi.core.database.entity.UiSectionsModel.asExternal() =
    twoWayAdapter<tj.alif.mobi.core.database.entity.UiSectionsModel, UiSectionsModel>(this).copy()

/**
 * Converts the app data payload into the entity that configDao stores.
 */
fun AppDataPayload.asInternalModel() = twoWayAdapter<AppDataPayload, AppDataEntity>(this).copy()

/**
 * Converts the stored main screen entity into the model returned by getMainScreenConfig.
 */
fun tj.alif.mobi.core.database.entity.MainScreenModel.asExternalModel() =
    twoWayAdapter<tj.alif.mobi.core.database.entity.MainScreenModel, MainScreenModel>(this).copy()
