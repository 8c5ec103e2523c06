/*
 * Renders the card details pages: each public screen forwards to CardKindDetails with one kind
 * flag set, and that flag goes on to CardContentComponent. CardKindDetails draws the balance block
 * first. In page form it then draws the optional detail-info block, followed by either the actions
 * or the unblock block, depending on the card status. Intents from these blocks leave through the
 * dispatch lambda, which defaults to the view model's onEventDispatcher wherever a screen takes it
 * as an optional parameter.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.components.CardBalanceAccountComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.CardBlockComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.CardContentComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.CardInfoComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.CardTypeHorizontal
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardDetailInfoUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.LastHistoryUiState

// The card-kind pages that CardDetailsRoute picks (page and bottom-sheet forms), written from their calls there:
// each shows the card's balances, its details and, while the card is active, the actions its kind offers
// (a blocked card offers unblocking). The sheet form (a sheetState given) shows the balances only.

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CardKindDetails(
    preferences: SharedPreferences?,
    currentState: CardsDetailUiState,
    cardPayload: CardPayload,
    cardDetailInfoUiState: CardDetailInfoUiState?,
    dispatch: (CardsDetailIntent) -> Unit,
    sheetState: ModalBottomSheetState?,
    solar: Boolean = false,
    visa: Boolean = false,
    master: Boolean = false,
    other: Boolean = false,
) {
    // The column scrolls with a remembered scroll state, so a long page stays reachable and keeps
    // its position across recompositions.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // The balance stays hidden unless the isShowCardsBalance preference is set, and it falls
        // back to false when no preferences are given. Choosing an account dispatches the card id
        // with the accounts already held in the current state.
        CardBalanceAccountComponent(
            isShowCardsBalance = preferences?.isShowCardsBalance ?: false,
            cardPayload = cardPayload,
            uiState = currentState,
            onClickSelectAccount = { dispatch(CardsDetailIntent.OpenAmountSelectBottomSheet(cardPayload.id, currentState.accounts)) }
        )
        // In sheet form this labelled return leaves the Column lambda right after the balance, so
        // neither the info block nor the actions are composed.
        if (sheetState != null) return@Column
        // Composed only when a detail-info state is given. The virtual, Rahdor, unlinked Solar and
        // physical screens pass null, so they never show it.
        cardDetailInfoUiState?.let { CardInfoComponent(it, cardPayload, dispatch) }
        // The status must equal "active" exactly. Any other value, including "Active" or an empty
        // string, shows the unblock block with the card's name.
        if (cardPayload.status == "active") CardContentComponent(solar, visa, master, other, dispatch)
        else CardBlockComponent(cardPayload.cardName, dispatch)
    }
}

/**
 * A virtual card gets the solar actions and no detail-info block, and its intents go straight to
 * the view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VirtualCardDetailsScreen(preferences: SharedPreferences, currentState: CardsDetailUiState, cardPayload: CardPayload,
    viewModel: CardDetailsViewModel, sheetState: ModalBottomSheetState?, linkedCards: List<CardPayload>?) =
    CardKindDetails(preferences, currentState, cardPayload, null, viewModel::onEventDispatcher, sheetState, solar = true)

/**
 * Rahdor cards get the other actions and no detail-info block.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RahdorCardDetailsScreen(preferences: SharedPreferences, currentState: CardsDetailUiState, cardPayload: CardPayload,
    viewModel: CardDetailsViewModel, sheetState: ModalBottomSheetState?, linkedCards: List<CardPayload>?) =
    CardKindDetails(preferences, currentState, cardPayload, null, viewModel::onEventDispatcher, sheetState, other = true)

/**
 * Gets the master actions; a caller may replace dispatch, which otherwise goes to the view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlasticCardDetailsScreen(preferences: SharedPreferences, currentState: CardsDetailUiState, cardPayload: CardPayload,
    viewModel: CardDetailsViewModel, sheetState: ModalBottomSheetState?, linkedCards: List<CardPayload>?,
    cardDetailInfoUiState: CardDetailInfoUiState? = null, dispatch: (CardsDetailIntent) -> Unit = viewModel::onEventDispatcher,
    checkGooglePayStatus: (String, TokenState, String) -> Unit = { _, _, _ -> }) =
    CardKindDetails(preferences, currentState, cardPayload, cardDetailInfoUiState, dispatch, sheetState, master = true)

/**
 * Same as the plastic screen, but with the visa actions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlifVisaCardDetailsScreen(preferences: SharedPreferences, currentState: CardsDetailUiState, cardPayload: CardPayload,
    viewModel: CardDetailsViewModel, sheetState: ModalBottomSheetState?, linkedCards: List<CardPayload>?,
    cardDetailInfoUiState: CardDetailInfoUiState? = null, dispatch: (CardsDetailIntent) -> Unit = viewModel::onEventDispatcher,
    checkGooglePayStatus: (String, TokenState, String) -> Unit = { _, _, _ -> }) =
    CardKindDetails(preferences, currentState, cardPayload, cardDetailInfoUiState, dispatch, sheetState, visa = true)

/**
 * Takes the same solar actions as VirtualCardDetailsScreen, but shows the detail-info block when a
 * state is given.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SolarCardDetailsScreen(preferences: SharedPreferences, currentState: CardsDetailUiState, cardPayload: CardPayload,
    viewModel: CardDetailsViewModel, sheetState: ModalBottomSheetState?, linkedCards: List<CardPayload>?,
    cardDetailInfoUiState: CardDetailInfoUiState? = null, dispatch: (CardsDetailIntent) -> Unit = viewModel::onEventDispatcher,
    checkGooglePayStatus: (String, TokenState, String) -> Unit = { _, _, _ -> }) =
    CardKindDetails(preferences, currentState, cardPayload, cardDetailInfoUiState, dispatch, sheetState, solar = true)

/**
 * With no preferences the balance stays hidden, and with the default null sheetState the full page
 * is drawn.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UnLinkedSolarCardDetailsScreen(currentState: CardsDetailUiState, cardPayload: CardPayload, viewModel: CardDetailsViewModel,
    sheetState: ModalBottomSheetState? = null, dispatch: (CardsDetailIntent) -> Unit = viewModel::onEventDispatcher) =
    CardKindDetails(null, currentState, cardPayload, null, dispatch, sheetState, solar = true)

/**
 * Always the full page with the other actions, since the sheet state passed on is null.
 */
