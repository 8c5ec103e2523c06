/*
 * Implements SearchUseCase by delegating each call to SearchRepository, using flowOn to move the
 * upstream work of most flows onto Dispatchers.IO. Recent-search entities are reduced to
 * title-only ResentData, and the string transaction id becomes an Int before reaching the
 * repository.
 */
package tj.alif.mobi.search.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.search.data.models.ResentData
import tj.alif.mobi.search.data.models.SearchResultPayload
import tj.alif.mobi.search.data.source.SearchRepository
import tj.alif.mobi.search.domain.usecases.SearchUseCase

/**
 * Internal, so code outside this module sees it only as SearchUseCase.
 */
internal class SearchUseCaseImpl @Inject constructor(
    private val repository: SearchRepository
) : SearchUseCase {

    /**
     * flowOn changes only the upstream context; the collector keeps its own.
     */
    override fun search(query: String): Flow<ResultData<SearchResultPayload>> =
        repository.search(query).flowOn(Dispatchers.IO)

    override fun getPopularServices(): Flow<ResultData<SearchResultPayload>> =
        repository.getPopularServices().flowOn(Dispatchers.IO)

    override fun authToken(): Flow<String> =
        repository.authToken().flowOn(Dispatchers.IO)

    override fun searchPaging(query: String, type: String) =
        repository.searchPaging(query = query, type = type).flowOn(Dispatchers.IO)

    override fun getBannerUrl(): Flow<String> =
        repository.getBannerUrl().flowOn(Dispatchers.IO)

    override fun getCardUrl(): Flow<String> =
        repository.getCardUrl().flowOn(Dispatchers.IO)

    /**
     * Forwards to the repository's getProviderUrl.
     */
    override fun getProviderBaseUrl(): Flow<String> =
        repository.getProviderUrl().flowOn(Dispatchers.IO)

    override fun getResentSearch(): Flow<List<ResentData>> =
        repository
            .getResentSearch()
            .map {
                // Two stored entities become two ResentData holding only their titles, in the same
                // order.
                it.map { searchEntity ->
                    ResentData(
                        title = searchEntity.title
                    )
                }
            }
            .flowOn(Dispatchers.IO)

    /**
     * No dispatcher switch here; it runs in the caller's coroutine context.
     */
    override suspend fun deleteSearch(title: String) = repository.deleteSearch(title)

    override fun getTransactionById(transactionId: String): Flow<ResultData<HistoryDto>> =
        repository.getTransactionById(id = transactionId.toInt()).flowOn(Dispatchers.IO)

    /**
     * Without flowOn, upstream work runs in the collector's context unless the repository switches
     * context itself.
     */
    override fun getReceipt(): Flow<ResultData<ReceiptModel>> = repository.getReceipt()
}
