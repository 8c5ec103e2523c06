/*
 * Shows a paged list of news notifications in a lazy column, grouped under date headers, with
 * loading and error rows after the items. Item rows are built by walking the loaded items in order
 * and comparing each item's date with the previous one. Event notifications open a bottom sheet
 * through the navigator when tapped, while personal ones are only displayed. The screen state
 * supplies the header separator and the image base URL.
 */
package tj.alif.mobi.news_notifications.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.ui.components.cards.CardEmptySection
import tj.alif.mobi.news_notifications.R
import tj.alif.mobi.news_notifications.presentation.destinations.NotificationBottomSheetDestination
import tj.alif.mobi.news_notifications.presentation.viewmodel.intents.NotificationsIntent
import tj.alif.mobi.news_notifications.presentation.viewmodel.state.NotificationsUiState

@Composable
fun NotificationsList(
    uiState: State<NotificationsUiState>,
    onEventDispatcher: (NotificationsIntent) -> Unit,
    notifications: LazyPagingItems<NewsData>,
    navigator: DestinationsNavigator
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // Starts empty, so leading items with a null or empty date get no header. For dates A, A,
        // B, headers go before items 0 and 2.
        var previousDate = ""
        for (index in 0 until notifications.itemCount) {
            // peek reads an already loaded item without counting as an access, so building the
            // headers does not itself make paging fetch more pages.
            val itemPeek = notifications.peek(index)
            val currentDate = itemPeek?.date ?: ""
            // A date header is shown before the first item of each new date
            if (currentDate != previousDate) {
                item {
                    NotificationDateHeader(currentDate, uiState.value.dash)
                }
                previousDate = currentDate
            }
            item {
                // Indexing here, inside the item content, counts as an access, so further pages
                // load only as rows are actually composed.
                val notification = notifications[index]
                if (notification != null) {
                    // Types other than these two draw nothing, but the row still keeps its spacer
                    // below.
                    when (notification.type) {
                        "event" -> {
                            NotificationEventItem(
                                title = notification.title ?: "",
                                message = notification.message ?: "",
                                time = notification.itemDate ?: "",
                                image = notification.image ?: "",
                                imageUrl = uiState.value.newsUrl + notification.image,
                                onRedirectDetails = {
                                    navigator.navigate(
                                        NotificationBottomSheetDestination(
                                            notification.title ?: "",
                                            notification.image ?: "",
                                            notification.message ?: ""
                                        )
                                    )
                                },
                                onClickedButton = {}
                            )
                        }

                        "personal" -> {
                            NotificationPersonalItem(
                                title = notification.title ?: "",
                                text = notification.message ?: "",
                                date = notification.itemDate ?: ""
                            )
                        }
                    }
                }
                // Added for every row, even while the item is still a null placeholder.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        notifications.apply {
            // Only the first matching branch runs, so a refresh in progress wins over an append,
            // and a failed append hides any refresh error.
            when {
                loadState.refresh is LoadState.Loading -> {
                    // Two shimmer placeholders stand in for the first page while it loads.
                    items(2) { NotificationShimmer() }
                }

                loadState.append is LoadState.Loading -> {
                    items(1) { NotificationShimmer() }
                }

                // A failed append adds no rows, and the list simply ends at the last loaded item.
                loadState.append is LoadState.Error -> {}

                loadState.refresh is LoadState.Error -> {
                    item {
                        // The error card appears only when nothing is loaded; if items exist, this
                        // row renders empty.
                        if (notifications.itemCount <= 0) {
                            Column(
                                modifier = Modifier.fillParentMaxSize(),
                                Arrangement.Top,
                                Alignment.Start
                            ) {
                                CardEmptySection(
                                    onClick = { notifications.retry() },
                                    title = R.string.notification_error_title,
                                    text = R.string.not_internet_connection
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
