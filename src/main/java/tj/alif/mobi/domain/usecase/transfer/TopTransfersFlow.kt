/*
 * Turns a payload-list flow into a FrequentTransferData list flow; every collect call starts a
 * fresh upstream collection routed through TopTransfersCollector.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData

class TopTransfersFlow(
    private val upstream: Flow<List<FrequentTransfersPayload>>
) : Flow<List<FrequentTransferData>> {
    override suspend fun collect(collector: FlowCollector<List<FrequentTransferData>>) = upstream
        .collect(TopTransfersCollector(collector = collector))
}
