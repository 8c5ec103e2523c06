/*
 * Holds the documents screen's state in a StateFlow and loads the profile documents from the use
 * case as soon as the ViewModel is created. getDocuments raises the loading flag, then collects
 * the use case's flow in viewModelScope, clearing the flag and storing the documents on each
 * emission.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.profile.domain.usecase.DocumentsUseCase
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.profile.presentation.viewmodels.intents.DocumentsIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.DocumentsUIState

class DocumentsViewModel(
    private val routeNavigator: RouteNavigator,
    private val useCase: DocumentsUseCase,
) : ViewModel(), RouteNavigator by routeNavigator {

    private val _uiState = MutableStateFlow(DocumentsUIState())
    val uiState: StateFlow<DocumentsUIState> = _uiState

    init {
        getDocuments()
    }

    fun getDocuments() {
        // The flag is raised before collection starts, so the screen shows progress until the
        // first emission; if the flow never emits, isLoading stays true.
        _uiState.update { it.copy(isLoading = true) }
        useCase.getProfileDocuments()
            .onEach { documents ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        documents = documents,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: DocumentsIntent) {
        when (intent) {
            is DocumentsIntent.Back -> {
                // navigateUp is delegated to routeNavigator through the class's RouteNavigator
                // delegation.
                navigateUp()
            }
        }
    }
}
