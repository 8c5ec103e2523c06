/*
 * Loads the child categories and providers of a parent id, cache first. If the repository's cache
 * holds any category or provider for that id, they are emitted and the network is skipped.
 * Otherwise a successful API response is written to the cache and emitted with image URLs rebased.
 * Providers in category 27 may gain an extra entry prefilled with the user's wallet number. Any
 * failure, including thrown exceptions, is emitted as an error result, and all work runs on the IO
 * dispatcher.
 */
package tj.alif.mobi.domain.usecase.providers.impl

import android.content.SharedPreferences
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.entity.provider.toCategoriesEntity
import tj.alif.mobi.core.database.entity.provider.toCategoriesPayload
import tj.alif.mobi.core.database.entity.provider.toProviderEntity
import tj.alif.mobi.core.database.entity.provider.toProvidersPayload
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase

class GetCategoriesUseCaseImpl @Inject constructor(
    private val providerRepository: ProviderRepository,
    private val sharedPreferences: SharedPreferences
) : GetCategoriesUseCase {

    // For providers of category 27, puts a copy prefilled with the user's own wallet number
    // in front of the list when that number fits the provider's account regex.
    private fun addOwnMobileProvider(providers: List<ProvidersPayload>?): MutableList<ProvidersPayload> {
        val result = mutableListOf<ProvidersPayload>()

        // A null list yields an empty result. Copies go to index 0, so with matching providers A
        // then B the result is [B copy, A copy, A, B].
        providers?.forEach { provider ->
            if (provider.categoryId != 27) {
                result.add(provider)
                // This skips only to the next provider, and providers outside category 27 keep
                // their relative order.
                return@forEach
            }

            // The country prefix is removed, so only the remaining digits are matched and filled
            // in. A null wallet number means no match.
            val walletNumber = sharedPreferences.walletNumber
                ?.replace("+992", "")

            val accountField = provider.fields
                ?.firstOrNull { field ->
                    field.id == "account" || field.id == "account_id"
                }

            // Comparing with == true turns a missing field, regex or wallet number into false.
            // matches needs the whole number to fit. An invalid pattern throws, and the flow's
            // catch emits that as an error.
            val isMatchRegex = accountField?.regex
                ?.toRegex()
                ?.let { regex -> walletNumber?.let { regex.matches(it) } } == true

            // A match implies that accountField and walletNumber are non-null, so the !! below
            // cannot fail.
            if (isMatchRegex) {
                // The copy keeps only the account field, filled with the stripped wallet number.
                // Its id is set to 0, and the real id is kept in providerId as a string.
                val ownMobile = provider.copy(
                    id = 0,
                    fields = listOf(
                        accountField!!.copy(value = walletNumber)
                    ),
                    type = "ownNumber",
                    providerId = provider.id.toString()
                )
                result.add(0, ownMobile)
            }
            result.add(provider)
        }
        return result
    }

    override fun invoke(parent: Int): Flow<ResultData<CategoryPayload?>> = flow<ResultData<CategoryPayload?>> {
        // The same id serves as the categories' parent id and as the providers' category id.
        val cachedCategories = providerRepository.getCachedCategoriesByParentId(parent)
        val cachedProviders = providerRepository.getCachedProvidersByCategoryId(parent)

        // Either list being non-empty counts as a hit. The cached path does not call
        // addOwnMobileProvider again, because stored providers already passed through it.
        if (cachedCategories.isNotEmpty() || cachedProviders.isNotEmpty()) {

            val cachedCategoryPayload = cachedCategories
                .map { it.toCategoriesPayload() }
            val cachedProviderPayload = cachedProviders
                .map { it.toProvidersPayload() }

            val cashedCategory = CategoryPayload(
                categories = cachedCategoryPayload,
                providers = cachedProviderPayload
            )
            emit(ResultData.success(cashedCategory))
            // Ends the flow after the cached emission, so no request is made.
            return@flow
        }

        val responseRaw = providerRepository.getCategoriesAsync(parent)

        val response = responseRaw.body()
        val apiPayload = response?.payload
        // Success needs a body with code 200 and a non-null payload. A null body, another code or
        // a missing payload becomes an error carrying the response message, which may be null.
        when (response?.code == 200 && apiPayload != null) {
            true -> {
                val baseUrl = apiPayload.baseurl ?: ""

                // Each list is cached only when non-empty. If both are empty, nothing is stored
                // and the next call goes to the network again.
                if (!apiPayload.providers.isNullOrEmpty()) {
                    val providerPayload = apiPayload.providers?.let { addOwnMobileProvider(it) }
                    val providersEntity =
                        providerPayload?.map { it.toProviderEntity(baseUrl) } as ArrayList
                    providerRepository.insertProvidersList(providersEntity)
                }

                if (!apiPayload.categories.isNullOrEmpty()) {
                    val categoriesEntity =
                        apiPayload.categories?.map { it.toCategoriesEntity(baseUrl) } as ArrayList
                    providerRepository.insertCategoriesList(categoriesEntity)
                }

                // The emitted providers come from the rebased payload, so addOwnMobileProvider
                // runs on them separately from the entity list stored above.
                val rebasedPayload = apiPayload.rebaseImgUrls(baseUrl)
                emit(
                    ResultData.success(
                        CategoryPayload(
                            categories = rebasedPayload.categories,
                            providers = addOwnMobileProvider(rebasedPayload.providers)
                        )
                    )
                )
            }

            false -> {
                emit(ResultData.error((Throwable(response?.message))))
            }
        }
    }.catch {
        emit(ResultData.error(it))
    }.flowOn(Dispatchers.IO)
}
