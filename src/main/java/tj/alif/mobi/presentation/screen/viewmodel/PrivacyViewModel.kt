/*
 * Holds a screen's privacy settings in one state flow. On creation it loads the data for the
 * "privacy" action. The biometric, card-balance and deposit-balance intents each send the new
 * state through the use case and replace privacyData with the reply. OpenPin leaves the state
 * unchanged. Every collection is tied to viewModelScope.
 */
package tj.alif.mobi.presentation.screen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.domain.usecase.PrivacyUseCase
import tj.alif.mobi.presentation.screen.viewmodel.intents.PrivacyIntent
import tj.alif.mobi.presentation.state.PrivacyUiState

@HiltViewModel
class PrivacyViewModel @Inject constructor(
    private val useCase: PrivacyUseCase
) : ViewModel() {

    /**
     * Private and mutable; only this class writes it, through update, which applies each copy
     * atomically.
     */
    private val _uiState = MutableStateFlow(PrivacyUiState())
    val uiState: StateFlow<PrivacyUiState> = _uiState

    init {
        // The action key is fixed here, so this view model only ever loads this one set of data.
        useCase.getPrivacyByAction("privacy").onEach { data ->
            _uiState.update { it.copy(privacyData = data) }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: PrivacyIntent) {
        when (intent) {
            is PrivacyIntent.ChangeBiometricState -> {
                // The reply replaces the whole privacyData rather than one flag; overlapping
                // toggles each launch a collector, and the last emission wins.
                useCase.changeBiometricState(intent.state).onEach { data ->
                    _uiState.update { it.copy(privacyData = data) }
                }.launchIn(viewModelScope)
            }

            is PrivacyIntent.ChangeCardBalanceState -> {
                // Same pattern as the biometric branch, with the card balance visibility flag sent
                // through the use case.
                useCase.changeShowCardBalanceState(intent.state).onEach { data ->
                    _uiState.update { it.copy(privacyData = data) }
                }.launchIn(viewModelScope)

            }

            is PrivacyIntent.ChangeDepositBalanceState -> {
                useCase.changeShowDepositBalanceState(intent.state).onEach { data ->
                    _uiState.update { it.copy(privacyData = data) }
                }.launchIn(viewModelScope)
            }

            PrivacyIntent.OpenPin -> {
                // Not handled by this view model
            }
        }
    }

}
