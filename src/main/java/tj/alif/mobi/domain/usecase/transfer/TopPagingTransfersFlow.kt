/*
 * Exposes a paging flow of payloads as a paging flow of mapped transfers; each collect call
 * collects upstream through TopPagingTransfersCollector, so every PagingData is transformed before
 * reaching the caller.
 */
package tj.alif.mobi.domain.usecase.transfer

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData

class TopPagingTransfersFlow(
    private val upstream: Flow<PagingData<FrequentTransfersPayload>>,
) : Flow<PagingData<FrequentTransferData>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FrequentTransferData>>) = upstream
        .collect(
            collector = TopPagingTransfersCollector(collector)
        )

}
