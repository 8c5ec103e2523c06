/*
 * Relays each installment-details result into the view model and keeps those carrying a model in
 * its credit details.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment

/**
 * @description Credit details collector.
 */
internal class CreditDetailsCollector(private val viewModel: InstallmentMainViewModel) :
    FlowCollector<Resource<Installment>> {

    override suspend fun emit(value: Resource<Installment>) {

        viewModel._installmentDetails.emit(value)

        // Results with no model are still emitted but not stored.
        val installment = value.model ?: return

        viewModel.creditDetails.add(installment)
    }
}
