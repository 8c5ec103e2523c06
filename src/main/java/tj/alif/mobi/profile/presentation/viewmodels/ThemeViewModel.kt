/*
 * Holds the theme-selection screen's state and passes navigation through to the injected
 * navigator. On creation it collects the current theme mode from the use case into the UI state
 * flow. A ChangeMode intent starts the use case's change flow, copies each mode it emits into that
 * same state, and then navigates back.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.domain.usecase.ThemeUseCase
import tj.alif.mobi.profile.nav.NavigationState
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.profile.presentation.viewmodels.intents.ThemeIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ThemeUiState

class ThemeViewModel(
    private val routeNavigator: RouteNavigator,
    private val useCase: ThemeUseCase
) : ViewModel(), RouteNavigator {

    /**
     * Shows mode 0 until the use case's first emission replaces it.
     */
    private val _uiState = MutableStateFlow(ThemeUiState(0))
    val uiState: StateFlow<ThemeUiState> = _uiState

    init {
        // Collection runs for the lifetime of viewModelScope, so any later mode the use case emits
        // keeps updating the state.
        useCase.getCurrentThemeMode()
            .onEach { mode ->
                _uiState.update { it.copy(mode) }
            }
            .launchIn(viewModelScope)
    }

    override val navigationState: StateFlow<NavigationState>
        get() = routeNavigator.navigationState

    override fun navigateToRoute(route: String) {
        routeNavigator.navigateToRoute(route)
    }

    override fun navigateUp() {
        routeNavigator.navigateUp()
    }

    fun onEventDispatcher(intent: ThemeIntent) {
        when (intent) {
            is ThemeIntent.Back -> {
                routeNavigator.navigateUp()
            }
            is ThemeIntent.ChangeMode -> {
                useCase.changeThemeMode(intent.mode)
                    .onEach { mode ->
                        _uiState.update { it.copy(mode) }
                    }
                    .launchIn(viewModelScope)
                // Navigation happens right after launching, without waiting, so the change flow
                // finishes in viewModelScope after the screen is left.
                routeNavigator.navigateUp()
            }
        }
    }

    override fun onNavigated(state: NavigationState) {
        routeNavigator.onNavigated(state)
    }
}
