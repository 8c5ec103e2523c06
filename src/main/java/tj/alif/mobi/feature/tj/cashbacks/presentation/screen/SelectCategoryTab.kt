/*
 * Builds the click handler for a category tab. It resets viewModel.offset to 0, sets the sheet
 * type, selects the category and calls viewModel.launch with the search text. Then it moves the
 * pager to the tab.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.components.CashBackSheetType
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

fun selectCategoryTab(
    viewModel: CashbackMainViewModel,
    categoryName: String,
    scope: CoroutineScope,
    currentBottomSheet: MutableState<CashBackSheetType>,
    searchText: MutableState<String>,
    pagerState: PagerState,
    index: Int,
): () -> Unit = {
    viewModel.offset = 0
    currentBottomSheet.value = CashBackSheetType.SelectRegion
    
    // Retrieve category ID if possible
    viewModel.categories.entries.find { it.value == categoryName }?.let {
        // If no map value equals categoryName, the category ID is left unchanged. With duplicate
        // names, the first entry in the map's iteration order wins.
        viewModel.changeCategoryID(it.key)
    }

    viewModel.launch(searchText.value)

    scope.launch { scrollToPageIndex(pagerState, index) }
}
