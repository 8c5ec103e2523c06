/*
 * Builds the per-index content lambda for a lazy list of history entries. Each index is drawn as a
 * `HistoryItem` with the image base URL that fits its operation type.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import tj.alif.mobi.cards.presentation.components.HistoryItem
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardDetailsUIState
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.history.HistoryPayload

private fun HistoryItemContent(
    items: List<HistoryPayload>,
    uiState: State<CardDetailsUIState>
): @Composable LazyItemScope.(Int) -> Unit {
    // `PAYMENT` and `PAYMENT_QR` entries use `providersImgUrl`; all others use `cardsBaseUrl`. The
    // last-item flag is true only when `index` equals `historyList.lastIndex`.
    return { index: Int ->
        HistoryItem(
            items[index],
            if (items[index].operationType != OperationType.PAYMENT_QR.value && items[index].operationType != OperationType.PAYMENT.value) uiState.value.cardsBaseUrl else uiState.value.providersImgUrl,
            uiState.value.historyList.lastIndex == index,
            uiState.value.authToken
        )
    }
}
