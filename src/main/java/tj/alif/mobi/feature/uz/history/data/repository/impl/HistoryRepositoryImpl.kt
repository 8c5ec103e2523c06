/*
 * Backs the history screens with data from four sources: in-memory filter and operation-type
 * lists, payment methods from the local card table, transaction history and receipts from the
 * remote history API, and the monitoring step and auth token in shared preferences. For history
 * paging, one request is built from the caller's filter parameters. That request is handed, with
 * the API and preferences, to every paging source the pager creates. Most flows switch upstream
 * work to the IO dispatcher with flowOn.
 */
package tj.alif.mobi.feature.uz.history.data.repository.impl

import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.monitoringStep
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.core.network.retrofit.FavoriteApi
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.FilterDto
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType
import tj.alif.mobi.feature.uz.history.data.model.FilterType
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.data.model.TransactionDto
import tj.alif.mobi.feature.uz.history.data.model.TransactionRequest
import tj.alif.mobi.feature.uz.history.data.repository.HistoryRepository
import tj.alif.mobi.feature.uz.history.data.source.paging.HistoryPagingSource
import tj.alif.mobi.domain.data.card.toData
import tj.alif.mobi.feature.uz.history.data.source.remote.HistoryApi

internal class HistoryRepositoryImpl @Inject constructor(
  private val historyApi: HistoryApi,
  private val favoriteApi: FavoriteApi,
  private val cardDao: CardDao,
  private val sharedPreferences: SharedPreferences
) : HistoryRepository {

  /**
   * Emits one fixed list of four filters and completes. Only the operation-type and payment-method
   * entries pass true as the fourth argument.
   */
  override fun getFilters(): Flow<List<FilterDto>> {
    return flow {
      val filters = listOf(
        FilterDto(R.string.history_income, FilterType.INCOME, false, false),
        FilterDto(R.string.history_expense, FilterType.EXPENSE, false, false),
        FilterDto(
          R.string.history_operation_type,
          FilterType.OPERATION_TYPE,
          false,
          true
        ),
        FilterDto(
          R.string.history_payment_method,
          FilterType.PAYMENT_METHOD,
          false,
          true
        )
      )

      emit(filters)
    }.flowOn(Dispatchers.IO)
  }

  /**
   * Emits once and has no flowOn, so it runs in the collector's context. The first entry carries
   * an empty destAccountType; the others carry a literal destination type.
   */
  override fun getOperationTypes(): Flow<List<FilterOperationType>> {
    return flow {
      val operations = listOf(
        FilterOperationType(title = R.string.history_all, destAccountType = ""),
        FilterOperationType(title = R.string.history_transfer_to_wallet, destAccountType = "wallet"),
        FilterOperationType(title = R.string.transfer_to_card, destAccountType = "card"),
        FilterOperationType(title = R.string.history_operation_type_payment, destAccountType = "payment"),
        FilterOperationType(title = R.string.history_payment_qr, destAccountType = "qr")
      )

      emit(operations)
    }
  }

  /**
   * Converts each list that loadCards emits, so collectors receive a new card list whenever the
   * DAO flow emits again.
   */
  override fun getPaymentMethods(): Flow<List<CardData>> {
    return cardDao.loadCards()
      .map { it.map(CardEntity::toData) }
      .flowOn(Dispatchers.IO)
  }

  /**
   * The request is built once per call. Every paging source created on refresh or invalidation
   * therefore reuses the same filter values, including lastElementDate.
   */
  override fun getHistory(params: TransactionDto): Flow<PagingData<HistoryDto>> {
    val request = TransactionRequest(
      accountId = params.accountId,
      transactionType = params.transactionType,
      destAccountType = params.destAccountType,
      operationType = params.operationType,
      lastElementDate = params.lastElementDate
    )

    // The factory lambda builds a new HistoryPagingSource on every invocation, because the pager
    // needs a fresh source after each invalidation. pageSize is 1.
    return Pager(
      config = PagingConfig(pageSize = 1),
      pagingSourceFactory = {
        HistoryPagingSource(
          historyApi = historyApi,
          filterParams = request,
          sharedPreferences = sharedPreferences,
        )
      }
    ).flow.flowOn(Dispatchers.IO)
  }

  override fun getReceipt(): Flow<ResultData<ReceiptModel>> {
    return flow {
      // If the deferred fails, await rethrows and the flow ends with that exception instead of
      // emitting an error result.
      val response = historyApi.getReceiptAsync().await()

      val payload = response.body()

      // Success needs a non-null body whose code is 200. A missing body takes the error branch
      // with a Throwable whose message is null.
      if (payload?.code == 200) {
        emit(ResultData.success(payload))
      } else {
        emit(ResultData.error(Throwable(payload?.message)))
      }
    }.flowOn(Dispatchers.IO)
  }

  /**
   * The numeric id is sent as a string. The result is null when the response has no body.
   */
  override suspend fun getTransactionById(id: Int): HistoryPayload? {
    val response = historyApi.getHistoryByIdAsync(id.toString()).await()
    return response.body()?.payload
  }

  override fun changeMonitoringStep(step: Int) {
    sharedPreferences.monitoringStep = step
  }

  override fun getMonitoringStep(): Int {
    return sharedPreferences.monitoringStep
  }

  /**
   * A missing token is returned as an empty string instead of null.
   */
  override fun getAuthToken(): String {
    return sharedPreferences.authToken ?: ""
  }
}
