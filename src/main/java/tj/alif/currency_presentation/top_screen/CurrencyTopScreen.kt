/*
 * Renders a rounded card that holds a tabbed, swipeable currency list fed by a view model.
 * CurrencyTopScreen passes the view model's list state, its type state and its event dispatcher to
 * ShowList. ShowList links the tab row and the horizontal pager through one pager state. Clicking
 * a tab animates the pager, and each page change sends a tab-selected event with that page's key
 * back through the dispatcher. Every page draws the same shared list, so what a page shows depends
 * only on the list the view model holds when it recomposes.
 */
package tj.alif.currency_presentation.top_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.launch

import tj.alif.currency_presentation.CurrencyTopEvent
import tj.alif.currency_presentation.components.CurrencyHeader
import tj.alif.currency_presentation.components.CurrencyItemView
import tj.alif.mobi.core.model.converter.CurrencyItemDto
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.components.Tabs
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun CurrencyTopScreen(viewModel: CurrenciesTopViewModel) {
    // Both values are MutableState holders, not snapshots. ShowList reads their value during
    // composition, so any change to them recomposes the list.
    val state = viewModel.state
    val type = viewModel.type
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(bottomStart = 16.dp, topStart = 12.dp, topEnd = 16.dp, bottomEnd = 12.dp))
            .background(AlifTheme.colors.surface500)
    ) {
        Box(modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()) {
            ShowList(state, type, viewModel::eventDispatcher)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ShowList(
    state: MutableState<List<CurrencyItemDto>>,
    type: MutableState<String>,
    eventDispatcher:(CurrencyTopEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxSize()
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The order here must match the page indices in the when block below. Index 0 is sent as
        // "transfer", 1 as "standard" and 2 as "visa".
        val tabs = listOf(
            stringResource(R.string.mobi_converter),
            stringResource(R.string.cash_register_converter),
            stringResource(R.string.cards_converter)
        )

        val pagerState = rememberPagerState()

        // Keyed on the current page, this effect runs on first composition and sends "transfer"
        // for page 0. It runs again after every page change, whether that change came from a swipe
        // or a tab click.
        LaunchedEffect(pagerState.currentPage) {
            // Pages outside 0 to 2 send nothing. The pager count comes from the three tabs, so
            // only these pages occur.
            when (pagerState.currentPage) {
                0 -> eventDispatcher.invoke(CurrencyTopEvent.OnTabSelected("transfer"))
                1 -> eventDispatcher.invoke(CurrencyTopEvent.OnTabSelected("standard"))
                2 -> eventDispatcher.invoke(CurrencyTopEvent.OnTabSelected("visa"))
            }
        }

        Tabs(
            tabsText = tabs,
            activeTab = pagerState.currentPage,
            elevation = 0.dp,
            modifier = Modifier
                .zIndex(2f)
                .background(AlifTheme.colors.surface500),
            onItemClicked = {
                coroutineScope.launch {
                    // animateScrollToPage suspends, so it runs in the composition's coroutine
                    // scope. The click does not dispatch an event itself; the page change it
                    // causes triggers the effect above.
                    pagerState.animateScrollToPage(it)
                }
            }
        )

        // The page count follows the tab list. Adding a tab also needs a matching branch in the
        // when block, or that page sends no event.
        HorizontalPager(
            count = tabs.size,
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxSize()
            ) {
                CurrencyHeader()
                // The loop walks the list by index. An empty list shows only the header.
                for (i in 0 until state.value.size) {
                    val item = state.value[i]
                    // Empty items are loading placeholders; only the first few show a shimmer
                    if (item == CurrencyItemDto())
                        // Only indices 0 to 3 get a shimmer row, so a list of six default items
                        // shows four shimmers. The remaining two render nothing through the empty
                        // else.
                        if (i <= 3)
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(25.dp)
                            ) {
                                ShimmerAnimation(
                                    ShimmerEffectType.RECTANGLE, Modifier.padding(0.dp)
                                )
                            }
                        else{}
                    else
                        CurrencyItemView(
                            item = state.value[i],
                            type = type.value
                        )
                }
            }
        }

    }
}
