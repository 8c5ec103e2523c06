/*
 * Shows a bottom sheet that lists recent transfer recipients in a searchable, paged list and
 * returns the chosen recipient's account to the previous screen. RecentTransfersBottomSheet turns
 * the view model's UI state, search text and paging flow into Compose state. It passes them to
 * RecentTransfersBottomSheetContent along with the navigators. Typing, clearing or submitting in
 * the search field sends a GetRecent intent carrying the query to the view model. Tapping a row
 * sends that recipient's account back through the result navigator.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import kotlin.text.substringAfter

import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.search.Search
import tj.alif.mobi.core.ui.components.transfer.PinnedTransferItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.presentation.components.RecentTransfersEmptyItem
import tj.alif.mobi.transfer.presentation.components.SearchEmptyItem
import tj.alif.mobi.transfer.presentation.viewmodels.recenttransfer.RecentTransfersIntent
import tj.alif.mobi.transfer.presentation.viewmodels.recenttransfer.RecentTransfersUIState
import tj.alif.mobi.transfer.presentation.viewmodels.recenttransfer.RecentTransfersViewModel
import tj.alif.mobi.transfer.utils.defaultColor

/**
 * Stateful entry point that gets the view model through Hilt and converts its flows. The content
 * below then depends only on State values, one intent callback and the paging items, not on the
 * view model itself.
 */
@Composable
fun RecentTransfersBottomSheet(
    model: RecentTransfersViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<String>,
) {

    val uiState = model.uiState.collectAsState()
    val searchState = model.searchTextState.collectAsState()
    // The returned items change itemCount and loadState as pages arrive, and those changes
    // recompose the list.
    val items = model.pagingState.collectAsLazyPagingItems()

    RecentTransfersBottomSheetContent(
        uiState = uiState,
        searchState = searchState,
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
        resultBackNavigator = resultBackNavigator,
        pagingState = items
    )
}

@Composable
fun RecentTransfersBottomSheetContent(
    uiState: State<RecentTransfersUIState>,
    searchState: State<String>,
    eventDispatcher: (RecentTransfersIntent) -> Unit,
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<String>,
    pagingState: LazyPagingItems<FrequentTransferData>
) {

    // Maximum sheet height is 95% of the screen height. For example, an 800 dp screen gives 760
    // dp, and shorter content makes the column smaller.
    val currentHeight = (LocalConfiguration.current.screenHeightDp * 0.95).dp

    // imePadding raises the column's content when the keyboard is open, so the search field and
    // list are not hidden while typing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = currentHeight)
            .background(AlifTheme.colors.surface500)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        // A 36 by 5 dp rounded pill drawn at the top of the sheet as its handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(AlifTheme.colors.surface300, CircleShape),
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.transfer_uz_recents),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )

        Spacer(modifier = Modifier.height(20.dp))

        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The field's text is read from the view model's searchState rather than kept locally.
            // Each edit is sent as GetRecent with the new text, closing sends an empty query, and
            // the search action resends the current text.
            Search(
                text = searchState.value,
                placeholder = stringResource(R.string.action_search),
                onTextChange = { text ->
                    eventDispatcher(RecentTransfersIntent.GetRecent(text))
                },
                onCloseClicked = {
                    eventDispatcher(RecentTransfersIntent.GetRecent(""))
                },
                onSearchClicked = {
                    eventDispatcher(RecentTransfersIntent.GetRecent(searchState.value))
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        LazyColumn(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Reading pagingState[index] tells Paging which position is being shown, so it can
            // load further pages as the user scrolls. An entry can be null while it is not yet
            // loaded, so every field falls back to an empty string.
            items(count = pagingState.itemCount) { index ->
                val data = pagingState[index]
                // The subtitle keeps only the part of the account name after "***", so
                // "4444***1234" becomes "1234". A name without "***" is shown whole, because
                // substringAfter returns the original string when the delimiter is missing.
                // Tapping a row returns destAccount, or an empty string, as the String result.
                PinnedTransferItem(
                    title = data?.destAccountDisplayName ?: "",
                    avatarTitle = (data?.destAccountDisplayName ?: "").getInitialName(),
                    subtitle = (data?.destAccountName ?: "").substringAfter("***"),
                    false,
                    brush = Brush.linearGradient(defaultColor()),
                    isShowMoreButton = false,
                    backgroundColor = AlifTheme.colors.surface500,
                    false,
                    itemClick = {
                        resultBackNavigator.navigateBack(result = data?.destAccount ?: "")
                    }
                )
            }

            // Refresh loading is checked before append loading. So the first load or a new search
            // gets the 15-row branch, and the single trailing row is used only while another page
            // is being appended.
            if (pagingState.loadState.refresh is LoadState.Loading) {
                items(count = 15) {
                }
            } else if (pagingState.loadState.append is LoadState.Loading) {
                item {
                }
            } else if (pagingState.loadState.refresh is LoadState.Error) {
                // When the refresh fails, one row is shown. It is the empty recent-transfers item
                // if the query is empty, and the empty search item otherwise.
                item {
                    if (searchState.value.isEmpty()) {
                        RecentTransfersEmptyItem()
                    } else {
                        SearchEmptyItem()
                    }
                }
            }
        }

    }
}
