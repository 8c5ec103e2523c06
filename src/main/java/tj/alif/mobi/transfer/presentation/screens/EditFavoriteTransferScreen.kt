/*
 * Builds a screen for editing favorite transfers. It shows pinned transfers, each with a red
 * remove button, then a paged list of top transfers, each with a blue add button. The entry
 * composable gets a Hilt view model and collects its UI state and paging flow. It hands these and
 * the dispatcher to a stateless content composable, and asks for both lists to load once. The
 * content never changes data itself; each tap on a circular button is sent back as an intent.
 * Pinned-row gradients come from stored color strings through a small parsing helper.
 */
package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.foundation.lazy.items
import tj.alif.mobi.core.ui.components.transfer.RecentTransferShimmer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.transfer.PinnedTransferItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.AlifTypography
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.viewmodels.editfavoritetransfer.EditFavoriteTransferIntent
import tj.alif.mobi.transfer.presentation.viewmodels.editfavoritetransfer.EditFavoriteTransferUIState
import tj.alif.mobi.transfer.presentation.viewmodels.editfavoritetransfer.EditFavoriteTransferViewModel
import tj.alif.mobi.transfer.utils.defaultColor

@Composable
fun EditFavoriteTransferScreen(
    model: EditFavoriteTransferViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
) {
    // Collecting as State makes the content recompose whenever the view model emits a new UI
    // state, such as after a pinned transfer is removed.
    val commonState = model.uiState.collectAsState()
    // The paging flow becomes LazyPagingItems, whose itemCount and loadState decide the
    // top-transfers header, its rows and the shimmer placeholders below.
    val pagingState = model.pagingState.collectAsLazyPagingItems()
    EditFavoriteTransferScreenContent(commonState, model::onEventDispatcher, pagingState, navController)
    // Keyed on Unit, so both loads run once when the screen enters composition and not on
    // recompositions. Pinned transfers are requested before top transfers, in that order, from the
    // same coroutine.
    LaunchedEffect(Unit) {
        model.onEventDispatcher(EditFavoriteTransferIntent.LoadPinnedTransfers)
        model.onEventDispatcher(EditFavoriteTransferIntent.LoadTopTransfers)
    }
}

/**
 * Takes State instead of a plain value so the read of pinnedTransfers happens inside the lazy
 * list, which recomposes when the state changes.
 */
