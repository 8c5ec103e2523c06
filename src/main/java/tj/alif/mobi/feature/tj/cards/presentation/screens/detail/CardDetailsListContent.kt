/*
 * Builds the card details screen as lazy-list content, packaged as a function object that receives
 * a LazyListScope. Each call adds the card header, then history rows and a footer only when the
 * history state has a list. Every input is captured at construction; uiState is the one field
 * handed on as a live State, to the header.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.history.presentation.components.HistoryListItemBody
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardDetailInfoUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardGooglePayState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.LastHistoryUiState

/**
 * Holding the inputs as constructor fields lets this be passed wherever a LazyListScope receiver
 * lambda is expected.
 */
private class CardDetailsListContent(
    private val uiStateHistory: LastHistoryUiState,
    private val defaultPrefs: SharedPreferences,
    private val card: CardPayload,
    private val uiState: State<CardsDetailUiState>,
    private val checkAlifCardBySolar: Boolean,
    private val visaAlifCard: Boolean,
    private val masterCardAlif: Boolean,
    private val uiStateCardDetailInfo: CardDetailInfoUiState,
    private val cardGooglePayState: CardGooglePayState,
    private val otherCard: Boolean,
    private val navigationDispatcher: (CardsDetailIntent)->Unit,
    private val dirty: Int,
    private val viewModel: CardDetailsViewModel,
    private val cardType: String
) : (LazyListScope) -> Unit {
    override fun invoke(container: LazyListScope) {
        // The header is added unconditionally, so the list is never empty.
        container.item {
            CardDetailsHeader(
                defaultPrefs = defaultPrefs,
                card = card,
                uiState = uiState,
                checkAlifCardBySolar = checkAlifCardBySolar,
                visaAlifCard = visaAlifCard,
                masterCardAlif = masterCardAlif,
                uiStateCardDetailInfo = uiStateCardDetailInfo,
                cardGooglePayState = cardGooglePayState,
                otherCard = otherCard,
                navigationDispatcher = navigationDispatcher,
                dirty = dirty,
                viewModel = viewModel,
                cardType = cardType
            )
        }

        val historyList = uiStateHistory.historyList
        // A null list adds nothing more, not even the footer; an empty list still adds header and
        // footer. Example: 3 entries give 1 + 1 + 3 + 1 = 6 items.
        if (historyList != null) {
            container.item { HistoryListHeader() }

            container.items(historyList) { payload ->
                val onClick = remember(navigationDispatcher) {
                    HistoryItemClick(navigationDispatcher)
                }

                HistoryListItemBody(item = payload, onClick = onClick)
            }

            container.item { CardDetailsFooter(navigationDispatcher, dirty) }
        }
    }
}
