/*
 * Drives a paid-monitoring screen. At creation it subscribes to the use case's card list and user
 * flag, and folds each emission into one immutable state. Intents either run use case calls in
 * viewModelScope or set a back flag, and all collection stops when that scope is cancelled.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.feature.uz.history.domain.usecases.PaidMonitoringUseCase
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.PaidMonitoringIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.PaidMonitoringUiState

@HiltViewModel
class PaidMonitoringViewModel @Inject constructor(private val useCase: PaidMonitoringUseCase): ViewModel() {
    private val _uiState = MutableStateFlow(PaidMonitoringUiState())
    val uiState: StateFlow<PaidMonitoringUiState> = _uiState

    init {
        // lineIsVisible is true only for more than four cards: 4 cards give false and 5 give true.
        useCase.loadCards().onEach { list ->
            _uiState.update { it.copy(cards = list, lineIsVisible = list.size > 4) }
        }.launchIn(viewModelScope)

        // isAzo is true only when the flag equals true, so a null or false value gives false.
        useCase.userIsAzo().onEach { isAuthorized ->
            _uiState.update { it.copy(isAzo = isAuthorized == true) }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: PaidMonitoringIntent) {
        when (intent) {
            PaidMonitoringIntent.ClearErrorMessage -> {
                viewModelScope.launch { useCase.cleanMonitoringErrorMessage() }
            }

            PaidMonitoringIntent.Back -> {
                _uiState.update { it.copy(backState = true) }
            }

            is PaidMonitoringIntent.MonitoringStatus -> {
                viewModelScope.launch {
                    // Only the card id goes to the use case, together with the requested state.
                    useCase.changeMonitoringStatus(intent.state, intent.cardData.id)
                }
            }
        }
    }
}
