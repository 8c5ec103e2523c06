/*
 * Builds the confirm-transfer screen state from its navigation arguments and exposes it as a
 * read-only flow. The arguments passed to the bottom-sheet destination sit in the
 * SavedStateHandle. At construction, init parses them and copies title, amount, card items and
 * commission position into the state. Nothing else in this class changes the state afterwards.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.confirmtransfer

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.transfer.presentation.destinations.TransferConfirmBottomSheetDestination

@HiltViewModel
class ConfirmTransferViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ConfirmTransferUIState())
    /**
     * Read-only view of _uiState, so only this class can publish new states.
     */
    val uiState: StateFlow<ConfirmTransferUIState>
        get() = _uiState

    init {
        savedStateHandle.run {
            val model = TransferConfirmBottomSheetDestination.argsFrom(this)
            _uiState.update {
                it.copy(
                    title = model.title,
                    amount = model.amount,
                    items = model.items,
                    commissionIndex = model.commissionPosition
                )
            }
        }
    }

    fun onEventDispatcher(intent: ConfirmTransferIntent) {}
}
