/*
 * Turns each emission from a unit flow into an identification request intent dispatched to the
 * view model.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.installment.presentation.viewmodels.intents.MainIntent

/**
 * @description Identification request.
 */
internal class IdentificationCollector(private val viewModel: InstallmentMainViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // The emitted value carries nothing; only its arrival matters.
        viewModel.onEventDispatcher(MainIntent.RequestToIdentification)
    }
}
