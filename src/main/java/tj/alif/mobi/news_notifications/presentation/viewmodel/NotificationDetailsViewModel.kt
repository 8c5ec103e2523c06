/*
 * Builds the details state for one notification when the view model is created and exposes it
 * read-only. Title, image and content text come from the navigation arguments in one update, and
 * the news base URL from the use case in a second. Nothing changes the state afterwards.
 */
package tj.alif.mobi.news_notifications.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.news_notifications.data.usecase.NotificationUseCase
import tj.alif.mobi.news_notifications.presentation.destinations.NotificationBottomSheetDestination
import tj.alif.mobi.news_notifications.presentation.viewmodel.state.DetailsUiState

@HiltViewModel
class NotificationDetailsViewModel @Inject constructor(
    private val notificationUseCase: NotificationUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(DetailsUiState())
    val uiState: StateFlow<DetailsUiState> = _uiState

    init {
        NotificationBottomSheetDestination.argsFrom(savedStateHandle).also { args ->
            _uiState.update { state ->
                state.copy(
                    title = args.title,
                    image = args.image,
                    contentText = args.contentText
                )
            }
        }
        // This runs after the argument copy, and each update copies the latest state, so newsUrl
        // is added without losing the title, image or content text.
        _uiState.update { it.copy(newsUrl = notificationUseCase.getNewsBaseUrl()) }
    }
}
