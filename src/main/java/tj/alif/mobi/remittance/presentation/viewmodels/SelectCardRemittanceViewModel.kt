/*
 * Builds the state of the card-selection bottom sheet once, from its navigation arguments. The
 * payment methods become the card list, and the button flag is copied unchanged. Observers get the
 * state read-only through uiState.
 */
package tj.alif.mobi.remittance.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.remittance.presentation.destinations.SelectCardRemittanceBottomSheetDestination
import tj.alif.mobi.remittance.presentation.viewmodels.uistates.SelectCardRemittanceUIState

@HiltViewModel
class SelectCardRemittanceViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) :
    ViewModel() {

    private val _uiState = MutableStateFlow(SelectCardRemittanceUIState())
    val uiState: StateFlow<SelectCardRemittanceUIState> = _uiState

    init {
        SelectCardRemittanceBottomSheetDestination.argsFrom(savedStateHandle).run {
            // A null paymentsMethods becomes an empty list, so cards is never null and the sheet
            // can still render with no entries.
            _uiState.update { state ->
                state.copy(
                    cards = this.paymentsMethods?.toList().orEmpty(),
                    buttonEnabled = this.buttonEnabled
                )
            }
        }


    }

}
