/*
 * Fills a confirmation bottom sheet's state from navigation arguments when the view model is
 * created. Only the read-only StateFlow view is public, and nothing in this class changes the
 * state again after init.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.state.RakhmatConfirmUIState

@HiltViewModel
class RakhmatConfirmViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(RakhmatConfirmUIState())
    val uiState: StateFlow<RakhmatConfirmUIState> = _uiState

    init {
        val args = RakhmatConfirmBottomSheetDestination.argsFrom(savedStateHandle)
        // Title, amount and items come straight from the arguments; all remaining fields keep
        // their defaults.
        _uiState.update {
            it.copy(
                title = args.title,
                amount = args.amount,
                items = args.items
            )
        }
    }

}
