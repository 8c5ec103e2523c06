/*
 * Declares the history data contract: a paged history stream built from a TransactionDto, a single
 * lookup by id, flows of receipts, filter options and payment cards, and synchronous calls for an
 * auth token and a monitoring step that can be set and read.
 */
package tj.alif.mobi.feature.uz.history.data.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.feature.uz.history.data.model.FilterDto
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.data.model.TransactionDto

interface HistoryRepository {
    fun getHistory(params: TransactionDto): Flow<PagingData<HistoryDto>>

    /**
     * The result is nullable, so callers must handle a missing payload.
     */
    suspend fun getTransactionById(id: Int): HistoryPayload?

    fun getReceipt(): Flow<ResultData<ReceiptModel>>
    fun getOperationTypes(): Flow<List<FilterOperationType>>
    fun getFilters(): Flow<List<FilterDto>>
    fun getPaymentMethods(): Flow<List<CardData>>
    fun getAuthToken(): String
    fun changeMonitoringStep(step: Int)

    fun getMonitoringStep(): Int
}
