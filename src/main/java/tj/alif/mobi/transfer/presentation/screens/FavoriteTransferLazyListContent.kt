package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.extensions.initialName
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.ui.components.transfer.PinnedTransferItem
import tj.alif.mobi.transfer.presentation.arguments.FavoritesResultNavigatorModel
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferUIState
import tj.alif.mobi.transfer.utils.defaultColor

/**
 * Builds the favorite transfers LazyColumn: pinned transfers first, then the paged frequent transfers
 * and their loading or error states.
 */
private class FavoriteTransferLazyListContent(
    private val uiState: State<FavoriteTransferUIState>,
    private val pagingState: LazyPagingItems<FrequentTransferData>,
    private val eventDispatcher: (FavoriteTransferIntent) -> Unit,
    private val dirty: Int,
    private val resultBackNavigator: ResultBackNavigator<FavoritesResultNavigatorModel>,
) : (LazyListScope) -> Unit {

    /**
     * Rows are appended in order: pinned section, then paged rows, then at most one trailing
     * loading or error block.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            when {
                // While pinned transfers load, a logo shell and five placeholder rows stand in. An
                // empty, loaded pinned list adds no rows, not even the header.
                uiState.value.loadingPinnedTransfer -> {
                    item { LogoLoadingShell() }
                    items(count = 5) { LoadingShell() }
                }
                uiState.value.pinnedTransfers.isNotEmpty() -> {
                    item { HeaderPinnItem() }
                    // Accounts without "***" keep their full text, since substringAfter returns
                    // the whole string when the delimiter is missing.
                    val pinnedTransfers = uiState.value.pinnedTransfers
                    // Keys must be unique within the whole list, as Compose throws on duplicates.
                    // A color list shorter than two, or null, falls back to the default gradient.
                    items(
                        items = pinnedTransfers,
                        key = FavoriteTransferKeyFunction,
                    ) { result ->
                        PinnedTransferItem(
                            title = result.title,
                            payeeName = result.title.initialName,
                            payeeAccountName = result.payeeAccountName.orEmpty()
                                .substringAfter("***"),
                            showTransferDetails = true,
                            brush = result.colors
                                ?.takeIf { it.size >= 2 }
                                ?.let { getColor(it[0], it[1]) }
                                ?: Brush.linearGradient(defaultColor()),
                            popupMenuController = uiState.value.popupMenuController,
                            onMenuAction = remember(eventDispatcher) { pinnedTransferMenuAction(eventDispatcher) },
                            onClick = pinnedTransferClick(eventDispatcher, result),
                            showDetails = pinnedTransferDetails(resultBackNavigator, result),
                        )
                    }
                }
             }

            // The header appears only once the pager holds at least one item.
            if (pagingState.itemCount != 0) {
                item { HeaderFavoriteScreenItem() }
            }
            items(
                count = pagingState.itemCount,
                itemContent = pagingItemContent(
                    pagingState = pagingState,
                    uiState = uiState,
                    eventDispatcher = eventDispatcher,
                    dirty = dirty,
                    resultBackNavigator = resultBackNavigator,
                ),
            )

            // Only the first matching branch applies, so a refresh shows 15 shells and no append
            // shell.
            when {
                pagingState.loadState.refresh is LoadState.Loading -> {
                    items(15) { LoadingShell() }
                }
                pagingState.loadState.append is LoadState.Loading -> {
                    item { LoadingShell() }
                }
                // The error status appears only with no pinned transfers.
                pagingState.loadState.refresh is LoadState.Error && uiState.value.emptyPinnedTransfers ->
                    item { Status() }
            }
        }
    }
}
