/*
 * Contract for deleting a frequent transfer by id and fetching frequent transfers, both delivered
 * as flows of Resource; both fetch filters default to null.
 */
package tj.alif.frequenttransfers.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.FrequentTransfersModel

interface GetFrequentsUseCase {
    fun deleteFrequentTransfer(
        id: String
    ): Flow<Resource<String>>

    fun getFrequentsTransfers(
        destAccountType: String? = null,
        limit: Int? = null
    ): Flow<Resource<FrequentTransfersModel>>
}
