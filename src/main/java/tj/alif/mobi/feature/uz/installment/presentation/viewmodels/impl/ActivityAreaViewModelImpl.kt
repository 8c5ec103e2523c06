/*
 * Hilt-injected implementation that feeds each value from ActivityAreaUseCase.getActivityAreas
 * into uiState, collecting in viewModelScope so collection ends when the ViewModel is cleared.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet

import tj.alif.mobi.feature.uz.installment.domain.usecases.ActivityAreaUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.ActivityAreaViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaUiState

@HiltViewModel
class ActivityAreaViewModelImpl @Inject constructor(
    private val useCase: ActivityAreaUseCase,
) : ViewModel(), ActivityAreaViewModel {

    /**
     * The concrete type is mutable, while the interface exposes it as a read-only StateFlow.
     */
    override val uiState = MutableStateFlow(ActivityAreaUiState())

    init {
        // Each emission goes positionally into copy's first parameter, keeping the other fields,
        // and updateAndGet applies the change atomically.
        useCase.getActivityAreas().onEach { data ->
            uiState.updateAndGet { current ->
                current.copy(data)
            }
        }.launchIn(viewModelScope)
    }
}
