/*
 * Holds the Sharia dialog's state; its only work is copying the image URL from the dialog's
 * navigation arguments into the UI state once, in init.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import tj.alif.mobi.feature.uz.installment.destinations.ShariaDialogDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.ShariaViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ShariaUiState

@HiltViewModel
class ShariaViewModelImpl @Inject constructor(
    private val stateHandle: SavedStateHandle,
) : ViewModel(), ShariaViewModel {
    override val uiState: MutableStateFlow<ShariaUiState> = MutableStateFlow(ShariaUiState())

    init {
        // No loading flag is set, and the state changes only here, never after init.
        val navArgs = ShariaDialogDestination.argsFrom(stateHandle)
        uiState.updateState {
            copy(imgUrl = navArgs.imgUrl)
        }
    }
}
