/*
 * Adds one row per other-card payload in uiState to a lazy list, treating a null payload list as
 * empty so no rows appear. The count, the content-type lookup and each row's content all read that
 * same list, so they stay aligned by index. CardAllIndexedContentType supplies each row's content
 * type, and CardAllIndexedItem, built with the drag state, balance state, image base URL and
 * dispatcher, is invoked with the row's index.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import tj.alif.mobi.core.ui.common.DragDropListState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BalanceCardUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardAllUiState

internal class CardAllOtherCardsItems(
    private val uiState: CardAllUiState,
    private val dragDropListState: DragDropListState,
    private val balanceCardUiState: BalanceCardUiState,
    private val isShowCardsBalance: Boolean,
    private val cardBaseUrlImg: String,
    private val dirty: Int,
    private val navigationDispatcher: (CardAllIntent) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null list gives a count of zero, so itemContent is never called.
        val listOtherCardPayload = this.uiState.listOtherCardPayload
        val dragDropListState = dragDropListState
        val balanceCardUiState = balanceCardUiState
        val isShowCardsBalance = isShowCardsBalance
        val cardBaseUrlImg = cardBaseUrlImg
        val navigationDispatcher = navigationDispatcher
        // With key null, Compose identifies rows by position, so a reordered row is matched by its
        // new index.
        lazyListScope.items(
            count = listOtherCardPayload.orEmpty().size,
            key = null,
            contentType = CardAllIndexedContentType(listOtherCardPayload.orEmpty()),
            itemContent = { index ->
                with(CardAllIndexedItem(listOtherCardPayload.orEmpty(), dragDropListState, balanceCardUiState,
                    isShowCardsBalance, cardBaseUrlImg, navigationDispatcher)) { invoke(index) }
            }
        )
    }
}
