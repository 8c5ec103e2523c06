/*
 * Declares the history feature's operations: transaction detail, a history list, a receipt,
 * sending a message about a transaction, and a stream of snackbar success messages. The detail,
 * receipt and message calls return a Flow of Resource values. The list is a single suspend call
 * that returns one Resource.
 */
package tj.alif.mobi.feature.history.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.history.HistoryDetailsModel
import tj.alif.mobi.core.model.history.HistoryMessageModel
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.feature.history.domain.utils.HistoriesRequest
import tj.alif.mobi.feature.history.domain.utils.SendMessageRequest

interface HistoryUseCase {
    fun historyDetail(transID: String): Flow<Resource<HistoryDetailsModel>>
    /**
     * Suspends and returns the whole result as one Resource rather than a Flow; the limit and all
     * filter values come from historiesRequest.
     */
    suspend fun historyList(historiesRequest: HistoriesRequest): Resource<List<HistoryPayload>>
    fun historyReceipt(): Flow<Resource<ReceiptModel>>
    fun sendMessage(sendMessageRequest: SendMessageRequest): Flow<Resource<HistoryMessageModel>>
    /**
     * msg defaults to an empty string, so callers may omit it.
     */
    suspend fun resetMsg(msg: String = "")
    fun getSnackBarSuccessMessage(): Flow<String>
}
