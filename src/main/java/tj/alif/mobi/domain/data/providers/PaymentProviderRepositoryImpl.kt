/*
 * Supplies payment providers and categories as flows, reading a category's children from the local
 * database first and calling the network only when that read returns nothing; the response is
 * stored and the database read again. Payments and searches always go to the network, and search
 * results are mapped into BaseProvider items in memory without being stored. Response codes decide
 * what each flow emits. The two list extensions build each image URL from the payload's base URL,
 * the density from Utils and the item's image name.
 */
package tj.alif.mobi.domain.data.providers

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.CategoriesDao
import tj.alif.mobi.core.database.dao.ProvidersDao
import tj.alif.mobi.core.database.entity.provider.toCategoriesEntity
import tj.alif.mobi.core.database.entity.provider.toProviderEntity
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.PaymentApi
import tj.alif.mobi.core.network.retrofit.ProviderApi

class PaymentProviderRepositoryImpl @Inject constructor(
    private val providerApi: ProviderApi, private val paymentApi: PaymentApi,
    private val providerDao: ProvidersDao, private val categoriesDao: CategoriesDao
) : PaymentProviderRepository {

    override fun getProvider(
        categoryId: Int,
        withServiceName: Boolean
    ): Flow<List<BaseProvider>> = flow {
        // An empty cache read counts as a miss; a non-empty one is emitted and ends the flow, so
        // this method does not refresh entries already stored.
        getCachedProviders(categoryId, withServiceName).also {
            if (it.isNotEmpty()) {
                emit(it)
                return@flow
            }
        }
        val response = providerApi.getCategoriesAsync(categoryId).await()
        // A null body or any code other than 200 emits an empty list, not an error.
        response.body().takeIf { it?.code == 200 }?.also { informer ->
            informer.payload.also { payload ->
                val baseUrl = payload?.baseurl ?: ""
                // Categories and providers are inserted independently, and either may be absent
                // from the payload.
                payload?.categories?.also { categories ->
                    categoriesDao.insertAll(categories.map { it.toCategoriesEntity(baseUrl) })
                }
                payload?.providers?.also { providers ->
                    providerDao.insertAll(
                        providers.map { it.toProviderEntity(baseUrl) }
                    )
                }
            }
            // Emits the re-read cache rather than the payload, so the result is merged and sorted
            // the same way as a cache hit; if nothing stored matches categoryId, the list is
            // empty.
            emit(getCachedProviders(categoryId, withServiceName))
        } ?: emit(emptyList())
    }.flowOn(Dispatchers.IO)

    /**
     * Merges categories and providers under categoryId into one list ordered by index, with
     * withServiceName choosing the provider query. For example, a category with index 2 and a
     * provider with index 1 come out provider first. Equal indexes keep categories ahead, since
     * the sort is stable.
     */
    private suspend fun getCachedProviders(
        categoryId: Int,
        withServiceName : Boolean = false
    ): List<BaseProvider> {
        return mutableListOf<BaseProvider>().apply {
            addAll(categoriesDao.getCategories(categoryId))
            if(!withServiceName) addAll(providerDao.getProviders(categoryId))
            else addAll(providerDao.getProvidersWithServiceName(categoryId))
        }.sortedBy { it.index }
    }

    override fun pay(params: JSONObject): Flow<Resource<PaymentModel>> = flow {
        val response = paymentApi.paymentAsync(params.toJsonRequestBody()).await()
        // 200 and 202 both become Success and 203 becomes SuccessWeb. Any other code, or a null
        // body, becomes Error.
        when (response.body()?.code) {
            200, 202 -> emit(Resource.Success(response.body()!!))
            203 -> emit(Resource.SuccessWeb(response.body()!!))
            else -> {
                // A null body counts as code 0. Codes of 1500 or more become an Error carrying
                // 1500, so 1503 gives Error(message, 1500), while 400 carries only the message.
                if ((response.body()?.code ?: 0) >= 1500)
                    emit(Resource.Error(response.body()?.message.orEmpty(), 1500))
                else emit(Resource.Error(response.body()?.message.orEmpty()))

            }
        }
    }

    override fun searchProvider(searchRequest: String): Flow<ResultData<List<BaseProvider>>> = flow {
        val providers = mutableListOf<BaseProvider>()
        val response = providerApi.searchCategories(CategorySearchRequest(search = searchRequest)).await()
        // A null body or a non-200 code emits an error wrapping the body's message, which may
        // itself be null.
        response.body()
            ?.takeIf { it.code == 200 }
            ?.also { informer ->
                informer.payload.also { payload ->
                    val baseUrl = payload?.baseurl ?: ""
                    // Categories are appended before providers, and the combined list is not
                    // sorted by index.
                    payload?.categories?.toBaseCategory(baseUrl)?.also {
                        providers.addAll(it)
                    }
                    payload?.providers?.toBaseProvider(baseUrl)?.also {
                        providers.addAll(it)
                    }
                }
                emit(ResultData.success<List<BaseProvider>>(providers))
            } ?: emit(ResultData.error(Throwable(response.body()?.message))).also { return@flow }

    }.flowOn(Dispatchers.IO)

}

/**
 * A missing id becomes 0. With baseUrl "b/", density "d" and img "a.png", the image URL is
 * "b/d/a.png".
 */
fun List<CategoriesPayload>.toBaseCategory(baseUrl: String): List<BaseProvider> {
    return map {
        val imageUrl = baseUrl + Utils.getDensity() + "/" + it.img
        BaseProvider(
            id = it.id ?: 0,
            title = it.title.orEmpty(),
            img = imageUrl,
            index = it.index,
            type = it.type.orEmpty(),
            cashBackRate = it.cashBackRate.orEmpty(),
            serviceName = it.serviceName
        )
    }
}


/**
 * Same mapping as toBaseCategory, except that id is copied as is with no default.
 */
fun List<ProvidersPayload>.toBaseProvider(baseUrl: String): List<BaseProvider> {
    return map {
        val imageUrl = baseUrl + Utils.getDensity() + "/" + it.img
        BaseProvider(
            id = it.id,
            title = it.title.orEmpty(),
            img = imageUrl,
            index = it.index,
            type = it.type.orEmpty(),
            cashBackRate = it.cashBackRate.orEmpty(),
            serviceName = it.serviceName
        )
    }
}
