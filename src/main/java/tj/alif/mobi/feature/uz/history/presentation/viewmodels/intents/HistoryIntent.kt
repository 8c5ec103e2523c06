/*
 * Closed set of messages for a history list view model, covering filters, dates, refresh and a
 * monitoring step; sealed, so a when over them needs no else.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents

import tj.alif.mobi.feature.uz.history.data.model.FilterType

sealed interface HistoryIntent {
    /**
     * Title and param default to empty strings, so a caller may give only index and type.
     */
    data class SetFilter(
        val index: Int,
        val title: String = "",
        val param: String = "",
        val type: FilterType
    ) : HistoryIntent

    data class SetLastDate(val lastDate: String) : HistoryIntent
    data class ResetFilter(val index: Int, val type: FilterType) : HistoryIntent
    data class SetExpandableFilter(val type: FilterType, val value: String, val titleRes: Int = 0, val method: String = "") : HistoryIntent
    data class SaveOpenedState(val state: Boolean) : HistoryIntent
    object CloseIntent : HistoryIntent
    object SwipeToRefresh : HistoryIntent
    data class ChangeMonitoringStep(val step: Int) : HistoryIntent

}
