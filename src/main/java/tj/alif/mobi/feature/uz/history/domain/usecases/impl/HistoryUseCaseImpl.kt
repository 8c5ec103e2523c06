/*
 * Implements HistoryUseCase by handing each call to HistoryRepository. Most flow-returning calls
 * add flowOn(Dispatchers.IO) so repository work runs off the caller's thread. The
 * single-transaction lookup instead builds its own flow that wraps the repository's nullable
 * result in ResultData. The monitoring step and the auth token are read or written synchronously.
 */
package tj.alif.mobi.feature.uz.history.domain.usecases.impl

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.data.model.TransactionDto
import tj.alif.mobi.feature.uz.history.data.repository.HistoryRepository
import tj.alif.mobi.feature.uz.history.domain.usecases.HistoryUseCase

internal class HistoryUseCaseImpl @Inject constructor(
    private val historyRepository: HistoryRepository,
) : HistoryUseCase {

    override fun getTransaction(params: TransactionDto): Flow<PagingData<HistoryDto>> =
        historyRepository.getHistory(params).flowOn(Dispatchers.IO)

    /**
     * No flowOn is applied here, so the lookup runs in the collector's coroutine context.
     */
    override fun getTransactionById(transactionId: String): Flow<ResultData<HistoryPayload>> = flow {
        // toInt throws NumberFormatException for non-numeric or out-of-range ids such as "abc",
        // and that exception reaches the collector instead of becoming an error result; "12345"
        // becomes 12345.
        val receiptId = transactionId.toInt()

        val data = historyRepository.getTransactionById(receiptId)

        if (data != null) {
            emit(ResultData.success(data))
        } else {
            // A null lookup still emits exactly one item, an error, rather than completing empty.
            emit(ResultData.error(Throwable("Transaction not found")))
        }
    }

    override fun getReceipt(): Flow<ResultData<ReceiptModel>> =
        historyRepository.getReceipt().flowOn(Dispatchers.IO)

    override fun getPaymentMethods(): Flow<List<CardData>> =
        historyRepository.getPaymentMethods().flowOn(Dispatchers.IO)

    override fun getOperationTypes(): Flow<List<FilterOperationType>> =
        historyRepository.getOperationTypes().flowOn(Dispatchers.IO)

    override fun getMonitoringStep(): Int =
        historyRepository.getMonitoringStep()

    override fun setMonitoringStep(step: Int) =
        historyRepository.changeMonitoringStep(step = step)

    override fun getAuthToken(): String {
        return historyRepository.getAuthToken()
    }
}
