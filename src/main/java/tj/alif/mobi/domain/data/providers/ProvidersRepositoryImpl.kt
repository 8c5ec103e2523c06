/*
 * Implements ProviderRepository by passing each call to a Retrofit API or a DAO, and holds no
 * state of its own. Network methods await a deferred call and return its Response, or just the
 * body for offerProviders. Cache methods pass straight through to CategoriesDao, ProvidersDao or
 * TopPaymentsDao. Only searchCategories switches dispatcher. Every other call runs in the caller's
 * context, and the DAO calls occupy the calling thread until they return.
 */
package tj.alif.mobi.domain.data.providers

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Response

import tj.alif.mobi.core.database.dao.CategoriesDao
import tj.alif.mobi.core.database.dao.ProvidersDao
import tj.alif.mobi.core.database.dao.TopPaymentsDao
import tj.alif.mobi.core.database.entity.TopPaymentsEntity
import tj.alif.mobi.core.database.entity.provider.CategoriesEntity
import tj.alif.mobi.core.database.entity.provider.ProviderEntity
import tj.alif.mobi.core.model.payment.TopPaymentsModel
import tj.alif.mobi.core.model.provider.CategoryModel
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.core.model.provider.OfferProviderModel
import tj.alif.mobi.core.model.provider.ProviderModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.PaymentApi
import tj.alif.mobi.core.network.retrofit.ProviderApi

/**
 * Top payments are fetched through PaymentApi but cached in TopPaymentsDao, so both are injected
 * next to the provider API and provider DAOs.
 */
internal class ProvidersRepositoryImpl @Inject constructor(
    private val providerApi: ProviderApi,
    private val categoriesDao: CategoriesDao,
    private val providersDao: ProvidersDao,
    private val paymentApi: PaymentApi,
    private val topPaymentsDao: TopPaymentsDao
) : ProviderRepository {
    override suspend fun getCategoriesAsync(parent: Int): Response<CategoryModel> {
        return providerApi.getCategoriesAsync(parent).await()
    }

    override suspend fun getProvidersByIdAsync(path: Int): Response<ProviderModel> {
        // The API takes the id as a string path value, so 42 is sent as "42".
        return providerApi.getProvidersByIdAsync(path.toString()).await()
    }

    override suspend fun offerProviders(body: JSONObject): OfferProviderModel? {
        // Only body() is read, and it is null for a non-2xx status, so the caller loses the status
        // code and error body.
        val response = providerApi.offerProvider(body.toJsonRequestBody()).await()
        return response.body()
    }

    override suspend fun getTopPaymentsAsync(body: JSONObject): Response<TopPaymentsModel> {
        // Returns the whole Response so the caller can check the status code itself.
        return paymentApi.getTopPayments(body.toJsonRequestBody()).await()
    }

    override fun insertCategoriesList(categoriesEntity: List<CategoriesEntity>) {
        categoriesDao.insertAll(categoriesEntity)
    }

    override fun getCachedCategoriesByParentId(parent: Int): List<CategoriesEntity> {
        return categoriesDao.getCategoryByParentId(parent)
    }

    override fun getCachedCategoryById(categoryId: Int): CategoriesEntity {
        // Passes the DAO result straight through under the non-null return type.
        return categoriesDao.getCategoryById(categoryId)
    }

    override fun clearCachedCategories() {
        categoriesDao.deleteAllCategories()
    }

    override fun insertProvidersList(providers: List<ProviderEntity>) {
        providersDao.insertAll(providers)
    }

    override fun getCachedProvidersByCategoryId(categoryId: Int): List<ProviderEntity> {
        return providersDao.getProvidersByCategoryId(categoryId)
    }

    override fun getCachedProvidersById(path: Int): ProviderEntity? {
        // Passes the DAO's nullable result through unchanged.
        return providersDao.getProviderById(path)
    }

    override fun clearCachedProviders() {
        providersDao.deleteAllProviders()
    }

    override fun getCachedTopPayments(): List<TopPaymentsEntity> {
        return topPaymentsDao.getTopPayments()
    }

    override fun insertAllCachedTopPayments(payments: List<TopPaymentsEntity>) {
        topPaymentsDao.insertAll(payments)
    }

    override fun deleteCachedTopPayments() {
        topPaymentsDao.deleteTopPayments()
    }

    override suspend fun searchCategories(request: CategorySearchRequest): Response<CategoryModel> {
        // Runs the await on the IO dispatcher, then resumes the caller in its original context
        // with the Response.
        return withContext(Dispatchers.IO) {
            providerApi.searchCategories(request).await()
        }
    }

    override suspend fun mobileProviders(phone: String): Response<ProviderModel> {
        // Forwards the phone string unchanged, with no formatting or checks here.
        return providerApi.mobileProvider(phone).await()
    }
}
