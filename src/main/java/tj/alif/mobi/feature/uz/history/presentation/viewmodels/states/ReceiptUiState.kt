/*
 * Holds the receipt screen's state: a history entry, transaction rows and a receipt payload, each
 * null or empty until set.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.states

import tj.alif.mobi.core.model.history.ReceiptPayload
import tj.alif.mobi.core.model.history.TransactionData
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto

data class ReceiptUiState(
    val history: HistoryDto? = null,
    val items: List<TransactionData> = emptyList(),
    val receipt: ReceiptPayload? = null,
)
