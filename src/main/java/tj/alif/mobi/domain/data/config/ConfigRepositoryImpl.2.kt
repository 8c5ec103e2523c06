package tj.alif.mobi.domain.data.config

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.core.common.helpers.PreferenceHelper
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
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.CategoriesDao
import tj.alif.mobi.core.database.dao.ContactDao
import tj.alif.mobi.core.database.dao.CountryCodeDao
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.MiniAppDao
import tj.alif.mobi.core.database.dao.MyHouseDao
import tj.alif.mobi.core.database.dao.PaymentMethodDao
import tj.alif.mobi.core.database.dao.PrayTimeDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.ProvidersDao
import tj.alif.mobi.core.database.dao.StoriesDao
import tj.alif.mobi.core.database.dao.TopPaymentsDao
import tj.alif.mobi.core.database.dao.TopTransfersDao
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao
import tj.alif.mobi.core.database.dao.atto.StationDao
import tj.alif.mobi.core.database.dao.atto.SubwayDao
import tj.alif.mobi.core.database.dao.atto.SubwayFavoriteDao
import tj.alif.mobi.core.database.dao.installment.MerchantCategoryInstallmentDao
import tj.alif.mobi.core.database.dao.installment.MerchantTagsDao
import tj.alif.mobi.core.database.dao.installment.MerchantsDao
import tj.alif.mobi.core.database.dao.notifications.NotificationDao
import tj.alif.mobi.core.database.entity.AppDataEntity
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.config.TokenizationModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.domain.data.superapp.SuperAppRepository

class ConfigRepositoryImpl(
    private val context: Context,
    private val configApi: ConfigApi,
    private val configDao: AppDataDao,
    private val contactDao: ContactDao,
    private val profileDao: ProfileDao,
    private val favoriteDao: FavoriteDao,
    private val storiesDao: StoriesDao,
    private val countryCodesDao: CountryCodeDao,
    private val preferences: SharedPreferences,
    private val prayTimeDao: PrayTimeDao,
    private val myHouseDao: MyHouseDao,
    private val dataStore: DataStore<Preferences>,
    private val uzPaymentMethodDao: UzPaymentMethodDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val categoriesDao: CategoriesDao,
    private val providersDao: ProvidersDao,
    private val cardDao: CardDao,
    private val topPaymentsDao: TopPaymentsDao,
    private val miniAppDao: MiniAppDao,
    private val topTransfersDao: TopTransfersDao,
    private val superAppRepository: SuperAppRepository,
    private val subwayDao: SubwayDao,
    private val stationDao: StationDao,
    private val subwayFavoriteDao: SubwayFavoriteDao,
    private val notificationDao: NotificationDao,
    private val merchantsDao: MerchantsDao,
    private val merchantTagsDao: MerchantTagsDao,
    private val merchantCategoryInstallmentDao: MerchantCategoryInstallmentDao,
) : ConfigRepository {

    private fun setPrayTimesNotification() {
        preferences.prayTimeNotification = listOf("fajr", "sunrise", "zuhr", "asr", "maghrib", "isha").joinToString { item -> "1" }
    }

    /**
     * The hash is written only when an emission is a Success. A failed sync leaves the previous
     * hash in place. The default "123" is the same value that clearCache writes.
     */
    private suspend fun syncMiniApps(miniAppCacheVersion: String = "123") {
        // collect suspends until the mini-app flow completes, so the caller waits for the whole
        // sync.
        superAppRepository.getMiniAppAsync().collect {
            if (it is ResultData.Success) {
                preferences.miniAppsHash = miniAppCacheVersion
            }
        }
    }

    /**
     * The LiveData is returned at once and holds no value until the request finishes.
     */
    override fun accessTokenization(params: JSONObject): LiveData<TokenizationModel> {
        val tokenizationMutableLiveData = MutableLiveData<TokenizationModel>()
        val requestBody = params.toJsonRequestBody()
        // GlobalScope ties this request to no caller lifecycle, so it keeps running after
        // observers are gone.
        GlobalScope.launch {
            // Retrofit's body() is null for a non-2xx response, so observers can receive null.
            // postValue is used because this block runs off the main thread.
            configApi.accessTokenizationAsync(requestBody).await().let { result ->
                tokenizationMutableLiveData.postValue(result.body())
            }
        }
        return tokenizationMutableLiveData
    }

    override suspend fun changeLocation(data: JSONObject): Response<ProfileModel> {
        val requestBody = data.toJsonRequestBody()
        return configApi.updateLocationAsync(requestBody).await()
    }

    /**
     * Dropping the cached models and setting updateAppData forces the next read to go back to the
     * database or network.
     */
    override fun clearAppData() {
        configDao.deleteAppData()
        appDataCache = null
        updateAppData = true
        paymentMethodsCache = null
    }

    override suspend fun clearCache() {
        preferences.isMobiDemoPrompt = false
        preferences.splashTitleName = ""
        preferences.authToken = ""
        preferences.pinCode = ""
        preferences.walletNumber = ""
        preferences.walletId = ""
        preferences.bonusId = ""
        preferences.locationCode = ""
        // The hash goes back to "123" rather than empty, matching the syncMiniApps default.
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
        // Removes every key in the DataStore, not only those named above.
        dataStore.edit { it.clear() }
    }

    override suspend fun deleteAll(isChangeLanguage: Boolean) {
        val dataDirectory = File(context.filesDir, "profileImage")
        val myQr = File(context.filesDir, "myQR")
        // File.delete returns false instead of throwing when the entry is missing or is a
        // non-empty directory. The return values are ignored, so the wipe always goes on.
        dataDirectory.delete()
        myQr.delete()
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
            // -1 is written here, while clearCache leaves the monitoring step as it is.
            preferences.monitoringStep = -1
        }
    }

    override fun deleteProfile() {
        profileDao.deleteProfile()
    }

    /**
     * Runs on IO because the DAO calls block.
     */
    override suspend fun getAppData(countryCode: String): AppDataModel? {
        return withContext(Dispatchers.IO) {
            try {
                var responseAppData: AppDataEntity? = null
                responseAppData = configDao.getAppData()
                // A stored row is wrapped with code 200 and an empty message, and it also
                // refreshes appDataCache.
                if (responseAppData != null) {
                    val appDataModel =
                        AppDataModel(200, "", responseAppData.asExternalModel())
                    appDataCache = appDataModel
                    appDataCache
                } else {
                    // The network is used only when no row is stored. The result of
                    // saveAppDataLocal becomes the return value.
                    val appData = configApi.getAppDataAsync("providers").await()
                    saveAppDataLocal(appData.body())
                }
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Unlike getAppData, this has no catch and no local lookup. Network exceptions reach the
     * caller, and a non-2xx response yields null.
     */
    override suspend fun getAppDataTj(): AppDataModel? {
        return withContext(Dispatchers.IO) {
            configApi.getAppDataAsync(
                "ui,cards,favorites,paymentMethods",
                null,
                Networking.UI_VERSION
            ).await().body()
        }
    }

    override suspend fun getAuthToken(): String {
        return preferences.authToken.toString()
    }

}
