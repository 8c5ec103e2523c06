/*
 * Shows a two-tab screen, a currency list and a converter, where the pager state is the single
 * record of the current page, whether it changes by swiping or by tapping a tab. Each change of
 * page is reported to the caller as a TabChanged event. Currency selections from the list and
 * navigation requests from the converter are passed outward instead of being handled here.
 */
package tj.alif.currency_presentation.converter_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.Navigation
import kotlinx.coroutines.launch
import tj.alif.currency_presentation.CurrencyConvertorEvent
import tj.alif.currency_presentation.CurrencyConvertorState
import tj.alif.mobi.core.model.converter.CurrencyItemDto
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.Tabs
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CurrencyConvertorScreen(
    viewModel: CurrencyConvertorState,
    eventDispatcher: (CurrencyConvertorEvent) -> Unit,
    navigateTo: (UiTransferCategoryModel) -> Unit = {},
) {
    val tabItems = listOf(
        stringResource(R.string.currencies),
        stringResource(R.string.converter)
    )
    // The page count comes from tabItems, but the content below only tells page 0 apart from the
    // rest, so any extra page would also show the converter.
    val state = rememberPagerState(initialPage = 0) {
        tabItems.size
    }
    val coroutineScope = rememberCoroutineScope()
    // The host view is captured during composition so the back-arrow callback can find the
    // NavController that owns this screen.
    val view = LocalView.current
    // Keyed on currentPage, this runs again once per page change, and also on first composition,
    // so page 0 is dispatched at startup.
    LaunchedEffect(state.currentPage) {
        eventDispatcher.invoke(CurrencyConvertorEvent.TabChanged(state.currentPage))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // zIndex 3 on the app bar and 2 on the tabs keeps the bar drawn over the tabs and the tabs
        // over the pager.
        CustomTopAppBar(
            title = stringResource(R.string.currency_screen_title),
            0.dp,
            0.dp,
            modifier = Modifier.zIndex(3f)
        ) {
            // findNavController throws IllegalStateException if the view has no NavController
            // attached.
            Navigation.findNavController(view).navigateUp()
        }
        Tabs(
            tabItems,
            state.currentPage,
            3.dp,
            modifier = Modifier
                .zIndex(2f)
                .background(AlifTheme.colors.surface500)
        ) {
            // Tapping a tab only scrolls the pager; the TabChanged event then comes from the
            // LaunchedEffect once currentPage updates.
            coroutineScope.launch {
                state.animateScrollToPage(it)
            }
        }
        HorizontalPager(
            state,
            Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.background)
        ) { page ->
            if (page == 0) {
                CurrencyList(viewModel) {
                    eventDispatcher.invoke(CurrencyConvertorEvent.OnSelectCurrencyType(it))
                }
            } else {
                // The converter is shown only once real currencies have been loaded
                if (viewModel.availableCurrencies.isNotEmpty() && viewModel.availableCurrencies[0] != CurrencyItemDto()) {
                    // Navigation requests from the converter go straight to the caller's
                    // navigateTo.
                    CurrencyConvertor(viewModel, eventDispatcher) {
                        navigateTo(it)
                    }
                }
            }
        }
    }
}
