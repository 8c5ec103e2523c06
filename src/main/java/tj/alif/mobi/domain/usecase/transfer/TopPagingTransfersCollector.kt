/*
 * Forwards each payload PagingData downstream with every item converted through TopTransferMapper.
 */
package tj.alif.mobi.domain.usecase.transfer

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData

internal class TopPagingTransfersCollector(
    private val collector: FlowCollector<PagingData<FrequentTransferData>>,
) : FlowCollector<PagingData<FrequentTransfersPayload>> {
    override suspend fun emit(value: PagingData<FrequentTransfersPayload>) {
        // A fresh mapper is created per emitted PagingData; items are transformed as their pages
        // load.
        val result = value.map(TopTransferMapper()::invoke)
        collector.emit(result)
    }
}
