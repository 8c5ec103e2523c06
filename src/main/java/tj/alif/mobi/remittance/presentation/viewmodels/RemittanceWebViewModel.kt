/*
 * Reads the url navigation argument once at creation and exposes it through a read-only
 * RemittanceWebUIState flow for the web screen.
 */
package tj.alif.mobi.remittance.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.remittance.presentation.destinations.RemittanceWebScreenDestination
import tj.alif.mobi.remittance.presentation.viewmodels.uistates.RemittanceWebUIState

@HiltViewModel
class RemittanceWebViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _uiState = MutableStateFlow(RemittanceWebUIState())
    val uiState: StateFlow<RemittanceWebUIState> = _uiState

    init {
        // run makes the decoded arguments the receiver, so this.url is the argument rather than
        // the state's own field.
        RemittanceWebScreenDestination.argsFrom(savedStateHandle).run {
            _uiState.update {
                it.copy(
                    url = this.url
                )
            }
        }
    }

}