@Composable
fun EditFavoriteTransferScreenContent(
    uiState: State<EditFavoriteTransferUIState>,
    eventDispatcher: (EditFavoriteTransferIntent) -> Unit,
    pagingState: LazyPagingItems<FrequentTransferData>,
    navController: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back arrow and the done text both just navigate up, and neither sends an intent.
        // Leaving the screen therefore relies on whatever the earlier select intents already did.
        ProfileAppBarView(
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            title = stringResource(R.string.favorite_edit),
            hasEditableIcon = false,
            hasCancelText = true,
            cancelText = R.string.done,
            onBackClick = { navController.navigateUp() },
            onCancelClick = { navController.navigateUp() }
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Contains, in order: the favorites header, the keyed pinned rows, an optional top header,
        // the paged top rows, and at most one group of shimmers.
        LazyColumn(modifier = Modifier) {
            item {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(R.string.your_favorite),
                    style = AlifTypography.InterRegular14.copy(color = AlifTheme.colors.basic300)
                )
            }
            // Rows are keyed by uuid so Compose keeps each row's identity when one is removed.
            // LazyColumn throws if two pinned transfers share a uuid.
            items(items = uiState.value.pinnedTransfers, key = { it.uuid }) { transfer ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier order matters: clickable sits after clip and background, so the tap
                    // area is the 24dp red circle. The 4dp padding then shrinks the icon's room to
                    // 16dp.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(AlifTheme.colors.error)
                            .clickable {
                                // Sends the whole pinned transfer object, not just its uuid, to
                                // the dispatcher.
                                eventDispatcher.invoke(EditFavoriteTransferIntent.SelectPinnedTransfer(transfer))
                            }
                            .size(24.dp)
                            .padding(4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Although the icon asks for 24dp, the parent's padding limits it to 16dp,
                        // so it is drawn at 16dp.
                        Image(
                            painter = painterResource(id = R.drawable.ic_minus),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(AlifTheme.colors.former)
                        )
                    }
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        val title = transfer.title
                        val initials = transfer.title.getInitialName()
                        // A transfer with no payee account name gets an empty subtitle instead of
                        // null.
                        val subTitle = transfer.payeeAccountName ?: ""
                        // Falls back to the default gradient when fewer than two colors are stored
                        val gradient: Brush = transfer.colors
                            ?.takeIf { it.size >= 2 }
                            ?.let { getColor(it[0], it[1]) }
                            ?: Brush.linearGradient(defaultColor())
                        // The item is shown with isPinned false and no-op click handlers, so on
                        // this screen only the circular button and no part of the item itself
                        // triggers anything.
                        PinnedTransferItem(
                            title = title,
                            avatarTitle = initials,
                            subtitle = subTitle,
                            isPinned = false,
                            brush = gradient,
                            isShowPopup = false,
                            isShowMoreButton = true,
                            itemClick = { },
                            moreCLick = { },
                            popupItemClick = { },
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_move),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(AlifTheme.colors.basic300)
                    )
                }
            }

            // The header appears only when the paged list has items. During the first load
            // itemCount is 0, so only shimmers show and no empty heading appears.
            if (pagingState.itemCount != 0) {
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = stringResource(R.string.top_transfers),
                        style = AlifTypography.InterRegular14.copy(color = AlifTheme.colors.basic300)
                    )
                }
            }
            // Reading pagingState[index] also lets Paging fetch the next page as the user nears
            // the end. A null (a placeholder) is skipped by let and draws nothing in that slot.
            items(pagingState.itemCount) { index ->
                val transfer = pagingState[index]
                transfer?.let {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same circle layout as the pinned remove button, but blue with a plus
                        // icon. A tap sends SelectTopTransfer with this frequent transfer.
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(AlifTheme.colors.primary500)
                                .clickable {
                                    eventDispatcher.invoke(
                                        EditFavoriteTransferIntent.SelectTopTransfer(
                                            transfer
                                        )
                                    )
                                }
                                .size(24.dp)
                                .padding(4.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_plus),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(AlifTheme.colors.former)
                            )
                        }
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // Top transfers store no colors, so every row uses the default
                            // gradient. Title and initials both come from destAccountDisplayName.
                            PinnedTransferItem(
                                title = transfer.destAccountDisplayName,
                                avatarTitle = transfer.destAccountDisplayName.getInitialName(),
                                subtitle = transfer.destAccountName,
                                isPinned = false,
                                brush = Brush.linearGradient(defaultColor()),
                                isShowPopup = false,
                                isShowMoreButton = true,
                                itemClick = {},
                                moreCLick = { },
                                popupItemClick = { },
                            )
                        }
                        // This move icon comes from the core UI module's resources, while the
                        // pinned row uses the transfer module's ic_move.
                        Image(
                            painter = painterResource(id = tj.alif.mobi.core.ui.R.drawable.ic_move),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(AlifTheme.colors.basic300)
                        )
                    }
                }
            }
            when {
                // The when takes only the first match. While a refresh is loading, 15 shimmer rows
                // fill the list. Only when no refresh is loading does an append load add a single
                // shimmer at the bottom. Both together still give 15 rows, not 16.
                pagingState.loadState.refresh is LoadState.Loading -> {
                    items(15) {
                        RecentTransferShimmer()
                    }
                }

                pagingState.loadState.append is LoadState.Loading -> {
                    item {
                        RecentTransferShimmer()
                    }
                }
            }
        }
    }
}

/**
 * Builds a two-stop linear gradient from color strings such as "#RRGGBB" or "#AARRGGBB".
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse. Since this runs
 * during composition, that exception would break rendering of the pinned list.
 */
private fun getColor(colorFrom: String, colorTo: String): Brush {
    return Brush.linearGradient(
        colors = listOf(
            Color(android.graphics.Color.parseColor(colorFrom)),
            Color(android.graphics.Color.parseColor(colorTo))
        )
    )
}
