/*
 * Applies each Resource state of a questionnaire flow to the view model's state flow and reports
 * errors as an error event. Each emitted value is handled in its own coroutine launched on the
 * main dispatcher in viewModelScope. As a result, emit returns at once, and pending work is
 * cancelled when the view model is cleared.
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

internal class QuestionnaireCollector(private val viewModel: InstallmentQuestionnaireViewModel) :
    FlowCollector<Resource<Questionnaire>> {
    override suspend fun emit(value: Resource<Questionnaire>) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            when (value) {
                is Resource.Success -> {
                    // The loaded questionnaire and the end of loading are set in one atomic
                    // update.
                    viewModel.mutableStateFlow.update { state ->
                        state.copy(questionnaire = value.model, isLoading = false)
                    }
                }

                is Resource.Empty -> {
                    // Empty ends loading and marks the state empty; apply here only scopes the
                    // update call.
                    viewModel.mutableStateFlow.apply {
                        update { state ->
                            state.copy(isLoading = false, isEmpty = true)
                        }
                    }
                }

                is Resource.Loading -> {
                    viewModel.mutableStateFlow.update { state ->
                        state.copy(isLoading = true)
                    }
                }

                is Resource.Error -> {
                    viewModel.mutableStateFlow.update { state ->
                        state.copy(isLoading = false)
                    }
                    // A missing error message is sent as an empty string, after loading has been
                    // turned off.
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
