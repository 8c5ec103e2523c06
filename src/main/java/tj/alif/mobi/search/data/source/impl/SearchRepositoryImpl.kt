package tj.alif.mobi.search.data.source.impl

import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bannerImageUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.SearchDao
import tj.alif.mobi.core.database.entity.SearchEntity
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.core.network.retrofit.HistoryApi
import tj.alif.mobi.search.data.models.SearchPagingData
import tj.alif.mobi.search.data.models.SearchResultPayload
import tj.alif.mobi.search.data.remote.SearchApi
import tj.alif.mobi.search.data.source.SearchPagingSource
import tj.alif.mobi.search.data.source.SearchRepository

class SearchRepositoryImpl @Inject constructor(
    private val searchApi: SearchApi,
    private val historyApi: HistoryApi,
    private val searchDao: SearchDao,
    private val sharedPreferences: SharedPreferences
): SearchRepository {

    /**
     * flowOf takes its argument eagerly, so the token is read when this function is called, on the
     * caller's thread. flowOn moves only the emission. A missing token is emitted as an empty
     * string.
     */
    override fun authToken(): Flow<String> = flowOf(
        sharedPreferences.authToken.orEmpty()
    ).flowOn(IO)

    override fun getResentSearch(): Flow<List<SearchEntity>> =
        searchDao.getResentSearch().flowOn(IO)


    override suspend fun deleteSearch(title: String) {
        return searchDao.deleteSearchByTitle(title)
    }

    override fun search(query: String): Flow<ResultData<SearchResultPayload>> = flow<ResultData<SearchResultPayload>> {
        // Retrofit's body() is null for non-2xx HTTP responses, so those end up in the null branch
        // below with a null message.
        val response = searchApi.search(query = query).await().body()
        response?.payload?.let {
            // The response body carries its own code, and a payload counts as success only when
            // that code is 200, whatever the HTTP status was.
            if(response.code == HTTP_OK) {
                emit(
                    ResultData.success(
                        data = it
                    )
                )
            } else {
                emit(
                    ResultData.error(
                        throwable = Throwable(response.message)
                    )
                )
                // Returning here keeps the insert below from running for a rejected query.
                return@flow
            }
        } ?: run {
            emit(
                ResultData.error(
                    throwable = Throwable(response?.message)
                )
            )
            return@flow
        }
        // Only successful queries are kept in the recent search list
        searchDao.insert(
            SearchEntity(
                title = query,
            )
        )
    }.flowOn(IO)

    /**
     * The factory builds a new SearchPagingSource on every call because Pager needs a fresh source
     * after each invalidation.
     */
    override fun searchPaging(query: String, type: String): Flow<PagingData<SearchPagingData>> = Pager(
        config = PagingConfig(pageSize = 1),
        pagingSourceFactory = { SearchPagingSource(searchApi, query, type) }
    ).flow.flowOn(IO)

    override fun getCardUrl(): Flow<String> = flowOf(
        sharedPreferences.cardsBaseUrl.orEmpty()
    ).flowOn(IO)

    override fun getBannerUrl(): Flow<String> = flowOf(
        sharedPreferences.bannerImageUrl.orEmpty()
    ).flowOn(IO)

    override fun getProviderUrl(): Flow<String> = flowOf(
        sharedPreferences.providersImgUrl.orEmpty()
    ).flowOn(IO)


    /**
     * This follows the same success and error rules as search, but nothing is written to the
     * recent search list.
     */
    override fun getPopularServices(): Flow<ResultData<SearchResultPayload>> = flow<ResultData<SearchResultPayload>> {
        val response = searchApi.getPopularServices().await().body()
        response?.payload?.let {
            if(response.code == HTTP_OK) {
                emit(
                    ResultData.success(
                        data = it
                    )
                )
            } else {
                emit(
                    ResultData.error(
                        throwable = Throwable(response.message)
                    )
                )
            }
        } ?: run {
            emit(
                ResultData.error(
                    throwable = Throwable(response?.message)
                )
            )
        }
    }.flowOn(IO)

    override fun getTransactionById(id: Int): Flow<ResultData<HistoryDto>> = flow<ResultData<HistoryDto>> {
        // The id goes out as its decimal string, e.g. 42 becomes "42".
        val response = historyApi.getHistoryByIdAsync(id.toString()).await().body()
        response?.payload?.let {
            if(response.code == HTTP_OK) {
                emit(
                    ResultData.success(
                        data = it.mapToHistoryDto()
                    )
                )
            } else {
                emit(
                    ResultData.error(
                        throwable = Throwable(response.message)
                    )
                )
            }
        } ?: run {
            emit(
                ResultData.error(
                    throwable = Throwable(response?.message)
                )
            )
        }
    }.flowOn(IO)

    override fun getReceipt(): Flow<ResultData<ReceiptModel>> = flow<ResultData<ReceiptModel>> {
        val response = historyApi.getReceiptAsync().await().body()
        // A null response also takes the error branch, since null?.code is never 200.
        if(response?.code == HTTP_OK) {
            response.let {
                emit(
                    ResultData.success(it)
                )
            }
        } else {
            emit(
                ResultData.error(
                    Throwable(response?.message)
                )
            )
        }

    }.flowOn(IO)

    companion object {
        private const val HTTP_OK = 200
    }
}
