/*
 * Draws one pager page listing cashbacks for the category named by the view model's current title,
 * and loads more as the user scrolls. Two guards run first: empty results on the first page show
 * an empty screen, and an ongoing load hides the page unless the list end was reached. Paging
 * state lives in the view model, whose offset this page moves forward by 10 before starting a
 * fetch.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.CategoryCashBackPayload
import tj.alif.mobi.core.ui.components.empty_screens.SearchEmptyScreen
import tj.alif.mobi.feature.tj.cashbacks.presentation.CashBackMainUiState
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

internal class CashbackPagerPage(
    private val catCasBack: CategoryCashBackPayload,
    private val uiState: CashBackMainUiState,
    private val viewModel: CashbackMainViewModel,
    private val listState: LazyListState,
    private val endOfListReached: State<Boolean>,
    private val navigate: (CashBackDetailPayload) -> Unit
) {
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    operator fun PagerScope.invoke(
        page: Int
    ) {
        // Null when no category matches, which leaves the page blank.
        val data = catCasBack.cashBackCategories.find {
            it.categoryName == viewModel.currentTitle
        }

        if (uiState.empty && viewModel.offset < 10) {
            SearchEmptyScreen()
            return
        }
        // Letting loads through at the list end keeps the current items on screen while the next
        // page arrives.
        if (uiState.isLoading && !endOfListReached.value) {
            return
        }

        if (data != null) {
            // Runs during composition, so it runs again on every recomposition that reaches this
            // branch.
            viewModel.resetState()
            LazyColumn(
                state = listState
            ) {
                items(data.cashBacks.orEmpty()) { payload ->
                    CashBackMainList(
                        payload,
                        uiState.cashBackBaseUrl
                    ) { cat -> navigate(cat) }
                }
            }

            // Loads the next page once the end of the list is reached
            LaunchedEffect(key1 = endOfListReached.value) {
                if (endOfListReached.value) {
                    // Pages only if the loaded list could hold more: with offset 10 and 20 items,
                    // 20 <= 20, so offset becomes 20.
                    if (viewModel.offset + 10 <= data.cashBacks.orEmpty().size) {
                        viewModel.offset += 10
                        viewModel.fetchMore = true
                        viewModel.launch()
                    }
                }
            }
        }
    }
}
