package tj.alif.mobi.domain.data.config

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.transferTooltipFinal
import tj.alif.mobi.core.common.helpers.PreferenceHelper.transferTooltipInitial
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.CountryCodeDao
import tj.alif.mobi.core.database.dao.MainScreenItemDao
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.UIDao
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.transfer.UiSectionsModel
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.ProfileApi

class ConfigRepositoryImpl @Inject constructor(
    private val configApi: ConfigApi,
    private val configDao: AppDataDao,
    private val uiDao: UIDao,
    private val countryCodesDao: CountryCodeDao,
    private val preferences: SharedPreferences,
    private val uiLocalStorage: UILocalStorage,
    private val dataStore: DataStore<Preferences>,
    private val mainScreenItemDao: MainScreenItemDao,
    private val profileApi: ProfileApi,
) : ConfigRepository {
    override suspend fun getTransferFinalTooltipState(): Boolean {
        return preferences.transferTooltipFinal
    }

    override suspend fun getTransferInitialTooltipState(): Boolean {
        return preferences.transferTooltipInitial
    }

    override suspend fun getTransferToCardMethod(): UiTransferCategoryModel? {
        // Assumes at least one transfers section, since first() throws on an empty list; only that
        // first section is searched, and a missing transfer-to-card body gives null.
        return configDao.getAppData()?.asExternalModel()?.ui?.transfers?.first()?.bodies?.firstOrNull {
            it.type == SectionName.transferToTcb.name
        }
    }

    /**
     * Loading is emitted once, then a Success for every database emission; a missing row yields
     * Success(null).
     */
    override fun getUIAppData(): Flow<Resource<UiSectionsModel?>> = flow {
        emit(Resource.Loading())
        configDao.getUiData().collect { appData ->
            emit(Resource.Success(appData?.asExternalModel()?.ui))
        }
    }.flowOn(Dispatchers.IO)

    override fun getUIBackgroundPosition(): Flow<Int> {
        return uiLocalStorage.getUIBackgroundPosition()
    }

    override suspend fun getUIBaseUrl(): String {
        return preferences.uiBaseUrl.toString()
    }

    override suspend fun getUICachedUnixTime(): String? {
        // Reads only the current snapshot of the store; null if this key was never written.
        return dataStore.data.first()[PrefrencesKeys.APP_DATA_UI_HASH]
    }

    /**
     * Empty lists are dropped, so collectors see nothing until the table has rows.
     */
    override fun getUITransferSection(): Flow<List<UiTransferBodiesModel>> {
        return uiDao.getUITransferSection()
            .filter { it.isNotEmpty() }
            .map { sections -> sections.map { it.asExternalModel() } }
            .flowOn(Dispatchers.IO)
    }

    override fun getUserLimits(scope: CoroutineScope): LiveData<TransactionLimitModel> {
        val data: MutableLiveData<TransactionLimitModel> = MutableLiveData()

        // postValue is needed because the value is set off the main thread.
        scope.launch(Dispatchers.IO) {
            val request = configApi.getUserLimitsAsync()
            val response = request.await()

            // Retrofit's body() is null for a non-2xx response, so observers may receive null.
            data.postValue(response.body())
        }

        return data
    }

    override suspend fun getUserLimitsFlow(): TransactionLimitModel? {
        return withContext(Dispatchers.IO) {
            val request = configApi.getUserLimitsAsync()
            val apiResponse = request.await()
            // Null when the response is not successful.
            return@withContext apiResponse.body()
        }
    }

    override suspend fun getWalletNumber(): String {
        return withContext(Dispatchers.IO) {
            // A missing wallet number is returned as an empty string, never null.
            val value = preferences.walletNumber ?: ""
            return@withContext value
        }
    }

    override suspend fun hasUIData(): Boolean {
        return mainScreenItemDao.hasData()
    }

    override suspend fun identification(params: JSONObject): InfoModel? {
        val request: Deferred<Response<InfoModel?>> = profileApi.identificationAsync(
            params.toJsonRequestBody(),
            Networking.getProfileUrlPath("identification")
        )

        val response = request.await()

        // Null when the identification call does not succeed.
        return response.body()
    }

    override fun loadCountries(): LiveData<CountryCodesModel> {
        val countries: MutableLiveData<CountryCodesModel> = MutableLiveData()

        GlobalScope.launch {
            val dbContries = countryCodesDao.getCountryCodes()

            // The network is asked only when the local table is empty.
            if (dbContries.isEmpty()) {
                val request: Deferred<Response<CountryCodesModel>> =
                    configApi.getCountryCodesAsync()

                val response: Response<CountryCodesModel> = request.await()

                // A missing body returns without posting, so observers get no value at all.
                val responseBody = response.body() ?: return@launch

                // The server list is used only when the code is 200 and the payload is present;
                // any other body falls back to the three built-in countries below.
                if (responseBody.code == 200 && responseBody.payload != null) {
                    countries.postValue(responseBody)
                } else {
                    //BACKUP DATA IN CASE SERVER'S ISSUE
                    val model = CountryCodesModel(
                        code = 200,
                        desc = "",
                        payload = arrayListOf(
                            tj.alif.mobi.core.model.config.CountryCodesPayload(
                                countryNames = tj.alif.mobi.core.model.config.CountryNames(
                                    "Таджикистан",
                                    "Tajikistan",
                                    "Tojikiston",
                                    "Точикистон"
                                ),
                                defaultCountryCode = "+992",
                                shortCountryCode = "TJ",
                                countryId = "436",
                                countryPriority = 1,
                                countryMask = "+### ## ### ## ##",
                                countryRegex = "^[0-9]{9}\$"
                            ),
                            tj.alif.mobi.core.model.config.CountryCodesPayload(
                                countryNames = tj.alif.mobi.core.model.config.CountryNames(
                                    nameRu = "Узбекистан",
                                    nameEng = "Uzbekistan",
                                    nameUz = "Uzbekistan",
                                    nameTj = "Узбекистон"
                                ),
                                defaultCountryCode = "+998",
                                shortCountryCode = "UZ",
                                countryId = "434",
                                countryPriority = 2,
                                countryMask = "+### ## ### ## ##",
                                countryRegex = "^[0-9]{9}\$"
                            ),
                            tj.alif.mobi.core.model.config.CountryCodesPayload(
                                countryNames = tj.alif.mobi.core.model.config.CountryNames(
                                    "Россия",
                                    "Russia",
                                    "Rossiya",
                                    "Руссия"
                                ),
                                defaultCountryCode = "+7",
                                shortCountryCode = "RU",
                                countryId = "250",
                                countryPriority = 27,
                                countryMask = "+# ### ### ## ##",
                                countryRegex = "^[0-9]{10}\$"
                            )
                        )
                    )

                    // The fallback is labelled code 200, so observers handle it like a server
                    // success.
                    countries.postValue(model)
                }
            }
        }

        return countries

    }

}
