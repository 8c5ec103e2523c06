/*
 * Shows a scrolling list of map points with a filter bar above it, a bottom sheet for choosing a
 * terminal type, an error message and loading spinners, all driven by MapViewModel. The list,
 * loading, error and end flags come from viewModel.uiState. User actions go back either as
 * MapIntents through onEventDispatcher or as direct writes to view-model fields such as offset,
 * filterWithContent and showTerminalBottomSheet. Two derived booleans on the shared LazyListState
 * drive behaviour: reaching the last item requests the next page, and whether the first item is
 * visible is reported to the caller through scrolling. The isScrolledToEnd extension at the bottom
 * supplies the end-of-list check.
 */
package tj.alif.mobi.maps.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tj.abubakr.maps.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.maps.MapFilterModel
import tj.alif.mobi.core.model.maps.MapsParams
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.maps.presentation.component.MapItemComponent
import tj.alif.mobi.maps.presentation.component.MapsFilterComponent
import tj.alif.mobi.maps.presentation.component.TerminalTypeItem
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.maps.presentation.utils.basic900
import tj.alif.mobi.maps.presentation.viewModel.MapViewModel
import tj.alif.mobi.maps.presentation.viewModel.intents.MapIntents

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapsListScreen(
    viewModel: MapViewModel,
    navigateToMap: (latitude: Double, longitude: Double) -> Unit,
    scrolling: (Boolean) -> Unit,
    searchFocusState: (Boolean) -> Unit = {}
) {
    // The flow is read again on every recomposition, so state is a snapshot; effects launched
    // below see the snapshot from the moment their key last changed.
    val state = viewModel.uiState.collectAsState().value
    val listState: LazyListState = rememberLazyListState()
    val bottomSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Wrapping isScrolledToEnd in derivedStateOf means readers recompose only when the boolean
    // flips, not on every scroll frame; remember keeps the same derived state across
    // recompositions.
    val startReached = remember {
        derivedStateOf {
            listState.isScrolledToEnd()
        }
    }

    // Starts out true because a fresh list is at index 0; it turns false once the first row
    // scrolls out of view.
    val firstItemVisibleInList = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }
    // Keyed on the boolean, so the caller gets one call on first composition and one on each
    // change, not one per scroll event.
    LaunchedEffect(firstItemVisibleInList.value) {
        scrolling.invoke(firstItemVisibleInList.value)
    }
    // Runs each time the end-of-list flag changes; it acts only when the flag becomes true.
    LaunchedEffect(startReached.value) {
        if (startReached.value) {
            // A page is requested only if the server has not signalled the end, no load is already
            // running, and at least 10 items are loaded. A list of, say, 7 items therefore never
            // asks for more.
            if (!state.endReached && !state.loading && state.listMap.size > 9) {
                // The offset is advanced by 10 before dispatch, and the params repeat the view
                // model's current filter fields and location, so the next page follows the active
                // filters.
                viewModel.offset += 10
                viewModel.onEventDispatcher(
                    MapIntents.LoadMapsList(
                        MapsParams(
                            services = viewModel.services,
                            categoriesFromFilter = viewModel.categories,
                            categoriesIDFromFilter = viewModel.categorieID,
                            terminalTypeFromFilter = viewModel.withCashoutFilter,
                            withoutGlobal = viewModel.withoutGlobal
                        ),
                        location = viewModel.currentUserLocation
                    )
                )
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Choosing a filter of the TERMINALS type opens the terminal-type sheet through an
                // intent; other filter types do nothing here. The selection callback jumps the
                // list back to the top.
                MapsFilterComponent(viewModel, selectedOtherFilter = {
                    if (it.type == MapsType.TERMINALS.type) {
                        viewModel.onEventDispatcher(MapIntents.OpenTerminalTypeBottomSheet)
                    }
                }, searchFocusState = {
                    searchFocusState.invoke(it)
                }, callbackSelected = {
                    scope.launch {
                        // scrollToItem is a suspend function, so it must run in the composition's
                        // coroutine scope instead of directly in the callback.
                        listState.scrollToItem(0)
                    }
                })
            }
        }, containerColor = AlifTheme.colors.background,
        content = { paddingValues ->
            val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            if (viewModel.showTerminalBottomSheet.value) {
                // The sheet is shown only while showTerminalBottomSheet is true; dismissing it, or
                // picking an option below, sets the flag back to false, which removes it from
                // composition.
                ModalBottomSheet(
                    onDismissRequest = {
                        viewModel.showTerminalBottomSheet.value = false
                    },
                    modifier = Modifier.navigationBarsPadding(),
                    sheetState = bottomSheetState,
                    containerColor = AlifTheme.colors.background,
                    tonalElevation = 0.dp,
                    shape = RoundedCornerShape(16.dp)
                ) {
                    // The order is significant: index 0 is cash-in and index 1 is cash-out, and
                    // onItemClick branches on those positions.
                    val list = listOf(
                        stringResource(R.string.map_filter_terminal_cashin_title),
                        stringResource(R.string.map_filter_terminal_cashout_title)
                    )
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .navigationBarsPadding()
                    ) {
                        // The title is a separate first item, so the option indices passed to
                        // TerminalTypeItem still start at 0.
                        item {
                            Text(
                                text = stringResource(R.string.map_filter_terminal_selection_title),
                                style = AlifTheme.typography.subtitle1,
                                modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                                color = AlifTheme.colors.basic900
                            )
                        }
                        // An option is highlighted when its index equals the view model's
                        // selectedTerminalItem.
                        items(list.size) {
                            val item = list[it]
                            TerminalTypeItem(item, it,
                                selected = viewModel.selectedTerminalItem.intValue == it,
                                onItemClick = { position ->
                                    viewModel.selectedTerminalItem.intValue = position
                                    if (viewModel.selectedTerminalItem.intValue == 0) {
                                        // Cash-in stores a filter with filterID 2 and reloads
                                        // terminals with terminalTypeFromFilter false. Cash-out,
                                        // below, uses filterID 1 with true.
                                        viewModel.filterWithContent = (
                                            MapFilterModel(
                                                filterID = 2,
                                                isSelected = true,
                                                type = MapsType.TERMINALS.type,
                                                content = item
                                            )
                                        )
                                        viewModel.getMapsAndResetList(
                                            services1 = MapsType.TERMINALS.type,
                                            terminalTypeFromFilter = false
                                        )
                                        viewModel.showTerminalBottomSheet.value = false
                                        // Each chip in listMapFilter is copied with isSelected
                                        // false, so no top filter shows as chosen once a terminal
                                        // type has been picked.
                                        viewModel.listMapFilter = (viewModel.listMapFilter.map { it.copy(isSelected = false) })
                                    } else if (viewModel.selectedTerminalItem.intValue == 1) {
                                        viewModel.filterWithContent = (
                                            MapFilterModel(
                                                filterID = 1,
                                                isSelected = true,
                                                type = MapsType.TERMINALS.type,
                                                content = item
                                            )
                                        )
                                        viewModel.getMapsAndResetList(
                                            services1 = MapsType.TERMINALS.type,
                                            terminalTypeFromFilter = true
                                        )
                                        viewModel.showTerminalBottomSheet.value = false
                                        viewModel.listMapFilter = (viewModel.listMapFilter.map { it.copy(isSelected = false) })
                                    }
                                })
                        }
                        // An empty Box with only bottom padding adds 16dp of space after the last
                        // option.
                        item {
                            Box(
                                modifier = Modifier
                                    .padding(bottom = 16.dp)
                            )
                        }
                    }
                }
            }
            if (state.listMap.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    state = listState
                ) {
                    // Items are built by index, and each row reads its model from the current
                    // snapshot.
                    items(state.listMap.size) { item ->
                        val mapItem = state.listMap[item]
                        MapItemComponent(
                            item = mapItem,
                            cashBackBaseUrl = viewModel.getCashBackBaseUrl(),
                            openDetail = {
                                if (mapItem.type == MapsType.CASHBACK.type) {
                                    // Cashback points are opened by store ID with itemId fixed at
                                    // 0; a missing storeId or type becomes an empty string.
                                    viewModel.onEventDispatcher(
                                        MapIntents.LoadMapDetailBottomSheet(
                                            storeID = mapItem.storeId.orEmpty(),
                                            itemId = 0,
                                            service = mapItem.type.orEmpty()
                                        )
                                    )
                                } else {
                                    // Other points are opened by their numeric id, with 0 when it
                                    // is null.
                                    viewModel.onEventDispatcher(
                                        MapIntents.LoadMapDetailBottomSheet(
                                            itemId = mapItem.id ?: 0,
                                            service = mapItem.type.orEmpty()
                                        )
                                    )
                                }
                            }
                        )
                        // The divider is inset 80dp from the start, so it begins past the row's
                        // leading area instead of spanning the full width.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 80.dp),
                            color = AlifTheme.colors.special400,
                            thickness = 1.dp
                        )
                    }
                }
            } else if (state.error.isNotNullOrEmpty().and(state.loading.not()))
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shown only when the list is empty, error is non-empty and no load is
                    // running, so a retry in progress hides the old message.
                    Text(
                        text = state.error.toString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            if (state.loading) {
                // The spinner box is drawn after the list, so it sits on top of the list or error
                // content.
                Box(
                    Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // While loading after the end of the list was reached, a small 20dp spinner
                    // shows at the bottom as a paging hint; otherwise a full-size spinner is
                    // centred.
                    if (startReached.value) {
                        AlifBasicProgressBar(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .size(20.dp)
                        )
                    } else {
                        AlifBasicProgressBar(
                            modifier = Modifier
                                .align(alignment = Alignment.Center),
                        )
                    }
                }
            }
        }
    )
}

/**
 * Returns true when the last visible item is the final item. For example, with 25 items and index
 * 24 in view it gives 24 == 24, true. With no items, lastOrNull is null and is compared with -1,
 * giving false.
 */
fun LazyListState.isScrolledToEnd(): Boolean {
    val lastItemInList = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastItemInList?.index == layoutInfo.totalItemsCount - 1
}
