/*
 * Passes provider listing and search requests to the payment provider repository and moves the
 * repository's upstream work onto the IO dispatcher.
 */
package tj.alif.mobi.domain.usecase.providers.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.domain.data.providers.PaymentProviderRepository
import tj.alif.mobi.domain.usecase.providers.PaymentProvidersUseCase

class PaymentProviderUseCaseImpl @Inject constructor(
    private val repository: PaymentProviderRepository
) : PaymentProvidersUseCase {

    /**
     * A null list from the repository becomes an empty list, so collectors always receive a
     * non-null list. For example, null arrives as [].
     */
    override fun getProviders(categoryId: Int, withServiceName: Boolean): Flow<List<BaseProvider>> =
        repository.getProvider(
            categoryId = categoryId,
            withServiceName = withServiceName
        ).map { it.orEmpty() }
            .flowOn(Dispatchers.IO)

    /**
     * The repository's ResultData values, errors included, are passed on unchanged, with no
     * mapping or catch here.
     */
    override fun searchProvider(search: String): Flow<ResultData<List<BaseProvider>>> = repository.searchProvider(search)
        .flowOn(Dispatchers.IO)
}
