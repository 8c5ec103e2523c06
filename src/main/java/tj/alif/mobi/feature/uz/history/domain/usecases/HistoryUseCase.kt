/*
 * Domain contract for the history screen: paged transactions, one transaction's details, receipt
 * properties, payment cards, operation types, a stored monitoring step and the auth token. Flow
 * members stream their results, while the last three are plain synchronous calls.
 */
package tj.alif.mobi.feature.uz.history.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.data.model.TransactionDto

interface HistoryUseCase {
    fun getTransaction(params: TransactionDto): Flow<PagingData<HistoryDto>>
    /**
     * The implementation parses transactionId as an Int before the lookup.
     */
    fun getTransactionById(transactionId: String): Flow<ResultData<HistoryPayload>>
    fun getReceipt(): Flow<ResultData<ReceiptModel>>
    fun getPaymentMethods(): Flow<List<CardData>>
    fun getOperationTypes(): Flow<List<FilterOperationType>>
    fun getMonitoringStep(): Int
    fun setMonitoringStep(step: Int)
    fun getAuthToken(): String
}
