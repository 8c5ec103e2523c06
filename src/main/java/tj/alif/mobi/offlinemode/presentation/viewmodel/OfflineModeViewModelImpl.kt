/*
 * Hilt-injected Android ViewModel that implements the offline-mode contract with no constructor
 * dependencies. It publishes OfflineUIState through a state flow that screens collect.
 */
package tj.alif.mobi.offlinemode.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import tj.alif.mobi.offlinemode.presentation.viewmodel.intent.OfflineModeIntent
import tj.alif.mobi.offlinemode.presentation.viewmodel.uistate.OfflineUIState

@HiltViewModel
class OfflineModeViewModelImpl @Inject constructor() : ViewModel(),
    OfflineModeViewModel {
    /**
     * Declared as MutableStateFlow, which still satisfies the interface's read-only StateFlow
     * property, and starts from OfflineUIState's default values.
     */
    override val uiState = MutableStateFlow(OfflineUIState())

    override fun onEventDispatcher(intent: OfflineModeIntent) {

    }
}
