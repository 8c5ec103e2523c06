/*
 * Implements the repository by building a fresh paging source for each load and reading simple
 * values from shared preferences. Paging runs on the IO dispatcher, and the preference getters
 * return an empty string instead of null.
 */
package tj.alif.mobi.news_notifications.data.repository

import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.newsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.database.dao.notifications.NotificationDao
import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.model.notification.NewsRequest
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.news_notifications.data.source.paging.NotificationPagingSource

class NotificationRepositoryImpl @Inject constructor(
    private val configApi: ConfigApi,
    private val notificationDao: NotificationDao,
    private val sharedPreferences: SharedPreferences
) : NotificationRepository {
    /**
     * pageSize is 1, but the paging source moves its own offset forward by 20 per load, so this
     * value does not control how many rows each page holds.
     */
    override fun getNews(params: NewsRequest): Flow<PagingData<NewsData>> =
        Pager(
            PagingConfig(pageSize = 1),
        ) {
            // The factory lambda runs again on every invalidation, so each refresh gets a new
            // source whose offset starts at 0.
            NotificationPagingSource(
                configApi,
                params,
                notificationDao
            )
        }.flow.flowOn(Dispatchers.IO)

    override fun getAuthToken(): String {
        // Returns an empty string when no token is stored.
        return sharedPreferences.authToken.orEmpty()
    }

    override fun getNewsBaseUrl(): String {
        return sharedPreferences.newsBaseUrl.orEmpty()
    }

    /**
     * Returns a separator character rather than a language code: "-" for "uz" and "kaa", and a
     * space for "ru", "en", any other value or an unset preference.
     */
    override fun getLanguage(): String {
        return when (sharedPreferences.selectedLanguage) {
            "uz" -> "-"
            "ru" -> " "
            "en" -> " "
            "kaa" -> "-"
            else -> " "
        }
    }
}
