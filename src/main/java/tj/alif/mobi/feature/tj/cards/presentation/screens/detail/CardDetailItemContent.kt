/*
 * Renders the card detail body for one lazy list item: a balance and account block, a divider, an
 * info block for the three Alif card kinds, an optional Google Pay section, then the card content
 * component. Balance taps are handled by BalanceClickAction and BalanceDetailsAction built from
 * the view model and card. Info-block and Google Pay events go to viewModel.onEventDispatcher,
 * while the content component gets navigationDispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.components.AddToGooglePayButton
import tj.alif.mobi.feature.tj.cards.presentation.components.CardBalanceAccountComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.CardContentComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.CardInfoComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.GooglePayButton
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardDetailInfoUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardGooglePayState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState

@Composable
fun LazyItemScope.CardDetailItemContent(
    defaultPrefs: SharedPreferences,
    card: CardPayload,
    uiState: State<CardsDetailUiState>,
    checkAlifCardBySolar: Boolean,
    visaAlifCard: Boolean,
    masterCardAlif: Boolean,
    uiStateCardDetailInfo: CardDetailInfoUiState,
    cardGooglePayState: CardGooglePayState,
    otherCard: Boolean,
    navigationDispatcher: (CardsDetailIntent) -> Unit,
    viewModel: CardDetailsViewModel,
    cardType: String,
) {

    // The show-balance flag is read from defaultPrefs on each recomposition. The component gets
    // the current uiState snapshot, but BalanceClickAction gets the State holder itself.
    CardBalanceAccountComponent(
        isShowCardBalance = defaultPrefs.isShowCardsBalance,
        payload = card,
        uiState = uiState.value,
        balanceClickAction = BalanceClickAction(viewModel, card, uiState),
        balanceDetailsAction = BalanceDetailsAction(viewModel, card)
    )

    Divider(
        thickness = 10.dp,
        color = AlifTheme.colors.surface400
    )

    // The info block shows if any one of the three flags is true. Its divider sits inside the
    // branch so that other cards get no second divider.
    if (checkAlifCardBySolar || visaAlifCard || masterCardAlif) {
        CardInfoComponent(uiStateCardDetailInfo, card) {
            viewModel.onEventDispatcher(it)
        }

        Divider(
            thickness = 10.dp,
            color = AlifTheme.colors.surface400
        )
    }


    // visaAlifCard alone is not enough: a card whose system string is "master_card" is excluded
    // even when that flag is true.
    if (visaAlifCard && card.system != "master_card") {
        if (cardGooglePayState.googleEnabled) {
            Box(
                modifier = Modifier.padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The button shows as loading while the loader state is LOADING or the token state
                // is CHECK. For example, an idle loader with CHECK still shows the Add button with
                // a spinner.
                val checkStatus = cardGooglePayState.loading == LoaderState.LOADING ||
                        cardGooglePayState.hasAddedToGoogle == TokenState.CHECK
                // Only the Active state shows GooglePayButton, whose action does nothing. Every
                // other token state, including CHECK, shows the Add button. That button dispatches
                // AddToGooglePay with the current token state and cardType, and a null card id or
                // name becomes an empty string.
                when (cardGooglePayState.hasAddedToGoogle) {
                    TokenState.Active -> GooglePayButton(checkStatus, action = {})

                    else -> AddToGooglePayButton(
                        isLoading = checkStatus,
                        action = {
                            viewModel.onEventDispatcher(
                                CardsDetailIntent.AddToGooglePay(
                                    cardGooglePayState.hasAddedToGoogle,
                                    card.id ?: "",
                                    card.cardName ?: "",
                                    cardType
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    // Always rendered, for every card. It receives the raw flags and navigationDispatcher rather
    // than the view model.
    CardContentComponent(
        checkAlifCardBySolar,
        visaAlifCard,
        masterCardAlif,
        otherCard,
        navigationDispatcher
    )
}
