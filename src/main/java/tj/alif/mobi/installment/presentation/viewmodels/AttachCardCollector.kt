/*
 * Relays each attach-card result from the repository flow into the view model's attach-card state.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentAttachCardPayload

internal class AttachCardCollector(private val viewModel: InstallmentCardViewModel) : FlowCollector<Resource<InstallmentAttachCardPayload>> {
    override suspend fun emit(value: Resource<InstallmentAttachCardPayload>) {
        // A success resets the timer-finished flag before the result is published.
        if (value is Resource.Success) viewModel._isTimerFinish.emit(false)
        viewModel._attachCard.emit(value)
    }
}
