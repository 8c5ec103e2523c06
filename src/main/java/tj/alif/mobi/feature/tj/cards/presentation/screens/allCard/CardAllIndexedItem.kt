/*
 * Renders one card row of a lazy list by its index. It looks up the payload, works out a drag
 * offset from the shared drag-and-drop state, and passes both, with the balance settings and image
 * base URL, to the card component. Tapping the card sends a detail-navigation intent carrying that
 * payload through the supplied dispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.common.DragDropListState
import tj.alif.mobi.feature.tj.cards.presentation.components.CardAllTypeComponent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BalanceCardUiState

internal class CardAllIndexedItem(
    private val items: List<CardPayload>,
    private val dragDropListState: DragDropListState,
    private val balanceCardUiState: BalanceCardUiState,
    private val isShowCardsBalance: Boolean,
    private val cardBaseUrlImg: String,
    private val navigationDispatcher: (CardAllIntent) -> Unit,
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // This indexes straight into the list, so the index must be below items.size.
        val item = items[index]
        // Only the dragged item gets a displacement, and only when it has moved
        val displacementOffset =
            if (index == dragDropListState.currentIndexOfDraggedListItem) {
                // A missing displacement and one of exactly 0f both end up null, so the component
                // gets no offset for them.
                dragDropListState.elementDisplacement?.takeIf { it != 0f }
            } else null
        CardAllTypeComponent(
            item,
            balanceCardUiState,
            isShowCardsBalance,
            cardBaseUrlImg,
            displacementOffset,
            {
                // This captures this row's item, so each tap navigates to the card shown in that
                // row.
                navigationDispatcher(
                    CardAllIntent.NavigateToDetailCard(
                        item
                    )
                )
            }
        )
    }
}
