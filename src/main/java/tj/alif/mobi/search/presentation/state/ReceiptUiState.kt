/*
 * Receipt screen state: the history record, its detail items and an optional receipt payload,
 * empty by default.
 */
package tj.alif.mobi.search.presentation.state

import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.ReceiptPayload
import tj.alif.mobi.core.model.history.TransactionData

data class ReceiptUiState(
    val history: HistoryDto? = null,
    val items: List<TransactionData> = emptyList(),
    val receipt: ReceiptPayload? = null
)
