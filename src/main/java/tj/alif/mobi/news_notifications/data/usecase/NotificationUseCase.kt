/*
 * Contract for the notifications feature: supplies the auth token, language and news base URL, and
 * streams paged news for a request.
 */
package tj.alif.mobi.news_notifications.data.usecase

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.model.notification.NewsRequest

interface NotificationUseCase {
    /**
     * May return null when no token is available; the other getters always return a string.
     */
    fun getAuthToken(): String?
    fun getLanguage(): String
    fun getNewsBaseUrl(): String

    fun getNotifications(params: NewsRequest): Flow<PagingData<NewsData>>
}
