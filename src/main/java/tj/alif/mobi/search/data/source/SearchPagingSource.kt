/*
 * Feeds the Paging library with search results by calling SearchApi.searchPaging with the query,
 * the section type and a running offset. Each load flattens the payload's categories, providers
 * and transactions, in that order, into one list of SearchPagingData. The offset lives in the
 * instance and grows after each successful page, so one instance's loads share that state and run
 * in sequence.
 */
package tj.alif.mobi.search.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import tj.alif.mobi.search.data.models.SearchPagingData
import tj.alif.mobi.search.data.remote.SearchApi

internal class SearchPagingSource(
    private val searchApi: SearchApi,
    private val query: String,
    private val type: String
) : PagingSource<Int, SearchPagingData>() {
    /**
     * The offset sent to the server is not derived from the load key, so any load asks for the
     * next rows in turn: 0, then 20, then 40.
     */
    private var offset = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchPagingData> {
        val json = try {
            searchApi.searchPaging(query = query, section = type, offset = offset).await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than the cancel turning into
            // an error page.
            throw e
        } catch (e: Exception) {
            // Network and client failures become an Error result and leave offset unchanged.
            return LoadResult.Error(e)
        }
        val data = json.body()
        val list = mutableListOf<SearchPagingData>()
        val page = params.key ?: 1

        // Success is judged by the code field inside the body, not the HTTP status; Retrofit's
        // body() is null on unsuccessful responses, which falls to the last branch.
        return if (data?.code == 200 && data.payload != null) {

            data.payload?.categories?.items?.let { categoryList ->
                list.addAll(
                    elements = categoryList.map {
                        SearchPagingData(
                            type = it.type,
                            id = it.id,
                            title = it.title ?: "",
                            img = it.img ?: "",
                            cashBackRate = ""
                        )
                    }
                )
            }

            data.payload?.providers?.items?.let { providerList ->
                list.addAll(
                    elements = providerList.map {
                        SearchPagingData(
                            type = it.type,
                            id = it.id,
                            title = it.title ?: "",
                            img = it.img ?: "",
                            cashBackRate = it.cashBackRate,
                            transactionId = ""
                        )
                    }
                )
            }

            data.payload?.transactions?.items?.let { transactionList ->
                list.addAll(elements =
                    transactionList.map {
                        // Transactions get a fixed type, and their id comes from transactionId, 0
                        // when it is null.
                        SearchPagingData(
                            type = "transactions",
                            id = it.transactionId?.toInt() ?: 0,
                            img = it.img ?: "",
                            cashBackRate = "",
                            transactionId = it.transactionId,
                            date = it.date,
                            amount = it.amount,
                            description = it.description ?: "",
                            operationType = it.operationType ?: "",
                            transactionType = it.transactionType ?: ""
                        )
                    }
                )
            }

            offset += 20
            LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = page + 1
            )
        } else if (data?.code == 404) {
            // A 404 code in the body gives an error with the message "empty", apart from other
            // failures, whose message comes from the body and may be null.
            LoadResult.Error(Throwable("empty"))
        } else {
            LoadResult.Error(Throwable(data?.message))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchPagingData>): Int? {
        return state.anchorPosition ?: 1
    }

}
