/*
 * Loads merchants page by page for the Paging library. Each load calls the merchants endpoint with
 * the fixed filters from the constructor and the current page number. It then maps the items to
 * MerchantData and sets the previous and next page keys. A 404 code ends paging with an empty
 * page, and other failures become load errors.
 */
package tj.alif.mobi.feature.uz.installment.data.source.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.requests.MerchantRequestParams
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.MerchantsApi

class MerchantPagingSource(
    private val merchantsApi: MerchantsApi,
    private val params: MerchantRequestParams,
) : PagingSource<Int, MerchantData>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MerchantData> {
        // The first load has no key, so paging starts at page 1.
        val page = params.key ?: 1

        val response = try {
            // this.params is the filter object from the constructor, while the bare params is the
            // paging argument that shadows it.
            merchantsApi.getMerchantsAsync(
                tags = this.params.tags,
                region = this.params.region,
                query = this.params.query,
                page = page,
                perPage = this.params.perPage
            ).await()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a load error.
            throw e
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }

        val payload = response.body()

        return if (payload != null && payload.code == 200 && payload.payload != null) {
            val merchants =
                payload.payload?.data?.map {
                    MerchantData(
                        id = it.id ?: 0,
                        logo = it.logoPath ?: "",
                        name = it.name,
                        recommend = it.recommend,
                        tags = it.tags
                    )
                } ?: emptyList()

            // An empty list gives null keys on both sides, which stops paging in both directions.
            if (merchants.isEmpty()) {
                LoadResult.Page(emptyList(), null, null)
            } else {
                // Example: page 3 gives prevKey 2 and nextKey 4, and page 1 gives no previous key.
                LoadResult.Page(merchants, if (page > 1) page - 1 else null, page + 1)
            }
        } else if (payload != null && payload.code == 404) {
            LoadResult.Page(emptyList(), null, null)
        } else {
            // payload may be null here, so the error message can be null too.
            LoadResult.Error(Throwable(payload?.message))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MerchantData>): Int? {
        // Refresh restarts at the anchored page: prevKey 2 gives 3, or else nextKey 4 gives 3.
        // With no anchor or page it uses page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        } ?: 1
    }
}
