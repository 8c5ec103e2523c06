package tj.alif.mobi.domain.data.config

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.CountryCodeDao
import tj.alif.mobi.core.localstorage.UILocalStorage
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
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi

class ConfigRepositoryImpl(
    private val configApi: ConfigApi,
    private val uiLocalStorage: UILocalStorage,
    private val preferences: SharedPreferences,
    private val countryCodesDao: CountryCodeDao,
) : ConfigRepository {

    /**
     * The lazy delegate caches only the cold flow; each collection re-reads the preference.
     */
    private val hasNotification by lazy {
        flow {
            emit(PreferenceHelper.getHasNotification(preferences))
        }
    }

    override fun getLimitProfiles(): Flow<Resource<List<LimitProfilesPayload>>> {
        return flow {
            val request = configApi.getLimitProfilesAsync().await().body()
            // Both the body code and the payload are checked; a missing body gives Error with an
            // empty message.
            if (request?.payload != null && request.code == 200)
                emit(Resource.Success(request.payload!!))
            else
                emit(Resource.Error(""))
        }.flowOn(Dispatchers.IO)
    }

    override fun getHasNotification(): Flow<Boolean> {
        return hasNotification
    }

    override fun getCountryCode(): Flow<String> {
        return flow {
            emit(preferences.countryCode.toString().lowercase())
        }
    }

    override suspend fun getCities(params: JSONObject?): Response<CityModel> {
        return configApi.getCitiesListAsync(params.toJsonRequestBody()).await()
    }

    override suspend fun getCommissions(): CommissionModel? {
        val response = configApi.getCommissionsAsync().await()
        val commissionModel = response.body()
        // Only a code 200 body is cached, but the model is returned either way.
        if (commissionModel?.code == 200)
            setCommissionCache(MutableLiveData(commissionModel))
        return commissionModel
    }

    override suspend fun getCurrencies(): CurrencyRatesModel? {
        return configApi.getCurrenciesAsync().await().body()
    }

    override suspend fun getCurrencyRate(
        from: String?,
        to: String?,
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

    override fun getCardAlias(phone: String): Flow<Resource<GetCardAliasModel>> = flow {
        val model = configApi.getCardAlias(phone).await().body()
        // A null body falls through to Error, whose message is then the text "null".
        if (model?.code == 200 && model.payload != null) {
            emit(Resource.Success(model))
        } else if (model?.code == 404)
            emit(Resource.Empty())
        else {
            emit(Resource.Error(model?.message.toString()))
        }
    }

    override fun getCountyId(code: String): Int {
        return countryCodesDao.getCountyId(code)
    }

    /**
     * Lookup order is the local row by id, then the stored code list, then the network. A network
     * result is not written back, so later calls fetch again until the list is stored.
     */
    override suspend fun getCountryName(code: Int): CountryNames? {
        val name = countryCodesDao.getCountyName(code)
        if (name != null) {
            return name
        } else {
            val countryList = countryCodesDao.getCountryCodes()
            // A non-empty stored list ends the search, so a code missing from it returns null
            // without a network call.
            if (countryList.isNotEmpty()) {
                // Codes are kept as strings, so the id is matched by its decimal text, for example
                // 992 matches "992".
                return countryList.firstOrNull { it.code == code.toString() }?.name
            } else {
                val response =
                    configApi.getCountryCodesAsync().await().body() ?: return null
                return response.payload?.firstOrNull { it.code == code.toString() }?.name
            }
        }
    }

    override fun getCurrentUIBackground(): Flow<UIBackgroundResponse?> {
        return uiLocalStorage.getUIBackground()
    }

}
