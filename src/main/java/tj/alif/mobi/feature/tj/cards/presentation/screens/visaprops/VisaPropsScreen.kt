/*
 * Renders a card's requisites screen: a header with back navigation, currency tabs tied to a
 * horizontal pager, and a bottom button that requests the requisites file for the selected tab.
 * VisaPropsScreen reads tabIndex and btnState from CardPropsViewModel. It sends every load and
 * user action through eventDispatcher as a PropsEvent, so state changes happen in the view model
 * rather than here. The same cardSystem check against "master_card" picks the loads, the tab
 * labels and the pager pages, so all three must stay in step. Classic and Digital cards skip the
 * tabs and show only the TJS content.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.ScreenState
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.intent.PropsEvent
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.tabs.EurScreen
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.tabs.RubScreen
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.tabs.TjsScreen
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.tabs.UsdScreen

/**
 * Top bar row with a back arrow, a 16 dp gap and the title; backPressed defaults to a no-op, so
 * the arrow does nothing unless a handler is passed.
 */
@Composable
fun PropsHeader(backPressed: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = backPressed,
            content = { Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "",
                        tint = AlifTheme.colors.basic500
                    ) }
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.card_visa_details_title),
            style = AlifTheme.typography.subtitle1,
            color = AlifTheme.colors.basic500
        )
    }
}

/**
 * Compose entry for the screen; cardType and cardSystem are compared against literal strings
 * below, so any other value falls into the non-Classic, non-master_card branches.
 */
@Composable
fun VisaPropsScreen(
    viewModel: CardPropsViewModel,
    cardId: String,
    cardType: String,
    cardSystem: String,
    eventDispatcher: (PropsEvent) -> Unit
) {

    val context = LocalContext.current
    // Selected tab as held by the view model; it drives the indicator, the tab text colour and the
    // tab sent with the file request, while the pager keeps its own currentPage, and the two agree
    // only through ClickTabByIndex events.
    val tabIndex by viewModel.tabIndex.collectAsState()
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    // Nav controller found from the hosting view; used only for the header's back action.
    val navController = LocalView.current.findNavController()

    // Reruns whenever the pager's current page changes, from a swipe or a tap. It reports that
    // page to the view model so tabIndex follows the pager, then animates to that same page.
    LaunchedEffect(pagerState.currentPage) {
        eventDispatcher(PropsEvent.ClickTabByIndex(pagerState.currentPage))
        pagerState.animateScrollToPage(pagerState.currentPage)
    }

    // Keyed on cardId, so the loads run once per card and not on every recomposition. It loads TJS
    // first, then EUR for master_card or RUB otherwise, then USD. These loads run even for Classic
    // and Digital cards, which display only TJS.
    LaunchedEffect(cardId) {
        eventDispatcher(PropsEvent.LoadPropsTjsMethod(cardId))
        eventDispatcher(if (cardSystem == "master_card") PropsEvent.LoadPropsEurMethod(cardId) else PropsEvent.LoadPropsRubMethod(cardId))
        eventDispatcher(PropsEvent.LoadPropsUsdMethod(cardId))
    }

    // Tab labels, chosen by the same master_card check; their count sets the pager's page count
    // below.
    val tabs =
        if (cardSystem == "master_card") viewModel.getTabsWithEur(context) else viewModel.getTabs(context)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { PropsHeader(backPressed = { navController.navigateUp() }) },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .background(AlifTheme.colors.surface500),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While the button state is Loading, a progress bar replaces the button, so a
                // second file request can't be started. Success and every other state show the
                // same download button with the current tabIndex.
                when (viewModel.btnState.value) {
                    is ScreenState.Loading -> {
                        Row(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            AlifBasicProgressBar(Modifier)
                        }
                    }

                    is ScreenState.Success<*> -> DefaultButton(
                        stringResource(R.string.requisites_download),
                        true,
                        onClick = {
                            eventDispatcher(
                                PropsEvent.LoadRequisiteFile(
                                    tabIndex, cardId, context, cardType, cardSystem
                                )
                            )
                        })

                    else -> DefaultButton(
                        stringResource(R.string.requisites_download),
                        true,
                        onClick = {
                            eventDispatcher(
                                PropsEvent.LoadRequisiteFile(
                                    tabIndex, cardId, context, cardType, cardSystem
                                )
                            )
                        })
                }
            }
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(AlifTheme.colors.surface500),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Classic and Digital cards get only the TJS content, with no tab row or pager;
            // tabIndex still goes into the file request from the bottom button.
            if (cardType == "Classic" || cardType == "Digital") {
                TjsScreen(viewModel)
            } else {
                // The indicator indexes tabPositions with the view model's tabIndex, so that value
                // must stay within the tab count or the lookup fails.
                TabRow(selectedTabIndex = tabIndex,
                    backgroundColor = AlifTheme.colors.surface500,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = Modifier.tabIndicatorOffset(
                                tabPositions[tabIndex]
                            ),
                            color = AlifTheme.colors.primary500,
                            height = TabRowDefaults.IndicatorHeight * 1.5f
                        )
                    },
                    tabs = {
                        tabs.forEachIndexed { index, s ->
                            Tab(selected = index == pagerState.currentPage, onClick = {
                                eventDispatcher(PropsEvent.ClickTabByIndex(pagerState.currentPage))
                                coroutineScope.launch {
                                    // The event sent just before this carries the page shown
                                    // before the tap, not the tapped index. The tapped index
                                    // reaches the view model through the currentPage effect once
                                    // the pager moves, for example from page 0 to 2.
                                    pagerState.animateScrollToPage(
                                        index
                                    )
                                };
                            }, text = {
                                Text(
                                    text = s,
                                    color = if (tabIndex == index) AlifTheme.colors.basic500 else AlifTheme.colors.basic300,
                                    style = AlifTheme.typography.subtitle3
                                )
                            })
                        }
                    })
                // One page per tab label; the bottom padding of 60 dp leaves space above the
                // bottom bar.
                HorizontalPager(
                    count = tabs.size,
                    state = pagerState,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 60.dp)
                ) { page: Int ->
                    when (page) {
                        // Page 0 is always TJS, in line with the first load dispatched for the
                        // card.
                        0 -> TjsScreen(viewModel)
                        // Page 1 is USD for master_card and RUB otherwise.
                        1 -> if (cardSystem == "master_card") UsdScreen(viewModel) else RubScreen(
                            viewModel
                        )

                        // Page 2 is EUR for master_card and USD otherwise. Any page index past 2
                        // matches no branch and renders empty.
                        2 -> if (cardSystem == "master_card") EurScreen(viewModel) else UsdScreen(
                            viewModel
                        )
                    }
                }
            }
        }
    }
}
