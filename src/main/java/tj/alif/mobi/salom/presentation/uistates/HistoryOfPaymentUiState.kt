/*
 * Paged list state: entries so far, a page counter, an end flag, plus loading and error.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep

@Keep
data class HistoryOfPaymentUiState(
    val paymentList: List<HistoryOfPayment> = listOf(),
    val error: String = "",
    val isLoading: Boolean = false,
    val page: Int = 0,
    val endReached: Boolean = false,
)
