/*
 * Passes every credits-list result to the view model's credits stream and copies successful lists
 * into its UI state.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment

/**
 * @description Credits collector.
 */
internal class CreditsCollector(private val viewModel: InstallmentMainViewModel) :
    FlowCollector<Resource<List<Installment>>> {

    override suspend fun emit(value: Resource<List<Installment>>) {
        // Every result, not only successes, reaches the credits stream.
        viewModel._credits.emit(value)

        /* Put the loaded credits into the UI state */
        if (value is Resource.Success) {
            // The state copy is applied through update, and a success with a null model sets the
            // credits to an empty list.
            viewModel._uiState.update {
                it.copy(
                    credits = value.model ?: emptyList()
                )
            }
        }
    }
}
