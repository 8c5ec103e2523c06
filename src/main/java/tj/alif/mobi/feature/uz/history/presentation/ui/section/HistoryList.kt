/*
 * Renders a paged transaction history as one lazy column: a filter section, then the loaded rows
 * grouped under sticky date headers, then a footer picked from the paging load state. HistoryList
 * walks every loaded index, adds a header wherever a row's date differs from the previous row's,
 * and reports each row's date through eventDispatcher. Tapping a row navigates to the detail
 * screen with that item. The private helpers supply the placeholder and empty views for the
 * footers.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.section

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import tj.alif.mobi.core.ui.theme.AlifTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryEmptyState
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryLoadingErrorState
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryLoadingItem
import tj.alif.mobi.feature.uz.history.presentation.ui.component.ListHistory
import tj.alif.mobi.feature.uz.history.presentation.ui.component.TransactionHeader
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.HistoryDetailScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.HistoryIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.HistoryUiState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryList(
    uiState: State<HistoryUiState>,
    transactions: LazyPagingItems<HistoryDto>,
    eventDispatcher: (HistoryIntent) -> Unit,
    navigator: DestinationsNavigator,
    scrollState: LazyListState
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = scrollState
    ) {
        // Filter section at top
        item {
            FilterSection(uiState, eventDispatcher)
            Spacer(modifier = Modifier.height(10.dp))
        }

        // History items
        var lastDate: String? = null
        // This loop runs while the list content is built, not per visible row. peek reads an item
        // without triggering a page load, while transactions[index] inside item does trigger
        // loading as rows appear.
        for (index in 0 until transactions.itemCount) {
            val item = transactions.peek(index)
            // A not-yet-loaded item gets the date "", so consecutive placeholders share one
            // header. For dates A, A, B, headers go before index 0 and index 2.
            val date = item?.date ?: ""
            if (date != lastDate) {
                stickyHeader {
                    TransactionHeader(date)
                }
            }
            item {
                val transaction = transactions[index]
                transaction?.let {
                    // Keyed on navigator, so the same click lambda is reused across recompositions
                    // until the navigator changes.
                    val onItemClick = remember(navigator) {
                        { item: HistoryDto ->
                            navigator.navigate(HistoryDetailScreenDestination(item))
                        }
                    }
                    ListHistory(
                        historyDto = it,
                        onSelectItem = onItemClick
                    )
                }
            }
            lastDate = date
            // Dispatched once per row on every content build, so the last date sent is that of the
            // final loaded row.
            eventDispatcher(HistoryIntent.SetLastDate(date))
        }

        // Loading and error states
        when {
            // Only the first matching branch applies, so an initial load shows 12 placeholder rows
            // even if append has also failed.
            transactions.loadState.refresh is LoadState.Loading -> {
                items(12) { LoadingHistoryItem() }
            }

            transactions.loadState.append is LoadState.Loading -> {
                item { LoadingState() }
            }

            // ErrorState uses fillParentMaxSize, which exists only in LazyItemScope, hence its
            // receiver.
            transactions.loadState.refresh is LoadState.Error -> {
                item { ErrorState() }
            }

            transactions.loadState.append is LoadState.Error -> {
                val error = transactions.loadState.append as LoadState.Error
                // An append error whose message is exactly "empty" adds no footer; any other
                // message adds a retry row.
                if (error.error.message != "empty") {
                    item { HistoryLoadingErrorState { transactions.retry() } }
                }
            }
        }
    }
}

/** A placeholder row while the first page loads. */
@Composable
private fun LoadingHistoryItem() = HistoryLoadingItem()

/** A placeholder row under the list while the next page loads. */
@Composable
private fun LoadingState() {
    // The padding keeps the placeholder off the bottom edge, and the box centres it on the theme
    // background.
    Box(
        modifier = Modifier.fillMaxSize().padding(bottom = 12.dp).background(AlifTheme.colors.background),
        contentAlignment = Alignment.Center
    ) { HistoryLoadingItem() }
}

/** The first page failed or found nothing: the empty state fills the list. */
@Composable
private fun LazyItemScope.ErrorState() = HistoryEmptyState(modifier = Modifier.fillParentMaxSize())
