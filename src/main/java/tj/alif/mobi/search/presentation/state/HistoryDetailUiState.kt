/*
 * Holds the history detail screen state; every field has a default, so the no-argument constructor
 * gives the empty, non-loading starting state.
 */
package tj.alif.mobi.search.presentation.state

import tj.alif.mobi.core.model.history.CreateFavResult
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.TransactionActionData
import tj.alif.mobi.core.model.history.TransactionData

/**
 * Favourite creation has its own loading flag and result, starting at CreateFavResult.Default;
 * paymentRoute alone has a non-empty default.
 */
data class HistoryDetailUiState(
    val historyDto: HistoryDto? = null,
    val transactionActions: List<TransactionActionData> = emptyList(),
    val detailItems: List<TransactionData> = emptyList(),
    val providerUrl: String = "",
    val cardUrl: String = "",
    val authToken: String = "",
    val loadingCreateFav: Boolean = false,
    val createFavResult: CreateFavResult = CreateFavResult.Default,
    val loading: Boolean = false,
    val baseUrl: String = "",
    val paymentRoute: String = "payment_screen"
)
