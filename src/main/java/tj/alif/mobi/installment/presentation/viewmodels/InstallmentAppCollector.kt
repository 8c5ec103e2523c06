package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireEvent

/**
 * @description Update client statuses, fix reasons and regions from the installment app data
 * (for the main view model), or maps each regions Resource onto the questionnaire view model's
 * state, errors also sent as a one-off event.
 */
internal class InstallmentAppCollector private constructor(
    private val mainViewModel: InstallmentMainViewModel?,
    private val scope: CoroutineScope?, private val questionnaireViewModel: InstallmentQuestionnaireViewModel?,
) : FlowCollector<Resource<InstallmentRegionsModel>> {

    constructor(viewModel: InstallmentMainViewModel) : this(viewModel, null, null)

    constructor(scope: CoroutineScope, viewModel: InstallmentQuestionnaireViewModel) : this(null, scope, viewModel)

    override suspend fun emit(value: Resource<InstallmentRegionsModel>) {
        if (questionnaireViewModel != null) emitToQuestionnaire(value, scope!!, questionnaireViewModel)
        else emitToMain(value, mainViewModel!!)
    }

    /**
     * Values other than Success are ignored.
     */
    private fun emitToMain(value: Resource<InstallmentRegionsModel>, viewModel: InstallmentMainViewModel) {
        if (value is Resource.Success) {
            // A Success without a model changes nothing.
            val model = value.model ?: return

            /* Add client status to list */
            model.payload?.clientStatuses?.let { viewModel.clientStatus.addAll(it) }

            /* Add fix reasons to list */
            model.payload?.fixReasons?.let { fixedReasons ->
                viewModel.fixedReasons.addAll(fixedReasons)
                // The UI state holds only this emission's fix reasons, while fixedReasons keeps
                // every one added so far.
                viewModel._uiState.update { it.copy(fixedReasons = fixedReasons) }
            }

            /* Add regions to list */
            model.payload?.regions?.let { viewModel.regionsList.addAll(it) }
        }
    }

    /**
     * Returns as soon as the coroutine is launched, so the upstream flow never waits for the state
     * update or the channel send.
     */
    private fun emitToQuestionnaire(
        value: Resource<InstallmentRegionsModel>, scope: CoroutineScope, viewModel: InstallmentQuestionnaireViewModel,
    ) {
        scope.launch(Dispatchers.Main) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.mutableStateFlow.update { it.copy(isLoading = true) }
                }

                is Resource.Empty -> viewModel.mutableStateFlow.update { it.copy(isLoading = false, isEmpty = true) }
                is Resource.Error -> {
                    viewModel.mutableStateFlow.update { it.copy(isLoading = false) }
                    // A null message is still sent, as an empty string.
                    viewModel.installmentQuestionnaireEventChannel.send(
                        InstallmentQuestionnaireEvent.ErrorText(value.message ?: "")
                    )
                }

                is Resource.Success -> {
                    viewModel.mutableStateFlow.update { it.copy(installmentRegions = value.model, isLoading = false) }
                }
            }
        }
    }
}
