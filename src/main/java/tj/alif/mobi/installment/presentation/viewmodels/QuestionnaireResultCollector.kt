/*
 * Handles the Resource states of a questionnaire result flow like the questionnaire load, except
 * that a success also sends an IdentificationSuccess event. Each value is processed in a coroutine
 * launched on the main dispatcher in viewModelScope. Because of this, emit does not wait, and the
 * work stops when the view model is cleared.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireEvent

internal class QuestionnaireResultCollector(private val viewModel: InstallmentQuestionnaireViewModel) :
    FlowCollector<Resource<Questionnaire>> {
    override suspend fun emit(value: Resource<Questionnaire>) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            when (value) {
                is Resource.Success -> {
                    // The success event is sent before the questionnaire is stored and loading is
                    // cleared, so a receiver reacting to it may still find the previous state.
                    viewModel.installmentQuestionnaireEventChannel.send(
                        InstallmentQuestionnaireEvent.IdentificationSuccess()
                    )
                    viewModel.mutableStateFlow.update { state ->
                        state.copy(questionnaire = value.model, isLoading = false)
                    }
                }

                is Resource.Empty -> {
                    viewModel.mutableStateFlow.apply {
                        update { state ->
                            state.copy(isLoading = false, isEmpty = true)
                        }
                    }
                }

                is Resource.Loading -> {
                    // Loading only raises the flag; other fields keep their values.
                    viewModel.mutableStateFlow.update { state ->
                        state.copy(isLoading = true)
                    }
                }

                is Resource.Error -> {
                    viewModel.mutableStateFlow.update { state ->
                        state.copy(isLoading = false)
                    }
                    // Errors clear loading, then send the message, or an empty string when it is
                    // null.
                    viewModel.installmentQuestionnaireEventChannel.send(
                        InstallmentQuestionnaireEvent.ErrorText(
                            value.message ?: ""
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
