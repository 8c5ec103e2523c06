/*
 * Renders the card details body by the card's status string, then composes an animated overlay for
 * every status. For "active" cards it composes a loader while the Google Pay state is loading, and
 * a pull-to-refresh box tied to the top app bar's nested scroll. The box holds a lazy list built
 * by CardDetailsLazyContent from the many state and flag parameters, plus a refresh indicator for
 * Alif cards only. For "declared" cards it shows only a clickable block with the card name. Any
 * other status shows just the overlay. Navigation leaves through navigationDispatcher, which
 * reaches the list, the block click and the overlay.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.components.CardBlockComponent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardDetailInfoUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardGooglePayState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.LastHistoryUiState

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun CardDetailsScreenContentBody(
    paddingValues: PaddingValues,
    card: CardPayload,
    cardGooglePayState: CardGooglePayState,
    pullRefreshState: PullRefreshState,
    scrollBehavior: TopAppBarScrollBehavior,
    uiState: State<CardsDetailUiState>,
    uiStateHistory: LastHistoryUiState,
    defaultPrefs: SharedPreferences,
    checkAlifCardBySolar: Boolean,
    visaAlifCard: Boolean,
    masterCardAlif: Boolean,
    uiStateCardDetailInfo: CardDetailInfoUiState,
    otherCard: Boolean,
    navigationDispatcher: (CardsDetailIntent) -> Unit,
    viewModel: CardDetailsViewModel,
    cardType: String,
    visibilityDelegate: State<Boolean>,
) {
    // Status is matched as exact strings; a null or unlisted status falls to the empty else
    // branch.
    when (card.status) {
        "active" -> {
            // The loader is composed in addition to the content below, not instead of it.
            if (cardGooglePayState.loading == LoaderState.LOADING) {
                ShowScreenLoader()
            }
            // pullRefresh and nestedScroll come before padding, so the gesture and scroll
            // connection cover the whole area, including the padded edges.
            Box(modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state = pullRefreshState)
                .nestedScroll(connection = scrollBehavior.nestedScrollConnection)
                .padding(paddingValues = paddingValues), contentAlignment = Alignment.TopCenter, propagateMinConstraints = false) {
                LazyColumn(modifier = Modifier.fillMaxSize(), content = CardDetailsLazyContent(uiStateHistory, defaultPrefs, card, uiState, checkAlifCardBySolar, visaAlifCard, masterCardAlif, uiStateCardDetailInfo, cardGooglePayState, otherCard, navigationDispatcher, viewModel, cardType))
                // isAlifCard is nullable and only an explicit true shows the indicator. The
                // pullRefresh modifier above stays attached for every active card.
                if (card.isAlifCard == true) {
                    // refreshing follows the view model's swipeRefresh flag, read from the State
                    // so the indicator recomposes when it changes.
                    PullRefreshIndicator(refreshing = uiState.value.swipeRefresh, state = pullRefreshState, modifier = Modifier.align(alignment = Alignment.TopCenter), contentColor = AlifTheme.colors.primary500, scale = true)
                }
            }
        }
        "declared" -> {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Keyed on navigationDispatcher, so the click object is rebuilt only when the
                // dispatcher instance changes, not on each recomposition.
                val clickBlock = remember(navigationDispatcher) { CardDetailsBlockClick(navigationDispatcher) }
                CardBlockComponent(blockText = card.cardName, clickBlock = clickBlock)
            }
        }
        else -> {
        }
    }
    // Placed after the when, so it composes for every status. Changes to visibilityDelegate fade
    // the overlay in or out.
    AnimatedVisibility(visible = visibilityDelegate.value, enter = fadeIn(), exit = fadeOut()) {
        CardDetailsAnimatedContent(card = card, navigationDispatcher = navigationDispatcher)
    }
}
