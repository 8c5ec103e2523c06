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
     * Each getter reads the repository on every access; nothing is cached here.
     */
    override val authToken: String?
        get() = notificationRepository.authToken
    override val language: String
        get() = notificationRepository.language
    override val newsBaseUrl: String
        get() = notificationRepository.newsBaseUrl

    /**
     * Repository work runs on IO. Because catch comes after flowOn, any upstream error ends the
     * flow quietly, and collectors get no error.
     */
    override fun getNotifications(params: NewsRequest): Flow<PagingData<NewsData>> {
        return notificationRepository.getNews(params)
            .flowOn(Dispatchers.IO)
            .catch {
                // Errors are swallowed; the flow simply completes.
            }
    }
}
