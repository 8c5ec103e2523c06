/*
 * Copies the confirm bottom sheet's navigation arguments into a state flow once, at construction,
 * so the screen can read them from UI state instead of from navigation.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.myhome.presentation.destinations.ConfirmMyHomeBottomSheetDestination
import tj.alif.mobi.myhome.presentation.state.MyHomeConfirmUiState
import tj.alif.mobi.myhome.presentation.viewmodel.ConfirmViewModel

@HiltViewModel
class ConfirmViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle
): ViewModel(), ConfirmViewModel {
    override val uiState: MutableStateFlow<MyHomeConfirmUiState> = MutableStateFlow(MyHomeConfirmUiState())

    init {
        // This runs inside the constructor, before uiState is handed to any collector, so the
        // first value a collector sees already holds the args.
        ConfirmMyHomeBottomSheetDestination.argsFrom(savedStateHandle).let { args ->
            uiState.update { it.copy(args = args) }
        }
    }
}
