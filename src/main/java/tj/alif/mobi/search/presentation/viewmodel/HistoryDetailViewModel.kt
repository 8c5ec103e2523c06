/*
 * Contract for the history detail screen: the UI reads uiState and sends each user action as a
 * HistoryDetailIntent.
 */
package tj.alif.mobi.search.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.search.presentation.intent.HistoryDetailIntent
import tj.alif.mobi.search.presentation.state.HistoryDetailUiState

interface HistoryDetailViewModel {
    val uiState: StateFlow<HistoryDetailUiState>
    fun eventDispatcher(intent: HistoryDetailIntent)
}
