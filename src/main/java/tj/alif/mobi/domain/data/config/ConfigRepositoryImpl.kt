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

class ConfigRepositoryImpl(
    internal val context: Context,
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

    // Reads false until the HasMessage key has been written to the store.
    private val hasNotification: Flow<Boolean> = dataStore.data.map {
        it[HasMessage] ?: false
    }

    private val set = HashSet<String>()

    // Both clears run on the IO dispatcher: sections first, then actions.
    private suspend fun clearAllUI() {
        withContext(Dispatchers.IO) {
            uiDao.clearSection()
            uiDao.clearActions()
        }
    }

    // Changes the list in place, so each call adds the prefix again. Call it only once per list. A
    // null list does nothing. Example: url "B/" and density "D" turn flag "f.png" into
    // "B/D/f.png".
    internal fun configureTransferCountries(url: String, transferCountries: List<TransferCountry>?) {
        val transferCountriesImage =
            url.plus(Utils.density).plus("/")
        transferCountries?.forEach { transferCountry ->
            transferCountry.flag =
                transferCountriesImage + transferCountry.flag
            transferCountry.options?.forEach { options ->
                options.img = transferCountriesImage + options.img
                options.homeImg = transferCountriesImage + options.homeImg
            }
        }
    }

    // Either value is null when the response has no body. The returned uiBaseUrl is the raw value,
    // without the density segment that saveAppDataLocal appends.
    internal suspend fun getUIAppDataPair(): Pair<UiSectionsModel?, String?> =
        withContext(Dispatchers.IO) {
            val appDataAsyncTask =
                configApi.getAppDataAsync(
                    "categories,providers,cards,favorites,appConfig",
                    uiVersion = Networking.UI_VERSION
                )
            val response = appDataAsyncTask.await()
            val sections = response.body()?.payload?.ui
            val uiBaseUrl = response.body()?.payload?.appConfig?.uiBaseUrl
            Pair(sections, uiBaseUrl)
        }

    // Prefixes image paths with the density-specific base URLs, then caches and stores the payload.
    private fun saveAppDataLocal(appDataModel: AppDataModel?): AppDataModel? {
        // A null model or any code other than 200 is returned untouched, with nothing cached or
        // stored. With 200, a missing payload or appConfig throws.
        if (appDataModel?.code != 200) return appDataModel

        val payload = appDataModel.payload!!
        val appConfig = payload.appConfig!!
        // This must run before the image loops below, because they read the density-suffixed base
        // URLs. Example: "B/" with density "D" becomes "B/D/".
        appConfig.providersBaseUrl = appConfig.providersBaseUrl.plus(Utils.density).plus("/")
        appConfig.uiBaseUrl = appConfig.uiBaseUrl.plus(Utils.density).plus("/")

        // The payload is changed in place, so the caller's model, the cache and the database all
        // see the prefixed paths.
        payload.apply {
            preferences.paymentMethodStyle = ui?.configs?.paymentMethodsStyle
            preferences.savedProviderIds = set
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
            ui?.topUps?.forEach { topUpBody ->
                topUpBody.bodies.forEach { body ->
                    body.img = appConfig.uiBaseUrl + body.img
                }
            }
            cards?.forEach {
                // Cards whose gate is "procard" are stored with an empty account list.
                if (it.gate == "procard") {
                    it.accounts = listOf()
                }
            }
            // sortedBy is stable, so the second sort decides the order and the first only breaks
            // ties. Cards with one of the listed statuses come first, and any other status goes
            // last. Within each group, cards whose disabled is false come before true.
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

            // Only non-empty images get the providers base URL, so empty or missing images stay as
            // they are.
            favorites?.forEach { favoritePayLoad ->
                if (favoritePayLoad.img.isNotNullOrEmpty()) favoritePayLoad.img =
                    appConfig.providersBaseUrl + favoritePayLoad.img
            }
            Utils.favBalanceUpdated = ""

            // The cache gets a new wrapper with code 200 and empty info around this same payload.
            // It is written before the database insert.
            setAppDataCache(
                AppDataModel(
                    code = 200, info = "",
                    payload = this
                )
            )
            configDao.insertAppData(asInternalModel())
        }

        return appDataModel

    }

}
