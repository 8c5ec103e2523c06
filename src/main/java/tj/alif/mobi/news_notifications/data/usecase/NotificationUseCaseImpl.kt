/*
 * Implements the notifications contract by passing each call straight to the injected repository.
 * Paged news is produced on the IO dispatcher, and any exception raised while producing it ends
 * the flow quietly instead of reaching the collector.
 */
package tj.alif.mobi.news_notifications.data.usecase

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.model.notification.NewsRequest
import tj.alif.mobi.news_notifications.data.repository.NotificationRepository

class NotificationUseCaseImpl @Inject constructor(
    private val notificationRepository: NotificationRepository
) : NotificationUseCase {
    /**
     * Each call reads the repository; nothing is cached here.
     */
    override fun getAuthToken(): String? = notificationRepository.getAuthToken()
    override fun getLanguage(): String = notificationRepository.getLanguage()
    override fun getNewsBaseUrl(): String = notificationRepository.getNewsBaseUrl()

    /**
     * flowOn moves only the upstream repository flow onto IO. catch sits after it, so it
     * intercepts errors thrown upstream, but errors thrown by downstream collectors still
     * propagate.
     */
    override fun getNotifications(params: NewsRequest): Flow<PagingData<NewsData>> {
        return notificationRepository.getNews(params)
            .flowOn(Dispatchers.IO)
            .catch {
                // Errors are swallowed; the flow simply completes.
            }
    }
}
