/*
 * Renders the merchant home screen body as a composable function object that takes the scaffold's
 * PaddingValues. A horizontal row of category and region controls sits above a grid of merchants
 * with a fixed number of columns. The grid chooses what to show from three PagerState values
 * (items, endReached and isLoading): skeletons, a not-found notice, merchant cells and a trailing
 * loader. The region, category and query states are shared with the row and item renderers, so
 * changes made there recompose this grid.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.components.ShowLoading
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.Merchant
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.data.paging.PagerState
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel

/**
 * Holds no state of its own: the MutableStates and PagerState are passed in, so every nested
 * renderer reads and writes the same instances.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class MerchantHomeScreenContent(
    private val columnsCount: Int,
    private val scope: CoroutineScope,
    private val isRegionOpened: MutableState<Boolean>,
    private val categoriesBottomSheetState: ModalBottomSheetState,
    private val regionState: MutableState<Region>,
    private val categoryState: MutableState<MerchantCategory>,
    private val merchantState: PagerState,
    private val merchantViewModel: MerchantViewModel,
    private val queryState: MutableState<String>,
    private val navController: NavController
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(it: PaddingValues) {

        Column(
            Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.surface500),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row's content is the MerchantHomeScreenCategories function object, which
            // receives the bottom sheet, region and category state it may act on.
            LazyRow(
                content = MerchantHomeScreenCategories(
                    scope = scope,
                    isRegionOpened = isRegionOpened,
                    categoriesBottomSheetState = categoriesBottomSheetState,
                    regionState = regionState,
                    categoryState = categoryState
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            )
            // Remembered so the grid keeps its scroll position when pager updates recompose this
            // content.
            val gridState = rememberLazyGridState()
            LazyVerticalGrid(
                columns = GridCells.Fixed(columnsCount),
                modifier = Modifier
                    .fillMaxSize()
                    .background(AlifTheme.colors.surface500),
                state = gridState
            ) {
                // Skeleton placeholders while the first page is loading, a full-width notice when nothing was found
                if (merchantState.items.isEmpty() && !merchantState.endReached) {
                    // Reached only when no items exist yet and paging has not ended, which means
                    // the first page is still pending; the real items call below then adds zero
                    // cells.
                    items(count = 10) {
                        MerchantSkeletonItem()
                    }
                } else if (merchantState.items.isEmpty() && merchantState.endReached) {
                    // maxLineSpan makes the notice fill a whole row whatever columnsCount is; with
                    // 2 columns it spans both.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        ItemNotFound()
                    }
                }
                // With key null, cells are identified by index, and MerchantHomeScreenItem looks
                // up each merchant by the index it is given.
                items(
                    count = merchantState.items.size,
                    key = null,
                    itemContent = MerchantHomeScreenItem(
                        merchantState = merchantState,
                        merchantViewModel = merchantViewModel,
                        categoryState = categoryState,
                        regionState = regionState,
                        queryState = queryState,
                        navController = navController
                    )
                )
                // This cell is always emitted and takes a single column; it stays empty unless a
                // page load is in progress.
                item {
                    if (merchantState.isLoading) {
                        ShowLoading()
                    }
                }
            }

        }
    }


}
