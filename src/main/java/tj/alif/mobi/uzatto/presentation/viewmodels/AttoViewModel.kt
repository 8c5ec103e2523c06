/*
 * Keeps an AttoUIState in a private mutable flow, exposes it read-only as uiState, and changes it
 * only through intents passed to onEventDispatcher.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.AttoIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.AttoUIState

@HiltViewModel
class AttoViewModel @Inject constructor() : ViewModel() {

    private val _uiState: MutableStateFlow<AttoUIState> = MutableStateFlow(AttoUIState())
    val uiState: StateFlow<AttoUIState> = _uiState

    /**
     * CloseInfoModalCard copies its isOpen flag straight into infoModalCard and leaves every other
     * field unchanged; update applies the copy atomically.
     */
    fun onEventDispatcher(intent: AttoIntent) {
        when(intent) {
            is AttoIntent.CloseInfoModalCard -> _uiState.update { it.copy(infoModalCard = intent.isOpen) }
        }
    }

}
