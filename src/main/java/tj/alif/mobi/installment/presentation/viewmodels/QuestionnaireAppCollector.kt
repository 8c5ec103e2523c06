/*
 * Maps each Resource state from a regions flow onto the view model's state flow, and sends error
 * messages through its event channel. emit hands the work to a coroutine launched on the main
 * dispatcher in the given scope, then returns without waiting for it.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireEvent

internal class QuestionnaireAppCollector(
    private val scope: CoroutineScope, private val viewModel: InstallmentQuestionnaireViewModel,
) : FlowCollector<Resource<InstallmentRegionsModel>> {
    override suspend fun emit(value: Resource<InstallmentRegionsModel>) {
        scope.launch(Dispatchers.Main) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.mutableStateFlow.update { it.copy(isLoading = true) }
                }

                is Resource.Empty -> viewModel.mutableStateFlow.update { it.copy(isLoading = false, isEmpty = true) }
                is Resource.Error -> {
                    viewModel.mutableStateFlow.update { it.copy(isLoading = false) }
                    // The loading flag is cleared before the event is sent, and a null message is
                    // sent as an empty string.
                    viewModel.installmentQuestionnaireEventChannel.send(
                        InstallmentQuestionnaireEvent.ErrorText(value.message ?: "")
                    )
                }

                is Resource.Success -> {
                    // Success stores the model and ends loading in one copy, so observers see both
                    // changes together.
                    viewModel.mutableStateFlow.update { it.copy(installmentRegionsModel = value.model, isLoading = false) }
                }
                else -> {}
            }
        }
    }
}
