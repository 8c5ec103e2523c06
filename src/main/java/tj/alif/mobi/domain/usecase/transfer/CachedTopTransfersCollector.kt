/*
 * Adapts a mapped-list collector to accept raw payload lists, converting each emission before
 * forwarding it.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.toFrequentTransferData

internal class CachedTopTransfersCollector(
    private val collector: FlowCollector<List<FrequentTransferData>>
) : FlowCollector<List<FrequentTransfersPayload>> {
    override suspend fun emit(value: List<FrequentTransfersPayload>) {
        // Order and size are kept; an empty list is forwarded as an empty list.
        val result = value.map { it.toFrequentTransferData() }
        collector.emit(result)
    }
}
