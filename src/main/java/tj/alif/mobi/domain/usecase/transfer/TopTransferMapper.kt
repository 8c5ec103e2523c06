/*
 * Maps one payload to FrequentTransferData; TopPagingTransfersCollector uses its invoke as the
 * per-item transform for PagingData.map.
 */
package tj.alif.mobi.domain.usecase.transfer

import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.toFrequentTransferData

internal class TopTransferMapper {
    suspend operator fun invoke(data: FrequentTransfersPayload): FrequentTransferData {
        return data.toFrequentTransferData()
    }
}
