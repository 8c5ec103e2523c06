/*
 * Converts a single payload into its mapped transfer form via toFrequentTransferData, as a suspend
 * call.
 */
package tj.alif.mobi.domain.usecase.transfer

import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.transfer.toFrequentTransferData

internal class RecentTransferMapper {
    suspend operator fun invoke(data: FrequentTransfersPayload) = data.toFrequentTransferData()
}
