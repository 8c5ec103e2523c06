/*
 * Fills a lazy column with favorite transfers, reading the pinned-transfer UI state and a paged
 * list of frequent transfers each time it is invoked with a LazyListScope. Rows are added in a
 * fixed order: a pinned section, a title and rows for the paged frequent transfers, then a footer
 * chosen by the paging load state. User actions leave through eventDispatcher intents and
 * resultBackNavigator, wrapped in small action objects built per row.
 */
package tj.alif.mobi.transfer.presentation.screens

import tj.alif.mobi.core.ui.theme.AlifTheme
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.ui.components.transfer.PinnedTransferItem
import tj.alif.mobi.core.ui.components.transfer.RecentTransferShimmer
import tj.alif.mobi.transfer.presentation.arguments.FavoritesResultNavigatorModel
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferUIState
import tj.alif.mobi.transfer.utils.defaultColor

/**
 * Builds the favorite transfers LazyColumn: pinned transfers first, then the paged frequent transfers
 * and their loading or error states.
 */
internal class FavoriteTransferLazyListContent(
    private val uiState: State<FavoriteTransferUIState>,
    private val pagingState: LazyPagingItems<FrequentTransferData>,
    private val eventDispatcher: (FavoriteTransferIntent) -> Unit,
    private val dirty: Int,
    private val resultBackNavigator: ResultBackNavigator<FavoritesResultNavigatorModel>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            when {
                // Loading wins over content: while pinned transfers load, placeholders are shown
                // even if an earlier list is still in state.
                uiState.value.loadingPinnedTransfer -> {
                    item { RecentTransferShimmer() }
                    // Together with the single item above this gives six placeholder rows.
                    items(count = 5) { RecentTransferShimmer() }
                }
                // Reached only when not loading, so an empty, settled pinned list adds no pinned
                // section at all.
                uiState.value.pinnedTransfers.isNotEmpty() -> {
                    item { pinnedItem()(this) }
                    val pinnedTransfers = uiState.value.pinnedTransfers
                    // Rows are keyed by uuid so Compose keeps each row's state across reorders,
                    // and duplicate uuids would make LazyColumn throw. The subtitle keeps the text
                    // after the first "***" ("***1234" gives "1234", a name without it stays
                    // whole). The gradient uses only the first two colors, falling back to
                    // defaultColor() when colors is null or has fewer than two. The remember keeps
                    // one popup action per dispatcher across recompositions.
                    items(
                        items = pinnedTransfers,
                        key = { it.uuid },
                    ) { result ->
                        PinnedTransferItem(
                            title = result.title,
                            avatarTitle = result.title.getInitialName(),
                            subtitle = result.payeeAccountName.orEmpty()
                                .substringAfter("***"),
                            isPinned = true,
                            brush = result.colors
                                ?.takeIf { it.size >= 2 }
                                ?.let { Brush.linearGradient(it.take(2).map { c -> Color(android.graphics.Color.parseColor(c)) }) }
                                ?: Brush.linearGradient(defaultColor()),
                            isShowPopup = uiState.value.popupMenuController,
                            moreCLick = remember(eventDispatcher) { PinnedPopupMenuStateAction(eventDispatcher) },
                            popupItemClick = SelectPinnedTransferAction(eventDispatcher, result),
                            itemClick = PinnedTransferResultNavigation(resultBackNavigator, result),
                        )
                    }
                }
             }

            // The frequent-transfers title appears only once at least one paged item exists.
            if (pagingState.itemCount != 0) {
                item { frequentTitleItem()(this) }
            }
            // The row count follows the items loaded so far, and each row gets its index and the
            // paging items to resolve itself.
            items(
                count = pagingState.itemCount,
                itemContent = { index -> FavoriteTransferItem(index, pagingState, uiState, eventDispatcher, resultBackNavigator) },
            )

            // Only the first matching case adds a footer, so a running refresh hides any append
            // spinner.
            when {
                pagingState.loadState.refresh is LoadState.Loading -> {
                    // A refresh fills the list with fifteen placeholder rows.
                    items(15) { shimmerItemsList()(this, it) }
                }
                pagingState.loadState.append is LoadState.Loading -> {
                    // Appending a page adds one spinner row, padded 12dp above and 32dp below.
                    item {
                        Spacer(modifier = Modifier.height(12.dp))
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = AlifTheme.colors.primary500, strokeWidth = 3.dp)
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
                // A failed refresh shows the empty row only when there are no pinned transfers,
                // otherwise nothing extra is added.
                pagingState.loadState.refresh is LoadState.Error && uiState.value.emptyPinnedTransfers ->
                    item { emptyItem()(this) }
            }
        }
    }
}
