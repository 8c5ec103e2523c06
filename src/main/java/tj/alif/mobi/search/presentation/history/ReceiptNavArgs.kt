/*
 * Holds an optional history entry as a navigation argument, empty by default.
 */
package tj.alif.mobi.search.presentation.history

import tj.alif.mobi.core.model.history.HistoryDto

data class ReceiptNavArgs(
    val historyDto: HistoryDto? = null
)
