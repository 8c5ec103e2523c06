/*
 * Immutable screen state for one history entry: the entry, its actions and detail rows, provider
 * and card urls, a token, an icon colour and flags for detail loading, favorite creation and
 * repeat.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.states

import tj.alif.mobi.core.model.history.CreateFavResult
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.TransactionActionData
import tj.alif.mobi.core.model.history.TransactionData
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto

/**
 * Defaults give an empty state: null entry and payload, empty lists and strings, every flag false,
 * createFavResult Default, and paymentRoute set to payment_screen.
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

    val iconColor: String = "",
    val paymentRoute: String = "payment_screen",

    val loadingDetail: Boolean = false,

    val historyPayload: HistoryPayload? = null,
    val isAddFavorite: Boolean = false,
    val isRepeat: Boolean = false
)
