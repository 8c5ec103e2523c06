/*
 * Contract for a screen model that publishes BmlUiState through a StateFlow and receives BmlIntent
 * events through eventDispatcher.
 */
package tj.alif.mobi.showqr.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.showqr.presentation.intent.BmlIntent
import tj.alif.mobi.showqr.presentation.uiState.BmlUiState

interface BmlViewModel {
    val uiState: StateFlow<BmlUiState>
    fun eventDispatcher(intent: BmlIntent)
}
