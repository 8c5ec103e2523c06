/*
 * Holds the limit info bottom sheet state: on construction it reads the destination's navigation
 * arguments from the saved state and publishes them through a read-only state flow. Nothing
 * updates the state afterwards, so observers see one fixed value for the view model's life.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.limitinfo

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.transfer.presentation.arguments.LimitInfoArgsModel
import tj.alif.mobi.transfer.presentation.destinations.LimitInfoBottomSheetDestination

@HiltViewModel
class LimitInfoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LimitInfoUIState())
    val uiState: StateFlow<LimitInfoUIState> = _uiState

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below the _uiState field; placed above it, the update would touch an uninitialized property.
     */
    init {
        val limitInfo: LimitInfoArgsModel = LimitInfoBottomSheetDestination.argsFrom(savedStateHandle)
        _uiState.update { currentState ->
            currentState.copy(limitInfo = limitInfo)
        }
    }
}
