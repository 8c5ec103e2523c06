/*
 * Declares provider operations: checking a provider with params, fetching the banner URL, fetching
 * by id, listing by category, searching, and offering a new provider by name.
 */
package tj.alif.mobi.uz.payment.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.OfferProviderModel
import tj.alif.mobi.core.model.provider.ProviderCheckParams
import tj.alif.mobi.core.model.provider.ProvidersPayload

interface ProviderUseCase {
    fun checkProvider(params: ProviderCheckParams): Flow<ResultData<ProviderCheckModel>>
    fun getBannerUrl(): Flow<String>
    fun getProviderById(id: Int): Flow<ResultData<ProvidersPayload>>
    /**
     * The implementation passes withServiceName through to the repository as given. This listing
     * returns a bare list, while most other calls wrap their results in ResultData.
     */
    fun getProviders(
        categoryId: Int,
        withServiceName: Boolean
    ): Flow<List<BaseProvider>>

    fun offerProvider(name: String): Flow<ResultData<OfferProviderModel>>
    fun searchProvider(search: String): Flow<ResultData<List<BaseProvider>>>
}
