/*
 * Fills a ConfirmAttoUIState once, at construction, from the destination's saved navigation
 * arguments and exposes it read-only; nothing here changes it afterwards.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.uzatto.presentation.destinations.AttoConfirmBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.ConfirmAttoUIState

@HiltViewModel
class ConfirmAttoViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _uiState: MutableStateFlow<ConfirmAttoUIState> = MutableStateFlow(ConfirmAttoUIState())
    val uiState: StateFlow<ConfirmAttoUIState> = _uiState

    init {

    // Running this in init sets title, amount and items before anyone collects uiState; every
    // other field keeps its default.
    AttoConfirmBottomSheetDestination.argsFrom(savedStateHandle).let {
        _uiState.update { old ->
            old.copy(
                title = it.title,
                amount = it.amount,
                items = it.items
            )
        }
    }

    }

}
