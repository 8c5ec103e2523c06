/*
 * A handler matching the Flow.catch action type for transfer data; it emits nothing, so a failing
 * flow just completes without a value.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.transfer.TransferData

internal class TransferP2PErrorHandler :
    suspend FlowCollector<TransferData>.(Throwable) -> Unit {

    // Errors from the upstream flow are swallowed.
    override suspend fun invoke(
        collector: FlowCollector<TransferData>,
        throwable: Throwable
    ) {
    }

}
