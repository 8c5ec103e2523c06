/*
 * Declares provider lookups as Flows. The provider check, the lookup by id, offering a provider by
 * name and search are wrapped in ResultData, while the category listing and the banner URL emit
 * plain values.
 */
package tj.alif.mobi.uz.payment.data.remote

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.OfferProviderModel
import tj.alif.mobi.core.model.provider.ProviderCheckParams
import tj.alif.mobi.core.model.provider.ProvidersPayload

interface ProviderRepository {
    fun checkProvider(params: ProviderCheckParams): Flow<ResultData<ProviderCheckModel>>

    fun getProvider(
        categoryId: Int,
        withServiceName: Boolean,
    ): Flow<List<BaseProvider>>

    /**
     * This emits a bare String, so callers get no ResultData error state for the banner URL.
     */
    fun getProviderBannerUlr(): Flow<String>

    fun getProviderById(id: Int): Flow<ResultData<ProvidersPayload>>

    fun offerProvider(name: String): Flow<ResultData<OfferProviderModel>>

    fun searchProvider(searchRequest: String): Flow<ResultData<List<BaseProvider>>>
}
