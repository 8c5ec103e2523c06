/*
 * Relays every card-list result from the repository flow unchanged into the view model's cards
 * state, where equal consecutive results are conflated.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentCard

internal class CardsCollector(private val viewModel: InstallmentCardViewModel) : FlowCollector<Resource<List<InstallmentCard>>> {
    override suspend fun emit(value: Resource<List<InstallmentCard>>) {
        viewModel._cards.emit(value)
    }
}
