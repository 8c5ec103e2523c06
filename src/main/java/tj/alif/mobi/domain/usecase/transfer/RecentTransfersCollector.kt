/*
 * Maps every item of each emitted PagingData with RecentTransferMapper and forwards the result
 * downstream.
 */
package tj.alif.mobi.domain.usecase.transfer

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.transfer.FrequentTransferData

class RecentTransfersCollector(
    private val collector: FlowCollector<PagingData<FrequentTransferData>>,
) : FlowCollector<PagingData<FrequentTransferData>> {
    override suspend fun emit(value: PagingData<FrequentTransferData>) {
        // A new mapper is built for each emission, and the item type stays FrequentTransferData.
        val data = value.map(RecentTransferMapper())
        collector.emit(data)
    }
}
