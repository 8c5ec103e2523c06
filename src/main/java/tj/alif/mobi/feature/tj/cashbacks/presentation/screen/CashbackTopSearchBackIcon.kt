/*
 * Draws a 20dp back-arrow icon that leaves search mode when tapped. The click clears the search
 * text, selects the first category and reloads through launch() with no arguments. It then sets
 * isSearch to false and scrolls the pager to page 0. These are the same steps as
 * CashbackTopSearchReset, except that this sets isSearch to false rather than toggling it.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cashbacks.R
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

internal class CashbackTopSearchBackIcon(
    private val viewModel: CashbackMainViewModel,
    private val coroutineScope: CoroutineScope,
    private val searchText: MutableState<String>,
    private val isSearch: MutableState<Boolean>,
    private val pagerState: PagerState
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "null",
            modifier = Modifier
                .size(20.dp)
                .clickable {
                    searchText.value = ""
                    // keys.first() throws NoSuchElementException when categories is empty.
                    viewModel.changeCategoryID(viewModel.categories.keys.first())
                    viewModel.launch()
                    isSearch.value = false
                    // scrollToPage is a suspend function, so it runs in the passed scope rather
                    // than directly in the click handler.
                    coroutineScope.launch {
                        pagerState.scrollToPage(0)
                    }
                },
            tint = AlifTheme.colors.basic500
        )
    }
}
