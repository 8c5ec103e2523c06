/*
 * Lays out the body of the all-cards screen inside the scaffold's padding. It uses a
 * pull-to-refresh box that holds a column of tabs above a horizontal pager, with a refresh
 * indicator overlaid on top. The tabs and the pager share one PagerState, so tapping a tab scrolls
 * the pager, and swiping the pager moves the active tab. Each page is drawn by a
 * CardAllPagerContent built from the view model, states and dispatcher passed into this class.
 * Below the pager, the cards-update state shows a loader while loading, or a short toast when it
 * carries an error.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.Tabs
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BalanceCardUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardAllUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardOrderedUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsUpdateUiState

/**
 * Scaffold content of the all-cards screen: tabs with a pager of card lists,
 * wrapped in a pull-to-refresh container.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
internal class CardAllContentScaffoldLambda(
    private val pullRefreshState: PullRefreshState,
    private val uiState: CardAllUiState,
    private val pagerState: PagerState,
    private val tabItems: List<String>,
    private val cardsUpdateUiState: CardsUpdateUiState,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: CardAllViewModel,
    private val uiStateCardOrdered: CardOrderedUiState,
    private val balanceCardUiState: BalanceCardUiState,
    private val isShowCardsBalance: Boolean,
    private val cardBaseUrlImg: String,
    private val dirty: Int,
    private val navigationDispatcher: (CardAllIntent) -> Unit
) {
    /**
     * Takes the scaffold's inner padding. The padding is applied after pullRefresh, so the pull
     * gesture is detected across the whole box while the content stays inside the padding.
     */
    @Composable
    operator fun invoke(
        paddingValue: PaddingValues
    ) {
        // Both direct children set their own alignment, so contentAlignment only affects content
        // that does not override it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .padding(paddingValue),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // activeTab is read from pagerState.currentPage, so the highlight follows swipes
                // as well as clicks. The click handler launches in scope because
                // animateScrollToPage is a suspend call.
                Tabs(
                    tabsText = tabItems,
                    activeTab = pagerState.currentPage,
                    modifier = Modifier
                        .background(AlifTheme.colors.background),
                    onItemClicked = { scope.launch { pagerState.animateScrollToPage(it) } }
                )
                // Each page builds a fresh CardAllPagerContent with the same arguments and calls
                // Content(page) with it as the receiver. The page count comes from pagerState, not
                // from this block.
                HorizontalPager(
                    state = pagerState,
                    pageContent = { page -> with(CardAllPagerContent(
                        viewModel,
                        uiState,
                        uiStateCardOrdered,
                        scope,
                        balanceCardUiState,
                        isShowCardsBalance,
                        cardBaseUrlImg,
                        dirty,
                        navigationDispatcher
                    )) { Content(page) } }
                )
                // Loader while cards are being updated, otherwise report an update error
                if (cardsUpdateUiState.loading) {
                    // The loader is placed in the column below the pager, not over the whole box.
                    ShowScreenLoader()
                } else if (cardsUpdateUiState.error.isNotNullOrEmpty()) {
                    // The effect is keyed on the error text, so recomposition does not repeat the
                    // toast while the message stays the same. It runs again when the message
                    // changes, or after the branch leaves composition (for example during loading)
                    // and comes back.
                    LaunchedEffect(cardsUpdateUiState.error) {
                        Toast.makeText(context, cardsUpdateUiState.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Drawn after the column, so it sits above the content at the top centre. The spinner
            // is tied to uiState.swipeRefresh, not to cardsUpdateUiState.loading.
            PullRefreshIndicator(
                refreshing = uiState.swipeRefresh,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AlifTheme.colors.primary500,
                scale = true
            )
        }
    }
}
