/*
 * Uses neither its paging-data collector nor the throwable: no value is emitted and nothing is
 * rethrown.
 */
package tj.alif.mobi.domain.usecase.transfer

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.transfer.FrequentTransferData

internal class TopTransfersErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<PagingData<FrequentTransferData>>, e: Throwable) {
        // Errors are swallowed; the flow just completes.
    }
}
