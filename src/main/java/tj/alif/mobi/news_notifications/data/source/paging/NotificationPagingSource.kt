/*
 * Loads news pages by reading cached notifications from the DAO first, then requesting the same
 * offset from the network and writing the response into the cache. Cached rows are shown when
 * present, and network rows only when the cache is empty. If the request fails, cached rows are
 * still returned as a page. Only a mutable offset tracks position; the page key serves just to
 * build the next key.
 */
package tj.alif.mobi.news_notifications.data.source.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.database.dao.notifications.NotificationDao
import tj.alif.mobi.core.database.entity.notifications.NotificationEntity
import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.model.notification.NewsRequest
import tj.alif.mobi.core.network.retrofit.ConfigApi

class NotificationPagingSource(
    private val configApi: ConfigApi,
    private val filterParams: NewsRequest,
    private val notificationDao: NotificationDao,
) : PagingSource<Int, NewsData>() {
    /**
     * Shared by all load calls on this instance, and not derived from params.key or
     * params.loadSize.
     */
    private var offset = 0

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, NewsData> {
        return try {
            // A null key on the first load becomes 1; for example, key 1 produces nextKey 2.
            val nextPageNumber = params.key ?: 1
            // Shadows the load params with a copy of the filter at the current offset, so the DAO
            // query and the network request use the same position.
            val params = filterParams.copy(offset = offset)

            val offlinePayload =
                notificationDao.getNotificationsByParams(params.notificationType, offset).map {
                    NewsData(
                        it.id,
                        it.title,
                        it.message,
                        it.date.toTime("dd.MM.yyyy"),
                        it.image,
                        it.userphone,
                        it.type,
                        it.date.toTime()
                    )
                }
            // Moves forward before the network call, so a failed request still advances the
            // offset: 0, then 20, then 40.
            offset += 20
            val localNext = offlinePayload.isNotEmpty()

            val body = configApi.getNewsAsyncUz(params).await().body()
            // On failure, non-empty cached rows become a page with a next key; otherwise the
            // server message, if any, becomes the error.
            if (body == null || body.code != 200 || body.payload == null) {
                if (localNext) LoadResult.Page(offlinePayload, null, nextPageNumber + 1)
                else LoadResult.Error(Throwable(body?.message))
            } else {

                // Null fields fall back to 0 or an empty string so every response row can be
                // stored under the requested notification type.
                val offlinePayList = body?.payload?.filterNotNull()?.map {
                    NotificationEntity(
                        0,
                        it.id ?: 0,
                        filterParams.notificationType,
                        it.title ?: "",
                        it.message ?: "",
                        it.date ?: "",
                        it.image ?: "",
                        it.userphone,
                        it.type ?: ""
                    )
                }
                if (offlinePayList != null)
                    notificationDao.insertNotifications(offlinePayList)
                // Cached rows win over network rows whenever any exist, even though the network
                // rows were just cached.
                val newsRes = if (offlinePayload.isEmpty()) body?.payload?.filterNotNull()?.map {
                    it.copy(
                        it.id,
                        it.title,
                        it.message,
                        it.date?.toTime("dd.MM.yyyy"),
                        it.image,
                        it.userphone,
                        it.type,
                        it.date?.toTime()
                    )
                } ?: emptyList() else offlinePayload
                // prevKey is null, so paging only appends forward, and an empty page has no nextKey.
                LoadResult.Page(newsRes, null, if (newsRes.isEmpty()) null else nextPageNumber + 1)
            }
        } catch (e: Exception) {
            // Any exception from the DAO or the network, including one thrown by await, becomes an
            // error result.
            LoadResult.Error(e)
        }
    }


    override fun getRefreshKey(state: PagingState<Int, NewsData>): Int? {
        // Returns the anchor position, which is an item index, or 1 when there is none. load uses
        // the key only to build the next key.
        return state.anchorPosition ?: 1
    }


}
