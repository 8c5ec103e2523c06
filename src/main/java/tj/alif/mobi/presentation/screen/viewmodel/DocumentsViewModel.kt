/*
 * Loads the profile's documents into a DocumentsUIState flow when the ViewModel is created and
 * exposes it read-only to the screen. Calling getDocuments again reloads: it sets isLoading, then
 * replaces the documents list with each list the use case emits.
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
import tj.alif.mobi.domain.usecase.DocumentsUseCase
import tj.alif.mobi.presentation.state.DocumentsUIState

@HiltViewModel
class DocumentsViewModel @Inject constructor(
    private val useCase: DocumentsUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(DocumentsUIState())
    val uiState: StateFlow<DocumentsUIState> = _uiState

    init {
        getDocuments()
    }

    fun getDocuments() {
        // isLoading is cleared on the first emitted list; each call launches a new collector, and
        // earlier ones keep running until their flows complete.
        _uiState.update { it.copy(isLoading = true) }
        useCase.getProfileDocuments()
            .onEach { list ->
                _uiState.update {
                    it.copy(isLoading = false, documents = list)
                }
            }
            .launchIn(viewModelScope)
    }
}
