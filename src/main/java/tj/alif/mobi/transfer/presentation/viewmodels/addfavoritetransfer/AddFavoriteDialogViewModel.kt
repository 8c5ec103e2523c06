/*
 * Exposes the dialog's title as a state flow. At construction the view model reads the navigation
 * arguments from its saved state through the destination's argsFrom and copies the title into the
 * state.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import tj.alif.mobi.transfer.presentation.destinations.AddFavoriteDialogDestination

@HiltViewModel
class AddFavoriteDialogViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
): ViewModel() {

    private val _uiState = MutableStateFlow(AddFavoriteDialogUIState())
    /**
     * Read-only view of _uiState; only this class writes to it.
     */
    val uiState: StateFlow<AddFavoriteDialogUIState> get() = _uiState

    init {
        val title = AddFavoriteDialogDestination.argsFrom(savedStateHandle).title
        _uiState.update { it.copy(title = title) }
    }
}
