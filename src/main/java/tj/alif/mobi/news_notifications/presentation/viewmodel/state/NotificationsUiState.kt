/*
 * Immutable screen state for the notifications list that pairs a paged stream of NewsData with
 * loading, not-found and text fields; the defaults describe an idle, empty screen with no items.
 */
package tj.alif.mobi.news_notifications.presentation.viewmodel.state

import androidx.paging.PagingData
import tj.alif.mobi.core.model.notification.NewsData

/**
 * authToken is the only nullable field, yet its default is an empty string rather than null.
 */
data class NotificationsUiState(
    val pagingData: PagingData<NewsData> = PagingData.empty(),
    val isLoading: Boolean = false,
    val title: String = "",
    val text: String= "",
    val datetime : String = "",
    val datetimePush : String = "",
    val image: String = "",
    val menuType: String = "",
    val isNotFound: Boolean = false,
    val lastDate: String = "",
    val newsUrl: String = "",
    val authToken: String?="",
    val isItemSelect: String = "",
    val dash: String = "",
    val selectedType: String = "",
    val language: String = "",
    val status: Boolean = false
)
