/*
 * Fills the card list state once, at creation, from the navigation arguments held in the saved
 * state handle. Nothing in this class changes the state afterwards, so the screen only reads it.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitecardlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.requisite.presentation.destinations.CardListRequisiteBottomSheetDestination

@HiltViewModel
class RequisiteCardListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(RequisiteCardListUIState())
    val uiState: StateFlow<RequisiteCardListUIState> = _uiState


    init {
        val navArgs = CardListRequisiteBottomSheetDestination.argsFrom(savedStateHandle)
        // A null payment methods argument becomes an empty list, so cards is never null.
        _uiState.update { it.copy(
            cards = navArgs.paymentsMethods?.toList() ?: emptyList()
        ) }
    }

}
