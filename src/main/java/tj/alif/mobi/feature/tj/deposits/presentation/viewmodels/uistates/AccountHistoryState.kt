/*
 * Holds the paged state of an account's operation history and the selected operation's detail and
 * receipt.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.deposits.HistoryOperationDetail
import tj.alif.mobi.core.model.deposits.HistoryOperationList
import tj.alif.mobi.core.model.deposits.ReceiptPayload

/**
 * Paging starts at page 1 with an empty list; error defaults to an empty string, not null.
 */
data class AccountHistoryState (
    val isLoading: Boolean = false,
    val error: String? = "",
    val isEmpty: Boolean = false,
    val endReached: Boolean = false,
    val page: Int = 1,
    val historyList: List<HistoryOperationList> = listOf(),
    val historyDetail: HistoryOperationDetail? = null,
    val receiptProps: ReceiptPayload? = null
)
