package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel

/**
 * @description Update client statuses, fix reasons and regions from the installment app data
 */
internal class InstallmentAppCollector(private val viewModel: InstallmentMainViewModel) : FlowCollector<Resource<InstallmentRegionsModel>> {

    /**
     * Values other than Success are ignored.
     */
    override suspend fun emit(value: Resource<InstallmentRegionsModel>) {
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
}
