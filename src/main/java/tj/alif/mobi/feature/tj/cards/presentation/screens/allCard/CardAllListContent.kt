/*
 * Fills the cards lazy list in two sections. First come the rows from listAlifCardPayload, each
 * with a drag offset and navigation to card details. Then come the rows from listVisaOrder, each
 * navigating to its order info when tapped. Both click paths send intents through the one supplied
 * dispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import tj.alif.mobi.core.ui.common.DragDropListState
import tj.alif.mobi.feature.tj.cards.presentation.components.CardAllTypeComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.CardOrderedComponents
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BalanceCardUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardAllUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardOrderedUiState

internal class CardAllListContent(
    private val uiState: CardAllUiState,
    private val uiStateCardOrdered: CardOrderedUiState,
    private val dragDropListState: DragDropListState,
    private val balanceCardUiState: BalanceCardUiState,
    private val isShowCardsBalance: Boolean,
    private val cardBaseUrlImg: String,
    private val navigationDispatcher: (CardAllIntent) -> Unit,
) : (LazyListScope) -> Unit {

	override fun invoke(scope: LazyListScope) {
		// A null or empty card list adds no rows, and the ordered section below is added either
		// way.
		uiState.listAlifCardPayload?.takeIf { it.isNotEmpty() }?.let {
			// The index here counts only card rows, from 0, and it is what gets compared with the
			// dragged item's index.
			scope.itemsIndexed(it) { index, cardPayload ->
				// Only the dragged item gets a displacement, and only when it has moved
				val displacementOffset =
					if (index == dragDropListState.currentIndexOfDraggedListItem) {
						dragDropListState.elementDisplacement?.takeIf { it != 0f }
					} else null

				CardAllTypeComponent(
					cardPayload,
					balanceCardUiState,
					isShowCardsBalance,
					cardBaseUrlImg,
					displacementOffset,
					{
						navigationDispatcher(
							CardAllIntent.NavigateToDetailCard(
								cardPayload
							)
						)
					},
				)
			}
		}
		// Only a null order list is skipped, and an empty one adds no rows. Any rows added here
		// come after the card rows.
		uiStateCardOrdered.listVisaOrder?.let { listVisaOrder ->
			scope.items(listVisaOrder) { visaOrder ->
				CardOrderedComponents(visaOrder) {
					navigationDispatcher(
						CardAllIntent.NavigateToVisaOrderInfoFragment(
							visaOrder
						)
					)
				}
			}
		}
	}
}
