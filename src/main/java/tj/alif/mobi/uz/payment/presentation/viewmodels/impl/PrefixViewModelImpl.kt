/*
 * Loads a prefix picker's state from its navigation arguments once, when the view model is
 * created. The state starts from PrefixUiState defaults, and the passed prefix and the currently
 * selected value are copied in.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.state.PrefixUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PrefixViewModel

internal class PrefixViewModelImpl(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), PrefixViewModel {
    override val uiState: MutableStateFlow<PrefixUiState> = MutableStateFlow(PrefixUiState())

    init {
        val args = PrefixBottomSheetDestination.argsFrom(savedStateHandle)
        // Copies onto the default state, so every other field keeps its default value.
        uiState.update {
            it.copy(
                prefix = args.prefix,
                selected = args.selectedPrefix,
            )
        }
    }
}
