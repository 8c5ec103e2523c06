/*
 * Wraps a payload-list flow as a flow of mapped transfer lists; each collection collects upstream
 * once through CachedTopTransfersCollector, which converts every emitted list.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData

class CachedTopTransfersFlow(
    private val upstream: Flow<List<FrequentTransfersPayload>>
) : Flow<List<FrequentTransferData>> {
    override suspend fun collect(collector: FlowCollector<List<FrequentTransferData>>) = upstream
        .collect(
            collector = CachedTopTransfersCollector(collector = collector)
        )
}
