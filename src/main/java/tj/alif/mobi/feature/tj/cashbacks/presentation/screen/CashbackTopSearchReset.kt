/*
 * Resets search: clears the text, selects the first category, reloads with no query, flips
 * isSearch and scrolls the pager back to page 0.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

internal class CashbackTopSearchReset(
    private val viewModel: CashbackMainViewModel,
    private val coroutineScope: CoroutineScope,
    private val searchText: MutableState<String>,
    private val isSearch: MutableState<Boolean>,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        searchText.value = ""
        viewModel.changeCategoryID(viewModel.categories.keys.first())
        viewModel.launch()
        // This toggles rather than clears, so calling it while search is off turns search on.
        isSearch.value = !isSearch.value
        coroutineScope.launch {
            pagerState.scrollToPage(0)
        }
    }
}
