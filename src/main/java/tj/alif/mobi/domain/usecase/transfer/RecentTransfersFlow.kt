/*
 * Wraps a paging flow so each collection sends every emitted PagingData through
 * RecentTransfersCollector, which maps its items before the caller receives them.
 */
package tj.alif.mobi.domain.usecase.transfer

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.transfer.FrequentTransferData

class RecentTransfersFlow(
    private val source: Flow<PagingData<FrequentTransferData>>,
) : Flow<PagingData<FrequentTransferData>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FrequentTransferData>>) {
        source.collect(RecentTransfersCollector(collector))
    }
}
