package tj.alif.mobi.offlinemode.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import tj.alif.mobi.offlinemode.presentation.viewmodel.intent.OfflineModeIntent
import tj.alif.mobi.offlinemode.presentation.viewmodel.uistate.OfflineUIState

class OfflineModeViewModelImpl : ViewModel(),
    OfflineModeViewModel {
    /**
     * The override narrows the type to MutableStateFlow here, while callers using the interface
     * still see only StateFlow.
     */
    override val uiState = MutableStateFlow(OfflineUIState())

    override fun onEventDispatcher(intent: OfflineModeIntent) {

    }
}
