/*
 * Contract for the history detail screen model: the view observes uiState and sends every user
 * action through eventDispatcher as an intent.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.HistoryDetailIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.HistoryDetailUiState

interface HistoryDetailViewModel {
    val uiState: StateFlow<HistoryDetailUiState>

    fun eventDispatcher(intent: HistoryDetailIntent)
}