@Composable
fun PhysicalCardDetailsScreen(currentState: CardsDetailUiState, cardPayload: CardPayload, preferences: SharedPreferences,
    lastHistoryUiState: LastHistoryUiState, dispatch: (CardsDetailIntent) -> Unit,
    checkGooglePayStatus: (String, TokenState, String) -> Unit, viewModel: CardDetailsViewModel) =
    CardKindDetails(preferences, currentState, cardPayload, null, dispatch, null, other = true)

/** The details page's top bar: the card's image; checkShowCode is told whether the bar is still shown. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlifProfileTopAppBar(imageUrl: String?, scrollBehavior: TopAppBarScrollBehavior, visibilityState: State<Boolean>,
    checkShowCode: (Boolean) -> Unit) {
    // Reading the state value here ties this composable to it, so the callback is told the current
    // value on every recomposition, before the bar decides whether to draw.
    checkShowCode(visibilityState.value)
    // When hidden, nothing is emitted at all, not even an empty box.
    if (visibilityState.value) Box(Modifier.fillMaxWidth()) { CardTypeHorizontal(imageUrl) }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlifProfilePullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, visibilityState: Boolean, modifier: Modifier) {
    // When hidden, the indicator is not composed at all, whatever refreshing says.
    if (visibilityState) PullRefreshIndicator(refreshing, state, modifier, contentColor = AlifTheme.colors.primary500)
}
