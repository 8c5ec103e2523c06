/*
 * Drives a paged list of news and notifications filtered by a type tab, plus UI state holding the
 * selected tab, status, last date and the values needed to load news content. On creation it reads
 * the tab from the navigation arguments, starts loading that type, and records the base URL, auth
 * token and language. Tab changes arrive through onEventDispatcher, which cancels the running load
 * before starting a new one, so the previous tab's pages stop being collected. Each load first
 * publishes an empty page set marked as loading, then forwards every PagingData the use case
 * emits.
 */
package tj.alif.mobi.news_notifications.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.news.NewsMenuType
import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.model.notification.NewsRequest
import tj.alif.mobi.news_notifications.data.usecase.NotificationUseCase
import tj.alif.mobi.news_notifications.presentation.destinations.NewsNotificationScreenDestination
import tj.alif.mobi.news_notifications.presentation.viewmodel.intents.NotificationsIntent
import tj.alif.mobi.news_notifications.presentation.viewmodel.state.NotificationsUiState

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val notificationUseCase: NotificationUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(NotificationsUiState())
    val uiState: StateFlow<NotificationsUiState> = _uiState

    /**
     * This is public and mutable. getNotifications replaces it whole on every emission, and it
     * starts as an empty set with no load states until the first load begins.
     */
    val notifications: MutableStateFlow<PagingData<NewsData>> =
        MutableStateFlow(value = PagingData.empty())

    /**
     * Holds the coroutine collecting the current tab's pages, so a tab change can cancel it.
     */
    private var notificationsJob: Job? = null

    init {
        val selectedType = NewsNotificationScreenDestination.argsFrom(savedStateHandle).tab
        // A tab value matching none of ALL, NEWS or PUSH, such as the empty default, loads ALL.
        if (selectedType == NewsMenuType.ALL.value) {
            notificationsJob = viewModelScope.launch {
                getNotifications(
                    NewsRequest(
                        notificationType = NewsMenuType.ALL.value
                    )
                )
            }
            _uiState.update { it.copy(selectedType = NewsMenuType.ALL.value) }
        } else if (selectedType == NewsMenuType.NEWS.value) {
            notificationsJob = viewModelScope.launch {
                getNotifications(
                    NewsRequest(
                        notificationType = NewsMenuType.NEWS.value
                    )
                )
            }
            _uiState.update { it.copy(selectedType = NewsMenuType.NEWS.value) }
        } else if (selectedType == NewsMenuType.PUSH.value) {
            notificationsJob = viewModelScope.launch {
                getNotifications(
                    NewsRequest(
                        notificationType = NewsMenuType.PUSH.value
                    )
                )
            }
            _uiState.update { it.copy(selectedType = NewsMenuType.PUSH.value) }
        } else {
            notificationsJob = viewModelScope.launch {
                getNotifications(
                    NewsRequest(
                        notificationType = NewsMenuType.ALL.value
                    )
                )
            }
            _uiState.update { it.copy(selectedType = NewsMenuType.ALL.value) }
        }
        val authToken = notificationUseCase.getAuthToken()
        // The density segment and a trailing slash are appended here, unlike the details screen,
        // which stores the bare base URL.
        val newsBaseUrl = notificationUseCase.getNewsBaseUrl() + Utils.getDensity() + "/"
        val language = notificationUseCase.getLanguage()
        _uiState.update {
            it.copy(newsUrl = newsBaseUrl, authToken = authToken, language = language)
        }
    }

    fun onEventDispatcher(intent: NotificationsIntent) {
        when (intent) {
            is NotificationsIntent.Update -> _uiState.update { it.copy(status = intent.status) }
            is NotificationsIntent.SetLastDate -> _uiState.update {
                it.copy(lastDate = intent.lastDate)
            }
            is NotificationsIntent.ChangeSelectedItem -> {
                // Cancelling first ends the previous collect loop; without it, the old and new
                // flows would keep overwriting notifications in turn.
                notificationsJob?.cancel()
                notificationsJob = viewModelScope.launch {
                    // Unlike the initial loads, this request passes categoryId 0 explicitly and
                    // sends intent.type as given, without matching it against NewsMenuType.
                    getNotifications(
                        NewsRequest(
                            notificationType = intent.type,
                            categoryId = 0
                        )
                    )
                }
                // The tab selection is set right after launching, so the UI switches tabs before
                // any page arrives.
                _uiState.update { it.copy(selectedType = intent.type) }
            }
        }
    }

    /**
     * This suspends for as long as the paging flow emits, so it returns only when that flow
     * completes or its job is cancelled.
     */
    private suspend fun getNotifications(params: NewsRequest) {

        // Show loading state until the first page arrives
        notifications.value = PagingData.empty(
            sourceLoadStates = LoadStates(
                LoadState.Loading,
                LoadState.Loading,
                LoadState.Loading
            )
        )

        // cachedIn keeps loaded pages in viewModelScope, so the stored PagingData can be collected
        // again, for example after a configuration change, without reloading.
        notificationUseCase.getNotifications(params)
            .cachedIn(viewModelScope)
            .collect {
                notifications.value = it
            }
    }
}
