/*
 * Contract for the search feature's data: remote search and popular services, transaction and
 * receipt lookups, recent searches from the database, token and URL values, and paged search, each
 * exposed as a Flow.
 */
package tj.alif.mobi.search.data.source

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.entity.SearchEntity
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.search.data.models.SearchPagingData
import tj.alif.mobi.search.data.models.SearchResultPayload

interface SearchRepository {
    fun search(query: String): Flow<ResultData<SearchResultPayload>>
    fun getPopularServices(): Flow<ResultData<SearchResultPayload>>
    fun getTransactionById(id: Int): Flow<ResultData<HistoryDto>>
    fun getResentSearch(): Flow<List<SearchEntity>>
    fun authToken(): Flow<String>
    fun getBannerUrl(): Flow<String>
    fun getProviderUrl(): Flow<String>
    fun getCardUrl(): Flow<String>
    fun getReceipt(): Flow<ResultData<ReceiptModel>>
    fun searchPaging(query: String, type: String): Flow<PagingData<SearchPagingData>>
    /**
     * deleteSearch is the only suspending member; it takes a title and returns nothing instead of
     * a Flow.
     */
    suspend fun deleteSearch(title: String)
}
