/*
 * Declares the search feature's domain contract for queries, paged results, recent-search history,
 * transaction and receipt lookup, and several URL and token values. Every method except
 * deleteSearch returns a Flow, so results arrive as a stream the caller collects; deleteSearch is
 * the one suspend call.
 */
package tj.alif.mobi.search.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.search.data.models.ResentData
import tj.alif.mobi.search.data.models.SearchPagingData
import tj.alif.mobi.search.data.models.SearchResultPayload

interface SearchUseCase {

    fun search(query: String): Flow<ResultData<SearchResultPayload>>
    fun getPopularServices(): Flow<ResultData<SearchResultPayload>>
    fun authToken(): Flow<String>
    fun searchPaging(query: String, type: String): Flow<PagingData<SearchPagingData>>
    fun getBannerUrl(): Flow<String>
    fun getResentSearch(): Flow<List<ResentData>>

    suspend fun deleteSearch(title: String)
    /**
     * The id is taken as a String here and converted to a number by the implementation.
     */
    fun getTransactionById(transactionId: String): Flow<ResultData<HistoryDto>>
    fun getReceipt(): Flow<ResultData<ReceiptModel>>

    fun getCardUrl(): Flow<String>
    fun getProviderBaseUrl(): Flow<String>
}
