/*
 * Holds the privacy settings screen state: on creation it loads the privacy list into one
 * StateFlow, and each toggle intent's flow replaces that list when it emits. Navigation is
 * forwarded to the injected RouteNavigator. Every change intent starts a new collection in
 * viewModelScope, so all running flows write the same privacyList field and the latest emission
 * wins.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.profile.domain.usecase.PrivacyUseCase
import tj.alif.mobi.profile.nav.NavigationState
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.profile.presentation.viewmodels.intents.PrivacyIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.PrivacyUiState

/**
 * Implements RouteNavigator by forwarding every member to the constructor's routeNavigator, so the
 * screen can use this object as its navigator.
 */
class PrivacyViewModel(private val routeNavigator: RouteNavigator, private val useCase: PrivacyUseCase) :
    ViewModel(), RouteNavigator {

    override val navigationState: StateFlow<NavigationState>
        get() = routeNavigator.navigationState

    override fun navigateToRoute(route: String) {
        routeNavigator.navigateToRoute(route)
    }

    override fun navigateUp() {
        routeNavigator.navigateUp()
    }

    private val _uiState: MutableStateFlow<PrivacyUiState> = MutableStateFlow(PrivacyUiState())
    val uiState: StateFlow<PrivacyUiState> = _uiState

    /**
     * Each flow started here is collected in viewModelScope and stops only when the ViewModel is
     * cleared. Repeated toggles can therefore leave several collectors running at once.
     */
    fun onEventDispatcher(intent: PrivacyIntent) {
        when (intent) {
            is PrivacyIntent.Back -> routeNavigator.navigateUp()
            is PrivacyIntent.OpenPin -> {}
            is PrivacyIntent.ChangeBiometricState -> {
                useCase.changeBiometricState(intent.state)
                    .onEach { result ->
                        _uiState.update { it.copy(privacyList = result) }
                    }.launchIn(viewModelScope)
            }

            is PrivacyIntent.ChangeCardBalanceState -> {
                useCase.changeShowCardBalanceState(intent.state)
                    .onEach { result ->
                        _uiState.update { it.copy(privacyList = result) }
                    }.launchIn(viewModelScope)
            }
            is PrivacyIntent.ChangeDepositBalanceState -> {
                useCase.changeShowDepositBalanceState(intent.state)
                    .onEach { result ->
                        _uiState.update { it.copy(privacyList = result) }
                    }.launchIn(viewModelScope)
            }
        }
    }

    override fun onNavigated(state: NavigationState) {
        routeNavigator.onNavigated(state)
    }

    /**
     * Property initialisers and init blocks run in textual order, so this block must stay below
     * _uiState. Placed above it, it would reference _uiState before its initialiser runs.
     */
    init {
        useCase.getPrivacyByAction("privacy")
            .onEach { result ->
                _uiState.update { it.copy(privacyList = result) }
            }.launchIn(viewModelScope)
    }
}
