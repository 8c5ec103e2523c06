/*
 * Builds the all-cards screen. The public Content forwards to a private composable, which collects
 * the view model's state flows, fires the card load once, and lays out a Scaffold with top bar,
 * bottom bar and body. User actions leave through navigationDispatcher as CardAllIntent values.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

object CardAllRoute {
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    private fun CardAllContent(
        model: CardAllViewModel,
        isShowCardsBalance: Boolean = false,
        cardBaseUrlImg: String?,
        navigationDispatcher: (CardAllIntent) -> Unit = {}
    ) {
        // Reading .value here makes this composable recompose whenever any of these four flows
        // emits.
        val allCardBindingModel = model.getCardAllUiState.collectAsState().value
        val orderedCardBindingModel = model.cardOrderedUiState.collectAsState().value
        val updateCardBindingModel = model.cardsUpdateUiState.collectAsState().value
        val balanceCardBindingModel = model.balanceCardUiState.collectAsState().value
        // Kept as a State object and passed on unread, so this composable does not read the
        // subscription status itself.
        val subscriptionStatus = model.cardSubscriptionStatus.collectAsState()
        val context = LocalContext.current

        // The tab order fixes the pager pages: page 0 is the Alif cards tab and page 1 is the
        // attached cards tab.
        val tabs = listOf(
            context.getString(R.string.cards_alif),
            context.getString(R.string.cards_attach),
        )
        // The page count is read from the tab list, so adding a tab adds a pager page.
        val pagerState = rememberPagerState(pageCount = tabs::size)
        val coroutineScope = rememberCoroutineScope()
        // The refresh indicator shows while allCardBindingModel.swipeRefresh is true.
        val pullRefreshState =
            rememberPullRefreshState(allCardBindingModel.swipeRefresh, CardAllPullRefreshAction(model))

        // Load the cards once when the screen enters composition
        LaunchedEffect(Unit) {
            model.onEventDispatcher(CardAllIntent.LoadAllCards())
        }

        // CardAllContentScaffoldLambda returns a function that is called immediately with the
        // scaffold's paddingValues. A null cardBaseUrlImg is passed on as an empty string.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { CardAllContentTopBar(navigationDispatcher) },
            containerColor = AlifTheme.colors.background,
            bottomBar = { CardAllContentBody(subscriptionStatus, navigationDispatcher) }) { paddingValues ->
            CardAllContentScaffoldLambda(
                pullRefreshState,
                allCardBindingModel,
                pagerState,
                tabs,
                updateCardBindingModel,
                context,
                coroutineScope,
                model,
                orderedCardBindingModel,
                balanceCardBindingModel,
                isShowCardsBalance,
                cardBaseUrlImg ?: "",
                0,
                navigationDispatcher
            )(paddingValues)
        }

    }

    /**
     * Public entry point that passes its arguments through unchanged. By default, navigation
     * intents are ignored.
     */
    @Composable
    fun Content(
        viewModel: CardAllViewModel,
        isShowCardsBalance: Boolean,
        cardBaseUrlImg: String?,
        navigationDispatcher: (CardAllIntent) -> Unit = {}
    ) {

        return CardAllContent(
            viewModel,
            isShowCardsBalance,
            cardBaseUrlImg,
            navigationDispatcher
        )
    }
}
