/*
 * Serves payment providers and categories by combining ProviderApi and PaymentApi calls with a
 * local cache in CategoriesDao and ProvidersDao. Category lookups read the cache first. Only when
 * the cache is empty do they fetch, store entities and read the cache again, so those results
 * always pass through the same filtering and index ordering. Image URLs are built by joining a
 * base URL, the density segment from Utils.getDensity and the image name. Each flow emits exactly
 * one value, and every flow except the banner-URL one is moved to Dispatchers.IO.
 */
package tj.alif.mobi.uz.payment.data.remote.impl

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.ProvidersPayload
import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody.Companion.toRequestBody
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiImagesBaseUrl
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.CategoriesDao
import tj.alif.mobi.core.database.dao.ProvidersDao
import tj.alif.mobi.core.database.entity.provider.toCategoriesEntity
import tj.alif.mobi.core.database.entity.provider.toProviderEntity
import tj.alif.mobi.core.database.entity.provider.toProvidersPayload
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.core.model.provider.OfferProviderModel
import tj.alif.mobi.core.model.provider.ProviderCheckParams
import tj.alif.mobi.core.model.provider.toJson
import tj.alif.mobi.core.network.retrofit.ProviderApi
import tj.alif.mobi.uz.payment.data.model.OfferProviderRequest
import tj.alif.mobi.uz.payment.data.remote.ProviderRepository
import tj.alif.mobi.uz.payment.data.source.PaymentApi

/**
 * Maps each category payload, turning a null id into 0 and null title, type or cashback rate into
 * empty strings. For example, baseUrl "img/", density "hdpi" and img "a.png" give
 * "img/hdpi/a.png".
 */
fun List<CategoriesPayload>.toBaseCategory(baseUrl: String): List<BaseProvider> {
    return map {
        BaseProvider(
            id = it.id ?: 0,
            title = it.title ?: "",
            img = baseUrl + Utils.getDensity() + "/" + it.img,
            index = it.index,
            type = it.type ?: "",
            cashBackRate = it.cashBackRate ?: "",
            serviceName = it.serviceName
        )
    }
}

/**
 * Builds the same mapping and URL as toBaseCategory, but keeps the provider id as it is, with no
 * default.
 */
fun List<ProvidersPayload>.toBaseProvider(baseUrl: String): List<BaseProvider> {
    return map {
        BaseProvider(
            id = it.id,
            title = it.title ?: "",
            img = baseUrl + Utils.getDensity() + "/" + it.img,
            index = it.index,
            type = it.type ?: "",
            cashBackRate = it.cashBackRate ?: "",
            serviceName = it.serviceName
        )
    }
}

