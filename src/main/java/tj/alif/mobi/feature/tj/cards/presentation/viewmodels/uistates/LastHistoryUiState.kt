/*
 * Recent history load state; the list and its entries are nullable, and the list defaults to
 * empty.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.history.HistoryPayload

data class LastHistoryUiState(
    val loading: Boolean = false,
    val historyList: List<HistoryPayload?>? = emptyList(),
    val error: String = ""
)
