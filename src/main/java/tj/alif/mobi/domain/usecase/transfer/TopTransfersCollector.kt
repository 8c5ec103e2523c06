/*
 * Converts each payload list to a FrequentTransferData list and forwards it, keeping order and
 * size.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.toFrequentTransferData

internal class TopTransfersCollector(
    private val collector: FlowCollector<List<FrequentTransferData>>
) : FlowCollector<List<FrequentTransfersPayload>> {
    override suspend fun emit(value: List<FrequentTransfersPayload>) {
        val result = value.map { it.toFrequentTransferData() }
        // Upstream waits until the downstream collector has handled this list.
        collector.emit(result)
    }
}
