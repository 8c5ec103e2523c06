/*
 * Pages top transfers for the Paging library, ten per request, with the offset taken from the page
 * key. A successful response becomes a forward-only page, and an empty page ends the list.
 */
package tj.alif.mobi.domain.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.core.network.retrofit.TransferApi

class TopTransferPagingSource (
    private val transferApi: TransferApi,
    private val request: FrequentTransferRequest
): PagingSource<Int, FrequentTransfersPayload>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FrequentTransfersPayload> {
        // With no key the load starts at page 0; page 3 requests offset 30 with limit 10.
        val currentPage = params.key ?: 0
        val response = try {
            transferApi.getTopTransfers(
                request.copy(limit = 10, offset = currentPage*10)
            ).await()
        } catch (e: IOException) {
            // Only an IOException is turned into an error result here, and any other exception
            // escapes load.
            return LoadResult.Error(e)
        }

        val model = response.body()
        return if (model != null && model.code == 200 && model.payload != null) {
            LoadResult.Page(
                data = model.payload!!,
                prevKey = null,
                nextKey = if (model.payload!!.isEmpty()) null else currentPage + 1
            )
        } else {
            // A null body, any code other than 200 or a null payload gives an error whose message
            // may itself be null.
            LoadResult.Error(Throwable(model?.message))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, FrequentTransfersPayload>): Int? {
        // Pages never load backward (prevKey is null), so a refresh starts again from page 0.
        return 0
    }

}
