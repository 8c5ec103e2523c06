/*
 * Contract for a widget screen model: a read-only UI state stream plus one entry point for
 * intents.
 */
package tj.alif.mobi.home.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.home.presentation.viewmodel.intent.WidgetIntent
import tj.alif.mobi.home.presentation.viewmodel.state.WidgetUiState

interface WidgetViewModel {
    val uiState: StateFlow<WidgetUiState>

    fun eventDispatcher(intent: WidgetIntent)
}
