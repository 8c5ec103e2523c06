package tj.alif.mobi.domain.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.core.network.retrofit.TransferApi

class RecentPagingSource (
    private val transferApi: TransferApi,
    private val request: FrequentTransferRequest
): PagingSource<Int, FrequentTransfersPayload>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FrequentTransfersPayload> {
        // The first load has no key. Page n requests offset n*10, so page 2 starts at item 20.
        val currentPage = params.key ?: 0
        val response = transferApi.getRecentTransfers(
            request.copy(limit = 10, offset = currentPage*10)
        ).await()

        val model = response.body()
        return if (model != null && model.code == 200 && model.payload != null) {
            LoadResult.Page(
                data = model.payload!!,
                prevKey = null,
                nextKey = currentPage + 1
            )
        } else {
            // Reached on a null body, a non-200 code or a null payload. The message may be null.
            LoadResult.Error(Throwable(model?.message))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, FrequentTransfersPayload>): Int? {
        return state.anchorPosition ?: 0
    }

}
