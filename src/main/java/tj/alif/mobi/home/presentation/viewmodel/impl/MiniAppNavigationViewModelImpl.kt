/*
 * Resolves a mini app by the id from navigation arguments and publishes it for the start screen.
 * The use-case flow is collected for the view model's lifetime. Every emission overwrites the
 * payload and sets canNavigate to true.
 */
package tj.alif.mobi.home.presentation.viewmodel.impl

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase
import tj.alif.mobi.home.presentation.destinations.StartMiniAppScreenDestination
import tj.alif.mobi.home.presentation.viewmodel.MiniAppNavigationViewModel
import tj.alif.mobi.home.presentation.viewmodel.state.MiniAppNavigationUiState

@HiltViewModel
internal class MiniAppNavigationViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val miniAppUseCase: MiniAppUseCase
) : ViewModel(), MiniAppNavigationViewModel {

    override val uiState = MutableStateFlow(MiniAppNavigationUiState())

    init {
        // Only id and link are read from the destination arguments. The id drives the lookup, and
        // the link is applied to whatever is found.
        val args = StartMiniAppScreenDestination.argsFrom(savedStateHandle)
        val id = args.id
        val link = args.link
        // The link from the args replaces the stored link. canNavigate turns true even
        // when no app is found, so a null miniApp means "not found" rather than "still loading".
        miniAppUseCase.findMiniApp(id)
            .onEach { miniApp ->
                val miniAppModel = miniApp?.copy(
                    link = link,
                )
                // For example, a found app stored with link X and args link Y becomes a payload
                // with link Y and its other fields unchanged.
                uiState.update {
                    it.copy(
                        miniAppPayload = miniAppModel,
                        canNavigate = true,
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
