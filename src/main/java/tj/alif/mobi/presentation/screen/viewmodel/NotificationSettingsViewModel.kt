/*
 * Exposes the notification settings as one state flow. The list is loaded when the view model is
 * created, and each push-toggle intent sends the new state through the use case and copies the
 * reply into that state. All collection runs in viewModelScope, so it stops when the view model is
 * cleared.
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
import tj.alif.mobi.domain.usecase.NotificationSettingsUseCase
import tj.alif.mobi.presentation.screen.viewmodel.intents.NotificationIntent
import tj.alif.mobi.presentation.state.NotificationUiState

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(private val useCase: NotificationSettingsUseCase) : ViewModel() {

    /**
     * Starts from a default NotificationUiState; update does an atomic read-copy-write, so
     * collectors that overlap don't lose each other's fields.
     */
    private val _uiState = MutableStateFlow(NotificationUiState())
    /**
     * Exposed with the read-only type, so the screen can observe the state but can't change it.
     */
    val uiState: StateFlow<NotificationUiState> = _uiState

    init {
        useCase.getNotifications().onEach { data ->
            _uiState.update { it.copy(notifications = data) }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: NotificationIntent) {
        when (intent) {
            is NotificationIntent.ChangePushState -> {
                // Each dispatch starts its own collection; if two toggles overlap, the last
                // emission decides both message and notifications.
                useCase.changePushState(intent.state).onEach { data ->
                    _uiState.update { it.copy(message = data.message, notifications = data.notifications) }
                }.launchIn(viewModelScope)
            }
            is NotificationIntent.ChangeFriendPushState -> {
                useCase.changeFriendPushState(intent.state).onEach { data ->
                    _uiState.update { it.copy(message = data.message, notifications = data.notifications) }
                }.launchIn(viewModelScope)
            }
        }
    }

}
