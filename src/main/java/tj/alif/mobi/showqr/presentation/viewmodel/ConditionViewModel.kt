/*
 * Contract for the condition screen model: observers read ConditionUiState from a StateFlow, and
 * user actions come in through eventDispatcher.
 */
package tj.alif.mobi.showqr.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.showqr.presentation.intent.ConditionIntent
import tj.alif.mobi.showqr.presentation.uiState.ConditionUiState

interface ConditionViewModel {
    val uiState: StateFlow<ConditionUiState>
    fun eventDispatcher(intent: ConditionIntent)
}
