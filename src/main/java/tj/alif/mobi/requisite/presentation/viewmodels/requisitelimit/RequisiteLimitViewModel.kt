/*
 * Reads the destination's arguments from the saved state once, at construction, and publishes them
 * to observers through a read-only state flow.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitelimit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.requisite.presentation.destinations.LimitRequisiteBottomSheetDestination

@HiltViewModel
class RequisiteLimitViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle): ViewModel() {

    private val _uiState = MutableStateFlow(RequisiteLimitUIState())
    /**
     * Exposes the same flow typed as StateFlow, so observers can read state but not write it.
     */
    val uiState: StateFlow<RequisiteLimitUIState> = _uiState

    init {
        val args = LimitRequisiteBottomSheetDestination.argsFrom(savedStateHandle)
        // update replaces the value atomically, and copy keeps any other state fields unchanged.
        _uiState.update { currentState ->
            currentState.copy(limitInfo = args)
        }
    }
}
