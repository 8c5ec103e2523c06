/*
 * Fetches, caches and clears the app's remote configuration and related reference data, and passes
 * most other config endpoints straight through to ConfigApi. App data moves through three layers:
 * the file-level appDataCache in memory, ConfigDao on disk, and the network. saveAppDataLocal
 * rewrites relative image URLs before a fetched answer is stored and cached. syncConfig and
 * syncCards invalidate those layers by clearing the cache or database rows, so the next getAppData
 * reloads. Methods that return LiveData start a GlobalScope coroutine and post the response body
 * later, while suspend methods await the call and return the body directly.
 */
package tj.alif.mobi.repositories.config

import androidx.lifecycle.LiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tj.alif.mobi.database.ConfigDao
import tj.alif.mobi.repositories.card.CardPayload
import tj.alif.mobi.repositories.home.AppDataModel
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.appdataHash
import tj.alif.mobi.common.PreferenceHelper.authToken
import tj.alif.mobi.common.PreferenceHelper.configHash
import tj.alif.mobi.common.PreferenceHelper.isEnabledNewFriendPush
import tj.alif.mobi.common.PreferenceHelper.isEnabledPush
import tj.alif.mobi.common.PreferenceHelper.isFirebaseTokenSent
import tj.alif.mobi.common.PreferenceHelper.remoteIdentBaseUrl
import tj.alif.mobi.common.PreferenceHelper.storiesBaseUrl
import tj.alif.mobi.common.PreferenceHelper.storiesHash
import tj.alif.mobi.common.PreferenceHelper.walletNumber
import tj.alif.mobi.database.ContactDao
import tj.alif.mobi.database.CountryCodeDao
import tj.alif.mobi.database.FavoriteDao
import tj.alif.mobi.database.ProfileDao
import tj.alif.mobi.helpers.enums.SectionName
import tj.alif.mobi.networking.CommonResponse
import tj.alif.mobi.repositories.auth.AuthApi
import tj.alif.mobi.repositories.auth.AuthModel
import tj.alif.mobi.repositories.chat.AutenticateRequestData
import tj.alif.mobi.repositories.chat.ChatApi
import tj.alif.mobi.repositories.chat.User
import tj.alif.mobi.repositories.chat.UserType
import tj.alif.mobi.repositories.history.historyCache
import tj.alif.mobi.repositories.home.IProviders
import tj.alif.mobi.repositories.payment.paymentMethodsCache
import tj.alif.mobi.repositories.profile.balanceCache
import tj.alif.mobi.repositories.stories.StoriesRepository
import tj.alif.mobi.repositories.transfer.UiTransferCategoryModel
import tj.alif.mobi.salom.salomData
import tj.alif.mobi.utils.Utils

/**
 * Process-wide copy of the last app data accepted with code 200. Null means getAppData must
 * consult the database or the network, and several functions here reset it to force that reload.
 */
var appDataCache: AppDataModel? = null

/**
 * Set only after a code 200 commissions answer. While it is non-null, getCommissions returns its
 * value instead of calling the network.
 */
var commissionCache: LiveData<CommissionModel>? = null

/**
 * Dispatches a local app-data update by type. Only "cards" with a CardPayload value does anything;
 * any other type, or a value of another class, is ignored.
 */
fun <T> syncAppData(configDAO: ConfigDao, type: String, target: Any? = null, value: T) {
    when (type) {
        "cards" -> if (value is CardPayload) syncCards(configDAO, value)
    }
}

/**
 * Runs on the IO dispatcher and returns before the write finishes. The card list is copied,
 * patched and assigned back, so the stored row is rewritten with the new card. With no matching
 * id, the row is written back unchanged.
 */
