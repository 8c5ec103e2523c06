/*
 * Contract for streaming frequent transfers as Resource states from JSON parameters, and for
 * deleting one by id with a nullable result.
 */
package tj.alif.frequenttransfers.data.repository

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.FrequentTransfersModel

interface FrequentTransfersRepository {

    fun getFrequentTransfers(params: JSONObject): Flow<Resource<FrequentTransfersModel>>

    suspend fun deleteFrequentTransfer(id: String): FrequentTransfersModel?
}
