package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import tj.alif.mobi.core.ui.common.ItemListDragAndDropState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BalanceCardUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardAllUiState

/**
 * Adds one lazy-list row per entry of the other-card payload, built only from the values captured
 * at construction.
 */
private class CardAllOtherCardsItems(
    private val uiState: CardAllUiState,
    private val dragDropListState: ItemListDragAndDropState,
    private val balanceCardUiState: BalanceCardUiState,
    private val isShowCardsBalance: Boolean,
    private val cardBaseUrlImg: String,
    private val dirty: Int,
    private val navigationDispatcher: (CardAllIntent) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The list is read once, so the item count and the content lambda index the same list;
        // later uiState changes show only on the next invocation.
        val listOtherCardPayload = this.uiState.listOtherCardPayload
        val dragDropListState = dragDropListState
        val balanceCardUiState = balanceCardUiState
        val isShowCardsBalance = isShowCardsBalance
        val cardBaseUrlImg = cardBaseUrlImg
        val navigationDispatcher = navigationDispatcher
        // With key = null each row is keyed by its position, so after a drag move a row's state
        // follows the index, not the card. An empty payload adds no rows.
        lazyListScope.items(
            count = listOtherCardPayload.size,
            key = null,
            contentType = otherCardsItemsIndexedKeys(listOtherCardPayload),
            // Item content is wrapped in a tracked composable lambda with a fixed group key
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                otherCardsItemsIndexedContent(
                    listOtherCardPayload = listOtherCardPayload,
                    dragDropListState = dragDropListState,
                    balanceCardUiState = balanceCardUiState,
                    isShowCardsBalance = isShowCardsBalance,
                    cardBaseUrlImg = cardBaseUrlImg,
                    dirty = dirty,
                    navigationDispatcher = navigationDispatcher
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
