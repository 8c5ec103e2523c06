/*
 * Contract for the offline-mode screen model: observable UI state plus a single entry point for
 * screen intents.
 */
package tj.alif.mobi.offlinemode.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.offlinemode.presentation.viewmodel.intent.OfflineModeIntent
import tj.alif.mobi.offlinemode.presentation.viewmodel.uistate.OfflineUIState

interface OfflineModeViewModel {

    val uiState: StateFlow<OfflineUIState>

    fun onEventDispatcher(intent: OfflineModeIntent)
}
