/*
 * Builds a handler that selects the first category, sets isSearch and jumps the pager to page 0;
 * with empty categories it does nothing.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

fun selectFirstCategory(
    viewModel: CashbackMainViewModel,
    scope: CoroutineScope,
    isSearch: MutableState<Boolean>,
    pagerState: PagerState,
): () -> Unit = {
    if (viewModel.categories.isNotEmpty()) {
        // The title is looked up under key 0, and the !! throws if that key is absent. The ID
        // below comes from the first key in iteration order.
        viewModel.currentTitle = viewModel.categories[0]!!
        viewModel.changeCategoryID(viewModel.categories.keys.first())
        isSearch.value = true
        scope.launch { scrollToFirstPage(pagerState) }
    }
}
