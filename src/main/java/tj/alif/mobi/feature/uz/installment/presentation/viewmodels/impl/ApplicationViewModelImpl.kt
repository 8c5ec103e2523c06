/*
 * Loads the installment applications once, when the view model is created. The collection runs in
 * viewModelScope, and each emission from getApplication clears loading and replaces items.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.installment.domain.usecases.CreditsUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.ApplicationViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ApplicationsUiState

@HiltViewModel
internal class ApplicationViewModelImpl @Inject constructor(
    private val creditsUseCase: CreditsUseCase,
) : ApplicationViewModel, ViewModel() {

    override val uiState = MutableStateFlow(ApplicationsUiState())

    init {
        // Setting loading before subscribing makes the screen show progress until the first
        // emission. If the flow never emits, loading stays true.
        uiState.update { state -> state.copy(loading = true) }
        creditsUseCase.getApplication()
            .onEach { data ->
                uiState.update { state ->
                    state.copy(loading = false, items = data)
                }
            }.launchIn(viewModelScope)
    }
}