fun syncCards(configDAO: ConfigDao, value: CardPayload) {
    GlobalScope.launch(Dispatchers.IO) {
        val appData = configDAO.getAppData()
        appData?.let {
            it.cards?.let { cards ->
                val listOfCards = cards.toMutableList()
                // Example: stored ids [a, b, c] and value.id b give index 1, so only the second
                // entry is swapped. An unknown id gives -1 and leaves the list as it was.
                val index = listOfCards.indexOfFirst { card -> card.id == value.id }
                if (index != -1) {
                    listOfCards[index] = value
                    it.cards = listOfCards
                }
            }
        }
        configDAO.insertAppData(appData)
        // Clearing the memory copy makes the next getAppData read the updated row from ConfigDao,
        // so it does not serve the stale in-memory card list.
        appDataCache = null
    }
}

class ConfigRepository @Inject constructor(
    private val configApi: ConfigApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val configDao: ConfigDao,
    private val contactDao: ContactDao,
    private val profileDao: ProfileDao,
    private val favoriteDao: FavoriteDao,
    private val storiesRepository: StoriesRepository,
    private val countryCodesDao: CountryCodeDao,
    private val defaultPrefs: SharedPreferences,
) {

    /**
     * Post-processes a freshly fetched app data answer in place. Only when code is 200 is the
     * answer stored in ConfigDao and appDataCache; any other answer is returned untouched and not
     * cached. The base URLs are extended by appending, so this must run once per fetched payload:
     * on an object that was already processed, it would append the density segment a second time.
     */
    private fun saveAppDataLocal(appData: AppDataModel?): AppDataModel? {
        val context =
            AlifMobiApplication.applicationContext()
        val prefs =
            PreferenceHelper.defaultPreference(context)
        if (appData != null && appData.code == 200) {
            appData.payload.apply {
                appConfig.providersBaseUrl += Utils.getDensity() + "/"
                appConfig.uiBaseUrl += Utils.getDensity() + "/"
                categories?.forEach {
                    createProviderFullIconUrl(appConfig.providersBaseUrl, it)
                }
                // Transfer bodies, more-screen footers and top-up bodies all get the ui base URL
                // in front of their img. Null sections are skipped, except topUp.bodies, which is
                // read without a null check.
                ui?.transfers?.forEach { it.bodies?.forEach { body -> body.img = appConfig.uiBaseUrl + body.img } }
                ui?.more?.forEach { it.footers?.forEach { footer -> footer.img = appConfig.uiBaseUrl + footer.img } }
                ui?.topUps?.forEach { topUp -> topUp.bodies.forEach { body -> body.img = appConfig.uiBaseUrl + body.img } }
                // Cards from the "procard" gate lose their account list before the cards are
                // re-sorted. Categories with null providers are then dropped, so later lookups can
                // rely on providers being present.
                cards?.forEach { card -> if (card.gate == "procard") card.accounts = listOf() }
                cards = cards?.sortedWith(CardSortComparator())
                categories = categories?.filter { it.providers != null }
                // Once any payment favorite with a null or empty img exists, every favorite's img
                // is replaced by the image of the provider whose id equals its serviceId. All
                // categories are scanned, so when several hold that provider the last non-empty
                // image wins. Favorites with no matching provider keep their img.
                favorites?.forEach { favorite ->
                    val favoritePush = favorites?.firstOrNull { it.operationType == "payment" && it.img.isNullOrEmpty() }
                    if (favoritePush != null) {
                        categories?.forEach {
                            val imgUrl = it.providers?.firstOrNull { provider ->
                                provider.id == favorite.serviceId
                            }?.img ?: ""
                            if (imgUrl.isNotEmpty()) favorite.img = imgUrl
                        }
                    }
                }
            }
            // The stories base URL is stored with the density segment added, while the remote
            // ident base URL is stored exactly as received.
            prefs.storiesBaseUrl = appData.payload.appConfig.storiesBaseUrl + Utils.getDensity() + "/"

            prefs.remoteIdentBaseUrl = appData.payload.appConfig.remoteIdentBaseUrl
            configDao.insertAppData(appData.payload) //записать appdata
            appDataCache = appData
        }
        return appData
    }

    /**
     * The request body is the string form of params. The returned LiveData receives the
     * tokenization answer, or null when the response has no body.
     */
    fun accessTokenization(params: JSONObject): LiveData<TokenizationModel> {
        val tokenLiveData = MutableLiveData<TokenizationModel>()
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "$params")
        GlobalScope.launch {
            val tokenizationResponse: TokenizationModel? = configApi
                .accessTokenizationAsync(body)
                .await()
                .body()
            tokenLiveData.postValue(tokenizationResponse)

        }
        return tokenLiveData
    }

    suspend fun changeLocation(bodyObject: JSONObject?) = configApi.updateLocationAsync(
        RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            "$bodyObject"
        )
    ).await()

    /**
     * Registers a chat public user keyed by the wallet number with its plus sign removed ("+123"
     * becomes "123"). It then authenticates as that user with an empty second field and saves the
     * Firebase token, using the returned token as a Bearer header. Each step runs only if the
     * previous response was successful. A null wallet number or username turns into the text
     * "null" through toString.
     */
    private fun connectChat(firebaseToken: String) {
        val publicUser = User(
            email = defaultPrefs.walletNumber?.replace("+", "", false)
                .toString(),
            type = UserType(pid = "public-user")
        )
        GlobalScope.launch {
            val response = chatApi.createNewPublicUser(publicUser).await()
            if (!response.isSuccessful) return@launch
            val username = response.body()?.payload?.username.toString()
            val responseFB = chatApi.authenticate(
                AutenticateRequestData(
                    username,
                    ""
                )
            ).await()
            if (responseFB.isSuccessful) {
                val authPayload = responseFB.body()?.payload
                chatApi.saveFireBaseToken(firebaseToken, "Bearer ${authPayload?.token}")
            }
        }
    }

    /**
     * Prefixes the image path of a category, and recursively of every nested provider at any
     * depth, with the same base URL. Example: base B, category img c.png and child img p.png give
     * B + c.png and B + p.png.
     */
    private fun createProviderFullIconUrl(imgUrl: String, category: IProviders) {
        category.img = imgUrl + category.img
        if (!category.providers.isNullOrEmpty()) {
            category.providers!!.forEach { createProviderFullIconUrl(imgUrl, it) }
        }
    }

    /**
     * Removes only the stored app data and the payment-methods and app-data memory caches, so the
     * next getAppData fetches from the network. Profile, favorites and the other tables stay.
     */
    fun clearAppData() {
        configDao.deleteAppData()
        paymentMethodsCache = null
        appDataCache = null
    }

    /**
     * Wipes everything tied to the signed-in user: the saved profile image and QR files, the app
     * data, profile, providers, favorites, contacts and stories, and all in-memory caches. The
     * myQR file name matches the one getMyQR reads, so a later call downloads a fresh QR image.
     */
    fun deleteAll() {
        val context = AlifMobiApplication.instance!!
        val filePathList = listOf(
            File(context.filesDir, "profileImage"),
            File(context.filesDir, "myQR")
        )
        filePathList.forEach { it.delete() }

        configDao.deleteAppData()
        profileDao.deleteProfile()
        configDao.deleteProviders()
        favoriteDao.deleteFavorites()
        commissionCache = null
        balanceCache = null
        historyCache = null
        paymentMethodsCache = null
        appDataCache = null
        salomData = null

        contactDao.deleteContacts()
        storiesRepository.deleteAllStories()
    }

    fun deleteProfile() = profileDao.deleteProfile()   // TODO добавить асинхр

    /**
     * Returns app data from the first layer that has it: the memory cache, then the database row,
     * then the network. A database row without categories counts as missing. After a network fetch
     * the result is read back from appDataCache, so a non-200 or empty response yields null.
     */
    suspend fun getAppData(authToken: String?): AppDataModel? {
        if (appDataCache != null) {
            return appDataCache
        } else {
            val appData = configDao.getAppData()
            if (appData != null && !appData.categories.isNullOrEmpty()) {
                appDataCache = AppDataModel(200, "", appData)
            } else {
                // An empty section string is passed here, whereas syncConfig names its sections
                // explicitly.
                val response = configApi.getAppDataAsync("").await()
                val appDataModel = response.body()
                saveAppDataLocal(appDataModel)
            }

            return appDataCache
        }
    }


    suspend fun getCities(bodyObject: JSONObject?) = configApi.getCitiesListAsync(
        RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            "$bodyObject"
        )
    ).await()

    /**
     * Serves commissions from commissionCache when it is set. Otherwise it fetches them and caches
     * only a code 200 answer. Any other answer, or null, is still returned, but it is not cached,
     * so the next call asks again.
     */
    suspend fun getCommissions(): CommissionModel? {
        return if (commissionCache != null) {
            commissionCache?.value
        } else {
            val response = configApi.getCommissionsAsync().await()
            val commissionModel: CommissionModel? = response.body()
            if (response.body()?.code == 200) {
                commissionCache = MutableLiveData<CommissionModel>(commissionModel)
            }
            commissionModel
        }
    }

    suspend fun getCountries(): CountriesModel? = configApi.getCountriesAsync().await().body()


    /**
     * Resolves country names for a numeric code by comparing against its string form, so 7 matches
     * "7". It tries the single-row DAO lookup first, then the full stored list. Only when that
     * list is empty does it ask the network, and the network list is searched but not stored.
     */
    suspend fun getCountryName(code: Int): CountryNames? {
        var kyString = countryCodesDao.getCountyName(code)
        if (kyString == null) {
            var country = countryCodesDao.getCountryCodes()
            if (country.isNotEmpty()) {
                kyString =
                    country.find { item -> item.code == code.toString() }?.name
            } else {
                val body: CountryCodesModel? = configApi.getCountryCodesAsync().await().body()
                kyString = body?.payload?.find { item -> item.code == code.toString() }?.name
            }
        }
        return kyString

    }

    fun getCountyId(code: String) = countryCodesDao.getCountyId(code)

    suspend fun getCurrencies(): CurrencyRatesModel? = configApi.getCurrenciesAsync().await().body()


    suspend fun getCurrencyRate(from: String, to: String) =
        configApi.getCurrencyRateAsync(from, to).await().body()

    suspend fun getFAQ(lang: String, useCache: Boolean, type: String) =
        configApi.getFaqAsync(lang, type).await().body()


    suspend fun getLimits() = configApi.getLimitsAsync().await().body()

    /**
     * Never returns null: a missing body becomes a code 500 model with an empty payload, so
     * callers can branch on code alone.
     */
    suspend fun getMerchantLocations(bodyObject: JSONObject?): MerchantLocationModel {
        val response = configApi.getMerchantLocationsAsync(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "$bodyObject"
            )
        ).await()
        val locationsModel: MerchantLocationModel? = response.body()
        return locationsModel ?: MerchantLocationModel(
            code = 500,
            message = "Ошибка",
            payload = listOf()
        )
    }


    /**
     * A logo already saved under path in filesDir is decoded synchronously on the calling thread
     * and posted. Otherwise the download runs in the background and fills the LiveData later, or
     * never if it fails.
     */
    fun getMerchantLogo(path: String): LiveData<Bitmap> {
        val liveData = MutableLiveData<Bitmap>()
        val context = AlifMobiApplication.instance!!
        val file = File(context.filesDir, path)
        if (file.exists() && file.isFile) {
            val bitmap = BitmapFactory.decodeByteArray(file.readBytes(), 0, file.readBytes().size)
            liveData.postValue(bitmap)
        } else {
            GlobalScope.launch {
                loadMerchantLogo(this@ConfigRepository, path, liveData)
            }
        }
        return liveData
    }

    /**
     * Uses the same non-null fallback as getMerchantLocations, a code 500 model with an empty
     * list.
     */
    suspend fun getMerchantsCategory(bodyObject: JSONObject?): MerchantCategoryModel {
        val response = configApi.getMerchantsCategoryAsync(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "$bodyObject"
            )
        ).await()
        val merchantCategoryModel: MerchantCategoryModel? = response.body()
        return merchantCategoryModel
            ?: MerchantCategoryModel(code = 500, message = "Ошибка", payload = listOf())
    }


    /**
     * When the myQR file exists, this calls AlifAlert.showProgressDialog(false) and posts the
     * decoded image; that call happens only on this cached path. Otherwise the image is loaded in
     * the background, and failedCallBack is handed to that load.
     */
    fun getMyQR(failedCallBack: () -> Unit): LiveData<Bitmap> {
        val liveData = MutableLiveData<Bitmap>()
        val context = AlifMobiApplication.instance!!
        val file = File(context.filesDir, "myQR")
        if (file.exists()) {
            AlifAlert.showProgressDialog(false)
            liveData.postValue(
                BitmapFactory.decodeByteArray(
                    file.readBytes(),
                    0,
                    file.readBytes().size
                )
            )
        } else {
            GlobalScope.launch {
                loadMyQR(this@ConfigRepository, failedCallBack, "myQR", liveData)
            }
        }
        return liveData
    }

    suspend fun getNews(bodyObject: JSONObject?): NewsModel? {
        val response = configApi.getNewsAsync(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "$bodyObject"
            )
        ).await()
        return response.body()
    }

    fun getPromoCode(): LiveData<GetPromoCodeModel> {
        val liveData = MutableLiveData<GetPromoCodeModel>()
        GlobalScope.launch {
            val response = configApi.getPromoCodeAsync().await()
            liveData.postValue(response.body())
        }
        return liveData
    }


    /**
     * With appDataCache set, every category is searched for a provider with the numeric id, and
     * one ProviderModel is posted per match. If nothing matches, nothing is posted and the network
     * is not asked. Only without a cache is the server queried. id must parse as an Int, or toInt
     * throws NumberFormatException.
     */
    fun getProviderById(id: String): LiveData<ProviderModel> {
        val liveData = MutableLiveData<ProviderModel>()

        val appDataProgiders = appDataCache?.payload

        if (appDataCache != null) {
            appDataProgiders?.categories?.forEach {
                val provider = it.findProviderByID(id.toInt())
                if (provider != null) {
                    liveData.postValue(ProviderModel(200, "", ProviderPayloadModel(provider)))
                }
            }
        } else
            GlobalScope.launch {
                val response = configApi.getProvidersByIdAsync(id).await()
                liveData.postValue(response.body())
            }

        return liveData
    }

    /**
     * Uses the same non-null code 500 fallback as the other location lookups.
     */
    suspend fun getTerminalsLocation(bodyObject: JSONObject?): TerminalsLocationModel {
        val response = configApi.getTerminalsLocationsAsync(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "$bodyObject"
            )
        ).await()
        val locationsModel: TerminalsLocationModel? = response.body()
        return locationsModel
            ?: TerminalsLocationModel(code = 500, message = "Ошибка", payload = listOf())
    }

    /**
     * Reads the stored app data directly, bypassing appDataCache. It looks in the first transfer
     * group for the body whose type equals the name of SectionName.transferToTcb. first() throws
     * NoSuchElementException when transfers is present but empty.
     */
    suspend fun getTransferToCardMethod(): UiTransferCategoryModel? {

        val body = configDao.getAppData()
        return body?.ui?.transfers?.first()?.bodies?.find { it.type == SectionName.transferToTcb.name }

    }

    fun getUserLimits(): LiveData<TransactionLimitModel> {
        val liveData = MutableLiveData<TransactionLimitModel>()
        GlobalScope.launch {
            val response = configApi.getUserLimitsAsync().await()
            liveData.postValue(response.body())
        }
        return liveData
    }

    /**
     * Serves country codes from the database when any are stored. Otherwise a code 200 answer is
     * posted and then stored. Any other code posts a built-in list of three countries marked 200,
     * which is not stored, so the next call asks the server again. A missing body posts nothing.
     */
    fun loadCountries(): LiveData<CountryCodesModel> {
        val liveData = MutableLiveData<CountryCodesModel>()
        GlobalScope.launch {
            val countries = countryCodesDao.getCountryCodes()
            if (countries.isNotEmpty()) {
                liveData.postValue(CountryCodesModel(200, "", countries))
            } else {
                val response = configApi.getCountryCodesAsync().await()
                val countryCodesResponse = response.body()
                if (countryCodesResponse != null) {
                    if (countryCodesResponse.code == 200) {
                        liveData.postValue(countryCodesResponse)
                        countryCodesDao.insertCountryCodes(countryCodesResponse.payload)
                    } else {

                        liveData.postValue(
                            CountryCodesModel(
                                200, "",
                                arrayListOf(
                                    CountryCodesPayload(
                                        1,
                                        CountryNames(
                                            "Таджикистан",
                                            "Tajikistan",
                                            "Tojikiston",
                                            "Точикистон"
                                        ),
                                        "+992",
                                        "TJ",
                                        "436",
                                        1,
                                        "+### #########"
                                    ),
                                    CountryCodesPayload(
                                        2,
                                        CountryNames(
                                            "Узбекистан",
                                            "Uzbekistan",
                                            "Uzbekistan",
                                            "Узбекистон"
                                        ),
                                        "+998",
                                        "UZ",
                                        "434",
                                        2,
                                        "+### #########"
                                    ),
                                    CountryCodesPayload(
                                        3,
                                        CountryNames(
                                            "Россия",
                                            "Russia",
                                            "Rossiya",
                                            "Руссия"
                                        ),
                                        "+7",
                                        "RU",
                                        "250",
                                        27,
                                        "+# ##########"
                                    ),
                                )
                            )
                        )
                    }
                }
            }
        }

        return liveData
    }

    /**
     * Parses the bundled mcc_mnc_list.json asset synchronously and sets the value directly, so it
     * must be called on the main thread. Only IOException is caught; other parsing exceptions
     * propagate to the caller.
     */
    fun loadMccMncCountries(): LiveData<List<CountryMccMncModel>> {
        val liveData = MutableLiveData<List<CountryMccMncModel>>()
        val context = AlifMobiApplication.instance!!
        val `is` = context.assets.open("mcc_mnc_list.json")
        `is`.bufferedReader().use {
            val json = it.readText()
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter<List<CountryMccMncModel>>(
                Types.newParameterizedType(
                    List::class.java,
                    CountryMccMncModel::class.java
                )
            )
            try {
                liveData.value = adapter.fromJson(json)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return liveData
    }

    /**
     * The answer body, or null, is posted once the request completes; the returned LiveData stays
     * empty until then.
     */
    fun saveConfig(params: JSONObject): LiveData<SettingsModel> {
        val liveData = MutableLiveData<SettingsModel>()
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            "$params"
        )
        GlobalScope.launch {
            val response = configApi.saveConfigAsync(body).await()
            liveData.postValue(response.body())
        }
        return liveData

    }

    /**
     * Sends the Firebase token at most once until isFirebaseTokenSent is cleared, and forceUpdate
     * clears it first to resend. The flag is set before the request, so a second call made
     * meanwhile does not resend. It is reset if the save request throws, so the next call retries.
     * With an empty auth token the flag is cleared, so the token goes out after sign-in.
     */
    fun saveNotification(token: String, forceUpdate: Boolean = false) {
        val emptyJsonBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            "{}"
        )
        if (forceUpdate) with(PreferenceHelper) { defaultPrefs.isFirebaseTokenSent = false }
        if (defaultPrefs.authToken != "" && defaultPrefs.isFirebaseTokenSent == false
        ) {
            GlobalScope.launch {
                defaultPrefs.isFirebaseTokenSent = true
                try {
                    configApi.saveNotificationAsync(emptyJsonBody, token).await()
                    connectChat(token)
                } catch (e: Exception) {
                    defaultPrefs.isFirebaseTokenSent = false
                }
            }
        } else if (defaultPrefs.authToken == "") with(PreferenceHelper) { defaultPrefs.isFirebaseTokenSent = false }
    }


    fun sendFirstOpenIdentification(params: JSONObject): LiveData<CommonResponse> {
        val liveData = MutableLiveData<CommonResponse>()
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            "$params"
        )

        return liveData.apply {
            GlobalScope.launch {
                val response = configApi.sendFirstOpenIdentificationAsync(body).await()
                postValue(response.body())
            }
        }
    }

    fun signOut(): LiveData<AuthModel> {
        val liveData = MutableLiveData<AuthModel>()
        GlobalScope.launch {
            val response = authApi.signOutAsync().await()
            liveData.postValue(response.body())
        }
        return liveData
    }


    /**
     * Starts two independent background checks and returns without waiting for either. The first
     * compares the stored config hash with the server's. When the hash changed, it saves the new
     * hash and push switches and drops the stored profile and providers. The second compares the
     * app data cache versions with the stored hashes.
     */
    suspend fun syncConfig() {

        GlobalScope.launch {
            // Returning here ends only this coroutine: with no stored hash or no body, the second
            // check still runs.
            val hash = defaultPrefs.configHash ?: return@launch
            val response = configApi.syncConfigAsync(hash).await().body() ?: return@launch

            if (response.code == 200) {
                if (response.payload.configHash != defaultPrefs.configHash) {
                    defaultPrefs.configHash = response.payload.configHash
                    defaultPrefs.isEnabledPush = response.payload.pushEnabled
                    defaultPrefs.isEnabledNewFriendPush = response.payload.pushFromFriend
                    profileDao.deleteProfile()
                    configDao.deleteProviders()
                }
            }
        }

        GlobalScope.launch {
            try {
                val response =
                    configApi.getAppDataAsync("ui,providers,cards,favorites,appConfig").await()
                response.body()?.let {
                    if (it.code == 200) {
                        // A changed provider version stores the new version and the server's
                        // Firebase flag, then calls clearAppData. The fetched payload itself is
                        // not saved, so the next getAppData refetches it and processes it through
                        // saveAppDataLocal. A false flag makes the next saveNotification send the
                        // token again.
                        if (it.payload.appDataCacheVersions.provider != defaultPrefs.appdataHash
                        ) {
                            defaultPrefs.appdataHash = it.payload.appDataCacheVersions.provider
                            defaultPrefs.isFirebaseTokenSent = it.payload.appConfig.hasFirebaseToken
                            clearAppData()
                        }
                    }
                }

                response.body()?.let {
                    if (it.code == 200) {
                        // A changed story version triggers a stories sync on its own. Both checks
                        // read the same response, and any exception, network errors included, ends
                        // the check silently.
                        if (it.payload.appDataCacheVersions.story != defaultPrefs.storiesHash
                        ) {
                            defaultPrefs.storiesHash = it.payload.appDataCacheVersions.story
                            storiesRepository.syncStories()
                        }
                    }
                }
            } catch (e: Exception) {
                // sync failures are ignored
            }
        }
    }

    fun versionHistory(): LiveData<VersionHistoryModel> {
        val liveData = MutableLiveData<VersionHistoryModel>()
        GlobalScope.launch {
            val response =
                configApi.versionHistoryAsync().await()
            liveData.postValue(response.body())
        }
        return liveData
    }
}
