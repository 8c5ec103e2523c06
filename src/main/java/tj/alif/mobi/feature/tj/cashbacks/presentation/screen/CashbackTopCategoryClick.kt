/*
 * Handles a tap on a top-bar item that passes an Int. It always opens the sheet. Only while the
 * current sheet is SelectRegion does it reset paging, select the first category, scroll the pager
 * to page 0 and reload with that Int passed as cityId.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.components.CashBackSheetType
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

internal class CashbackTopCategoryClick(
    private val openSheet: () -> Job,
    private val viewModel: CashbackMainViewModel,
    private val coroutineScope: CoroutineScope,
    private val currentBottomSheet: MutableState<CashBackSheetType>,
    private val pagerState: PagerState
) :
    (Int) -> Unit {
    override fun invoke(categoryId: Int) {
        openSheet.invoke()
        if (currentBottomSheet.value == CashBackSheetType.SelectRegion) {
            viewModel.offset = 0
            // keys.first() throws NoSuchElementException when categories is empty, so this needs
            // at least one category.
            viewModel.changeCategoryID(viewModel.categories.keys.first())
            coroutineScope.launch {
                pagerState.scrollToPage(0)
            }
            viewModel.launch(cityId = categoryId)
        }
    }
}
