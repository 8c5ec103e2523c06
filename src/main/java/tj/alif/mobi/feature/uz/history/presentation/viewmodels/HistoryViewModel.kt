/*
 * Contract for the history list screen model, which exposes screen state and a separate paged
 * stream of history records beside an intent entry point.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.HistoryIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.HistoryUiState

interface HistoryViewModel {
    val uiState: StateFlow<HistoryUiState>
    /**
     * Paged history items come in their own flow, not inside uiState.
     */
    val transactions: StateFlow<PagingData<HistoryDto>>
    fun eventDispatcher(intent: HistoryIntent)
}
