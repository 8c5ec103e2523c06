/*
 * Backs the operation-type filter sheet. The selection passed in through the navigation arguments
 * is placed in uiState. Then, for as long as the ViewModel lives, the list of choices is filled
 * from the use case's operation-type flow.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FilterOperationTypeBottomSheetDestination
import tj.alif.mobi.feature.uz.history.domain.usecases.HistoryUseCase
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.OperationTypeViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.OperationTypeUiState

@HiltViewModel
class OperationTypeViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val historyUseCase: HistoryUseCase
) : ViewModel(), OperationTypeViewModel {
    override val uiState: MutableStateFlow<OperationTypeUiState> = MutableStateFlow(
        OperationTypeUiState()
    )

    init {
        // The navigation arguments are read from the SavedStateHandle that Hilt supplies, so they
        // are the arguments this bottom sheet was opened with.
        val args = FilterOperationTypeBottomSheetDestination.argsFrom(savedStateHandle)

        // The selection is written before collection starts, so it is already in the state however
        // early the first list emission arrives. Later emissions replace only items and never
        // reset the selection.
        uiState.update {
            it.copy(
                selectedItem = args.destAccountType
            )
        }

        // Collection runs in viewModelScope and stops when the ViewModel is cleared. Each emission
        // replaces the whole items list rather than merging it.
        historyUseCase.getOperationTypes()
            .onEach { op ->
                uiState.update { it.copy(items = op) }
            }
            .launchIn(viewModelScope)
    }
}
