/*
 * A Flow.catch-shaped handler for transfer data that emits no value, so any upstream failure ends
 * the flow with no output.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.transfer.TransferData

internal class TransferTopUpErrorHandler :
    suspend FlowCollector<TransferData>.(Throwable) -> Unit {

    // Errors from the upstream flow are swallowed.
    override suspend fun invoke(
        collector: FlowCollector<TransferData>,
        throwable: Throwable
    ) {
    }

}
