/*
 * Describes provider data access in two groups: suspend network calls, and plain functions over
 * cached categories, providers and top payments. Most network calls return the raw Retrofit
 * Response, but offerProviders returns only the body. Each cached kind has insert, read and clear
 * operations.
 */
package tj.alif.mobi.domain.data.providers

import org.json.JSONObject

import retrofit2.Response

import tj.alif.mobi.core.database.entity.TopPaymentsEntity
import tj.alif.mobi.core.database.entity.provider.CategoriesEntity
import tj.alif.mobi.core.database.entity.provider.ProviderEntity
import tj.alif.mobi.core.model.payment.TopPaymentsModel
import tj.alif.mobi.core.model.provider.CategoryModel
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.core.model.provider.OfferProviderModel
import tj.alif.mobi.core.model.provider.ProviderModel

interface ProviderRepository {

    /**
     * Returns the whole Response so the caller can check the status and error body itself.
     */
    suspend fun getCategoriesAsync(parent: Int): Response<CategoryModel>

    suspend fun getProvidersByIdAsync(path: Int): Response<ProviderModel>

    /**
     * Unlike the other network calls, this one exposes only the body, so null is the only sign of
     * failure.
     */
    suspend fun offerProviders(body: JSONObject): OfferProviderModel?

    suspend fun getTopPaymentsAsync(body: JSONObject): Response<TopPaymentsModel>

    /**
     * Not suspend, so it runs synchronously on whatever thread calls it, as do the other cache
     * functions.
     */
    fun insertCategoriesList(categoriesEntity: List<CategoriesEntity>)

    fun getCachedCategoriesByParentId(parent: Int): List<CategoriesEntity>

    /**
     * Declared non-null, unlike getCachedProvidersById, so a missing category cannot be signalled
     * through the return value.
     */
    fun getCachedCategoryById(categoryId: Int): CategoriesEntity

    fun clearCachedCategories()

    fun insertProvidersList(providers: List<ProviderEntity>)

    fun getCachedProvidersByCategoryId(categoryId: Int): List<ProviderEntity>

    fun getCachedProvidersById(path: Int): ProviderEntity?

    fun clearCachedProviders()

    fun getCachedTopPayments(): List<TopPaymentsEntity>

    fun insertAllCachedTopPayments(payments: List<TopPaymentsEntity>)

    fun deleteCachedTopPayments()

    suspend fun searchCategories(request: CategorySearchRequest): Response<CategoryModel>

    suspend fun mobileProviders(phone: String): Response<ProviderModel>
}
