/*
 * Renders one row of the paged frequent-transfer list as a PinnedTransferItem and wires its
 * callbacks to small action classes. The more button dispatches popup-menu visibility, a popup
 * entry dispatches SelectTopTransfer with this row's transfer, and a tap returns that transfer's
 * account to the previous screen.
 */
package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.paging.compose.LazyPagingItems

import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.ui.components.transfer.PinnedTransferItem
import tj.alif.mobi.transfer.presentation.arguments.FavoritesResultNavigatorModel
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferUIState
import tj.alif.mobi.transfer.utils.defaultColor

/**
 * Every row reads the same popupMenuController flag from the shared UI state, so rows do not track
 * popup visibility one by one.
 */
@Composable
fun LazyItemScope.FavoriteTransferItem(
    index: Int,
    pagingState: LazyPagingItems<FrequentTransferData>,
    uiState: State<FavoriteTransferUIState>,
    eventDispatcher: (FavoriteTransferIntent) -> Unit,
    resultBackNavigator: ResultBackNavigator<FavoritesResultNavigatorModel>
) {
    // A null entry, such as a page not yet loaded, renders nothing. The subtitle keeps the text
    // after "***", so "***1234" shows as "1234".
    pagingState[index]?.let { pinnedTransfer ->
        PinnedTransferItem(
            title = pinnedTransfer.destAccountDisplayName,
            avatarTitle = pinnedTransfer.destAccountDisplayName.getInitialName(),
            subtitle = pinnedTransfer.destAccountName.substringAfter("***"),
            isPinned = false,
            brush = Brush.linearGradient(defaultColor()),
            isShowPopup = uiState.value.popupMenuController,
            moreCLick = remember(eventDispatcher) { PinnedPopupMenuStateAction(eventDispatcher) },
            popupItemClick = SelectTopTransferAction(
                eventDispatcher,
                pinnedTransfer
            ),
            itemClick = TopTransferResultNavigation(resultBackNavigator, pinnedTransfer)
        )
    }
}
