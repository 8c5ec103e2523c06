/*
 * Takes a paging-data collector and a throwable but uses neither: nothing is emitted and the
 * throwable is not rethrown.
 */
package tj.alif.mobi.domain.usecase.transfer

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.transfer.FrequentTransferData

internal class RecentTransfersErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<PagingData<FrequentTransferData>>, e: Throwable) {
        // Errors are swallowed; the flow just completes.
    }
}
