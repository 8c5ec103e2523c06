/*
 * Holds loading and refreshing flags, the optional history payload and error text.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.uistates

import tj.alif.mobi.core.model.history.HistoryPayload

data class HistoryDetailState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val history: HistoryPayload? = null,
    val error: String? = ""
)
