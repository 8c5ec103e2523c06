/*
 * Contract for paged news loading and for reading the stored auth token, news base URL and a
 * language-dependent value.
 */
package tj.alif.mobi.news_notifications.data.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.model.notification.NewsRequest

interface NotificationRepository {
    fun getNews(params: NewsRequest): Flow<PagingData<NewsData>>
    fun getAuthToken(): String
    fun getNewsBaseUrl(): String
    fun getLanguage(): String
}
