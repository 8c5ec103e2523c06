/*
 * Defines the contract for transfer data: frequent transfers as paged or plain-list flows, a
 * cached list of top transfers that can be read as a flow and pruned, requisite frequents wrapped
 * in ResultData, and P2P, top-up and C2C transfers that take JSON parameters and return nullable
 * response models.
 */
package tj.alif.mobi.domain.data.transfer

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.payment.TransferC2CModel
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest

interface TransferRepository {
    /**
     * Pairs with isFirstTransactionAdjust below: this writes the flag and that reads it back.
     */
    suspend fun changeFirstTransactionAdjust(value: Boolean)
    suspend fun isFirstTransactionAdjust(): Boolean
    fun getTopTransfersWithPaging(params: FrequentTransferRequest): Flow<PagingData<FrequentTransfersPayload>>
    fun getTopTransfers(params: FrequentTransferRequest): Flow<List<FrequentTransfersPayload>>
    fun getRecentTransfers(request: FrequentTransferRequest): Flow<PagingData<FrequentTransfersPayload>>
    /**
     * The result is a nullable model, and deleteCachedTopTransfer is a separate call for the
     * cached copy.
     */
    suspend fun deleteTopTransfer(id: String): FrequentTransfersModel?
    suspend fun deleteCachedTopTransfer(id: String)
    fun getCachedTopTransfersFlow(params: FrequentTransferRequest): Flow<List<FrequentTransfersPayload>>
    fun getRequisiteFrequents(params: JSONObject): Flow<ResultData<FrequentRequisiteData>>
    suspend fun transferP2P(method: String, params: JSONObject): TransferRespModel?
    suspend fun transferTopUp(params: JSONObject): TransferRespModel?
    suspend fun transferC2C(body: JSONObject): TransferC2CModel?
}
