/*
 * Builds the confirmation sheet state once, at creation, by copying five fields from the
 * navigation arguments held in the saved state handle. The screen only reads uiState, and no
 * method here updates it later. Init runs inside the constructor, so the defaults are replaced
 * before any caller can read uiState.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteconfirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.requisite.presentation.arguments.ConfirmRequisiteArg
import tj.alif.mobi.requisite.presentation.destinations.ConfirmRequisiteBottomSheetDestination

@HiltViewModel
class RequisiteConfirmViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(RequisiteConfirmUIState())
    val uiState: StateFlow<RequisiteConfirmUIState> = _uiState


    init {
        val navArgs: ConfirmRequisiteArg =
            ConfirmRequisiteBottomSheetDestination.argsFrom(savedStateHandle)
        // A field left out of this copy would keep its default value, such as an empty title.
        _uiState.update { it.copy(
            title = navArgs.title,
            amount = navArgs.amount,
            items = navArgs.items,
            commissionPosition = navArgs.commissionPosition,
            resultAmount = navArgs.resultAmount,
        ) }
    }

}
