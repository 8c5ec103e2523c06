/*
 * Keeps the notification settings screen's state in a StateFlow, filled from the use case's
 * notifications flow when the ViewModel is created. Screen intents either navigate back through
 * the delegated RouteNavigator or change a push setting. Each change starts a new collection in
 * viewModelScope whose results overwrite the message and the notification list. Changing the main
 * push state also updates the pray-time toggles on the IO dispatcher, apart from the state update.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase
import tj.alif.mobi.profile.domain.usecase.NotificationSettingsUseCase
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.profile.presentation.viewmodels.intents.NotificationIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.NotificationUiState

class NotificationSettingsViewModel(
    private val routeNavigator: RouteNavigator,
    private val useCase: NotificationSettingsUseCase,
    val prayTimeUseCase: PrayTimeUseCase,
) : ViewModel(), RouteNavigator by routeNavigator {

    private val _uiState = MutableStateFlow(NotificationUiState())
    val uiState: StateFlow<NotificationUiState> = _uiState

    init {
        // This collection lasts as long as viewModelScope, and each emission replaces only the
        // notifications, leaving message unchanged.
        useCase.getNotifications()
            .onEach {
                _uiState.update { ui ->
                    ui.copy(notifications = it)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: NotificationIntent) {
        when (intent) {
            is NotificationIntent.Back -> {
                navigateUp()
            }
            is NotificationIntent.ChangePushState -> {
                // Both message and notifications come from the result, so whichever collector
                // emits last sets what the screen shows.
                useCase.changePushState(intent.state)
                    .onEach { result ->
                        _uiState.update {
                            it.copy(
                                message = result.message,
                                notifications = result.notifications,
                            )
                        }
                    }
                    .launchIn(viewModelScope)
                // This runs alongside the flow above with no set order, and its outcome never
                // reaches uiState.
                viewModelScope.launch(Dispatchers.IO) {
                    prayTimeUseCase.updatePrayTimeToggles(intent.state)
                }
            }
            is NotificationIntent.ChangeFriendPushState -> {
                // Friend push changes update state the same way but leave the pray-time toggles
                // alone.
                useCase.changeFriendPushState(intent.state)
                    .onEach { result ->
                        _uiState.update {
                            it.copy(
                                message = result.message,
                                notifications = result.notifications,
                            )
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
