/*
 * Builds the penalty screen's state in init: it sets loading, reads the navigation arguments from
 * the saved state, copies the penalty percent into the state at once, then collects the penalties
 * for the given credit id.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.feature.uz.installment.destinations.PenaltyScreenDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.CreditsUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.PenaltyViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.PenaltyUiState

@HiltViewModel
class PenaltyViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val creditsUseCase: CreditsUseCase,
) : ViewModel(), PenaltyViewModel {
    override val uiState: MutableStateFlow<PenaltyUiState> = MutableStateFlow(PenaltyUiState())

    init {
        uiState.updateState {
            copy(loading = true)
        }

        val navArgs = PenaltyScreenDestination.argsFrom(savedStateHandle)

        uiState.updateState {
            copy(penaltyPercent = navArgs.penaltyPercent)
        }

        // Collection runs in viewModelScope and stops when the ViewModel is cleared. Loading
        // becomes false only when a list is emitted, and each later emission replaces the previous
        // list.
        creditsUseCase.getPenalties(navArgs.creditId)
            .onEach { list ->
                uiState.updateState {
                    copy(loading = false, penalties = list)
                }
            }.launchIn(viewModelScope)
    }
}
