/*
 * Hilt-built view model for a question screen that exposes an InstallmentQuestionUiState stream;
 * its three injected use cases are stored, but no code here calls them or changes the state.
 */
package tj.alif.mobi.installment.presentation.viewmodels.identification

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.installment.domain.FindLastStepUseCase
import tj.alif.mobi.installment.domain.InstallmentMainUseCase
import tj.alif.mobi.installment.domain.InstallmentQuestionUseCase
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentQuestionUiState

@HiltViewModel
class QuestionViewModel @Inject constructor(
    private val useCase: InstallmentQuestionUseCase,
    private val mainUseCase: InstallmentMainUseCase,
    private val findLastStepUseCase: FindLastStepUseCase
) : ViewModel() {
    /**
     * Starts from a default-constructed state, and only this class holds the mutable reference.
     */
    private val _uiState = MutableStateFlow(InstallmentQuestionUiState())
    /**
     * Typed as a read-only StateFlow, so collectors get the current value at once and then each
     * change.
     */
    val uiState: StateFlow<InstallmentQuestionUiState> = _uiState
}
