/*
 * Implements ProviderUseCase by handing every call straight to ProviderRepository and holds no
 * state of its own. Five of the six methods add flowOn(Dispatchers.IO), so the repository's
 * upstream work runs on the IO pool while the caller collects on its own dispatcher.
 */
package tj.alif.mobi.uz.payment.domain.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.OfferProviderModel
import tj.alif.mobi.core.model.provider.ProviderCheckParams
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.data.remote.ProviderRepository
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase

class ProviderUseCaseImpl @Inject constructor(
    private val providerRepository: ProviderRepository
) : ProviderUseCase {
    override fun checkProvider(params: ProviderCheckParams): Flow<ResultData<ProviderCheckModel>> {
        // flowOn moves only the operators upstream of it, so anything a caller chains after this
        // call still runs in the collector's context.
        return providerRepository.checkProvider(params).flowOn(Dispatchers.IO)
    }

    /**
     * There is no flowOn here, so the repository flow runs in whatever context the collector uses.
     */
    override fun getBannerUrl(): Flow<String> {
        return providerRepository.getProviderBannerUlr()
    }

    override fun getProviderById(id: Int): Flow<ResultData<ProvidersPayload>> {
        return providerRepository.getProviderById(id).flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other calls, this one returns a bare list that is not wrapped in ResultData.
     */
    override fun getProviders(
        categoryId: Int,
        withServiceName: Boolean
    ): Flow<List<BaseProvider>> {
        return providerRepository.getProvider(categoryId, withServiceName).flowOn(Dispatchers.IO)
    }

    override fun offerProvider(name: String): Flow<ResultData<OfferProviderModel>> {
        return providerRepository.offerProvider(name).flowOn(Dispatchers.IO)
    }

    override fun searchProvider(search: String): Flow<ResultData<List<BaseProvider>>> {
        return providerRepository.searchProvider(search).flowOn(Dispatchers.IO)
    }
}
