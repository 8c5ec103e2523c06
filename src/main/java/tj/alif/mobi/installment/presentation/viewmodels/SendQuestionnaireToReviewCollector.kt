/*
 * Turns each Resource emitted by the questionnaire review request into updates on the owning
 * InstallmentQuestionnaireViewModel. One-off events go through its
 * installmentQuestionnaireEventChannel, and loading, profile and empty flags go into its
 * mutableStateFlow. Each value is handled in its own coroutine.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel

class SendQuestionnaireToReviewCollector(
    private val viewModel: InstallmentQuestionnaireViewModel
) : FlowCollector<Resource<InstallmentProfileModel>> {
    override suspend fun emit(value: Resource<InstallmentProfileModel>) {
        // Launching on viewModelScope ties the work to the view model's lifetime and lets emit
        // return at once, rather than suspending the upstream flow while a channel send waits.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            when (value) {
                is Resource.Success -> {
                    // The success event is sent before the profile and the cleared loading flag
                    // are written to state.
                    viewModel.installmentQuestionnaireEventChannel.send(
                        InstallmentQuestionnaireViewModel.InstallmentQuestionnaireEvent.IdentificationSuccess(
                            true
                        )
                    )
                    viewModel.mutableStateFlow.update {
                        it.copy(installmentProfileModel = value.model, isLoading = false)
                    }
                }
                is Resource.Loading -> {
                    viewModel.installmentQuestionnaireEventChannel.send(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireEvent.ProgressDialog)
                    viewModel.mutableStateFlow.update {
                        it.copy(isLoading = true)
                    }
                }
                is Resource.Error -> {
                    // Loading is cleared before the error event is sent, and a null message is
                    // passed as an empty text.
                    viewModel.mutableStateFlow.update {
                        it.copy(isLoading = false)
                    }
                    viewModel.installmentQuestionnaireEventChannel.send(
                        InstallmentQuestionnaireViewModel.InstallmentQuestionnaireEvent.ErrorText(
                            value.message ?: ""
                        )
                    )
                }
                is Resource.Empty -> {
                    // An empty result only changes state and sends no event; any other Resource
                    // subtype is ignored.
                    viewModel.mutableStateFlow.update {
                        it.copy(isLoading = false, isEmpty = true)
                    }
                }
                else -> {}
            }
        }
    }
}
