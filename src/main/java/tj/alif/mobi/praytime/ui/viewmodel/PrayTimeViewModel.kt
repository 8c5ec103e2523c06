/*
 * Contract for the prayer-time screen: the UI observes state through uiState, and actions arrive
 * as PrayTimeIntent through evenDispatcher.
 */
package tj.alif.mobi.praytime.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.praytime.ui.intent.PrayTimeIntent
import tj.alif.mobi.praytime.ui.state.PrayTimeUiState

interface PrayTimeViewModel {
    fun evenDispatcher(intent: PrayTimeIntent)

    val uiState: StateFlow<PrayTimeUiState>
}