class ProviderRepositoryImpl @Inject constructor(private val providerApi: ProviderApi,
                             private val paymentApi: PaymentApi,
                             private val providerDao: ProvidersDao,
                             private val categoriesDao: CategoriesDao,
                             private val sharedPreferences: SharedPreferences) :
    ProviderRepository {
    override fun checkProvider(params: ProviderCheckParams): Flow<ResultData<ProviderCheckModel>> {
        return flow {
            // Serializes the params to JSON and sends them as the raw request body of
            // checkAccountAsync.
            val data = params.toJson().toRequestBody()
            val response = paymentApi.checkAccountAsync(data).await()
            // Counts any body as success without checking a code field. The return skips the
            // trailing error emission.
            response.body()?.let {
                emit(ResultData.success(it))
                return@flow
            }
            emit(ResultData.error(Throwable("")))

        }.flowOn(Dispatchers.IO)
    }

    override fun getProvider(categoryId: Int, withServiceName: Boolean): Flow<List<BaseProvider>> = flow {
        // No network call is made while the cache yields any entry for this category and filter.
        val cacheProviders = getCachedProviders(categoryId, withServiceName)
        if (cacheProviders.isNotEmpty()) {
            emit(cacheProviders)
            return@flow
        }
        val response = providerApi.getCategoriesAsync(categoryId).await().body()
        // A missing body or a non-200 code produces an empty list rather than an error, so callers
        // cannot tell it apart from an empty category.
        if (response == null || response.code != 200) {
            emit(emptyList())
            return@flow
        }
        // Passes the base URL into the entity mappers, falling back to an empty string when the
        // payload has none.
        val baseUrl = response.payload?.baseurl ?: ""
        response.payload?.categories?.let { categories ->
            categoriesDao.insertAll(categories.map {
                it.toCategoriesEntity(baseUrl)
            })
        }
        response.payload?.providers?.let { providers ->
            providerDao.insertAll(providers.map {
                it.toProviderEntity(baseUrl)
            })
        }
        // Re-reads the cache after inserting so fresh data gets the same filtering and ordering as
        // cached data. If nothing inserted matches, an empty list is emitted.
        emit(getCachedProviders(categoryId, withServiceName))
    }.flowOn(Dispatchers.IO)

    override fun getProviderBannerUlr(): Flow<String> = flow {
        // Emits an empty string when no images base URL is stored.
        emit(sharedPreferences.uiImagesBaseUrl ?: "")
    }

    override fun getProviderById(id: Int): Flow<ResultData<ProvidersPayload>> = flow {
        // A cached provider is returned as is, and the network is only asked when the DAO returns
        // null.
        providerDao.getProviderById(id)?.let {
            emit(ResultData.success(it.toProvidersPayload()))
            return@flow
        }
        val response = providerApi.getProvidersByIdAsync(id.toString()).await()
        val payload = response.body()
        if (payload != null && payload.code == 200) {
            payload.payload?.provider?.let { provider ->
                val providerWithUrl = provider.copy(img = payload.payload?.imgBaseUrl + Utils.getDensity() + "/" + provider.img)
                emit(ResultData.success(providerWithUrl))
                return@flow
            }
        }
        // Reached on a missing body, a non-200 code or a missing provider. The message is null
        // when there is no body.
        emit(ResultData.error(Throwable(payload?.message)))
    }.flowOn(Dispatchers.IO)

    override fun offerProvider(name: String): Flow<ResultData<OfferProviderModel>> = flow {
        val response = paymentApi.offerProvider(OfferProviderRequest(name)).await().body()
        // Success needs both a body and code 200. On failure a missing message becomes an empty
        // string.
        if (response != null && response.code == 200) {
            emit(ResultData.success(response))
            return@flow
        }
        emit(ResultData.error(Throwable(response?.message ?: "")))
    }.flowOn(Dispatchers.IO)

    /**
     * Search results list all categories before providers, with no sorting by index, unlike the
     * cached lookups.
     */
    override fun searchProvider(searchRequest: String): Flow<ResultData<List<BaseProvider>>> = flow<ResultData<List<BaseProvider>>> {
        val response = providerApi.searchCategories(CategorySearchRequest(search = searchRequest)).await().body()
        if (response == null || response.code != 200) {
            emit(ResultData.error(Throwable(response?.message)))
            return@flow
        }
        val searchResult = arrayListOf<BaseProvider>()
        val baseUrl = response.payload?.baseurl ?: ""
        response.payload?.categories?.let { categories ->
            categories.toBaseCategory(baseUrl)?.let { searchResult.addAll(it) }
        }
        response.payload?.providers?.let { provider ->
            provider.toBaseProvider(baseUrl)?.let { searchResult.addAll(it) }
        }
        emit(ResultData.success(searchResult))
    }.flowOn(Dispatchers.IO)


    // Categories and providers of the category from the local cache, ordered by index
    private suspend fun getCachedProviders(categoryId: Int, withServiceName: Boolean = false): List<BaseProvider> {
        val list = arrayListOf<BaseProvider>()
        val categories = categoriesDao.getCategories(categoryId)
        list.addAll(categories)
        // Categories are always included, and the flag only chooses which provider query runs.
        if (!withServiceName) {
            list.addAll(providerDao.getProviders(categoryId))
        } else {
            list.addAll(providerDao.getProvidersWithServiceName(categoryId))
        }
        // sortedBy is stable, so on equal index values the categories stay ahead of the providers.
        return list.sortedBy { it.index }
    }
}
