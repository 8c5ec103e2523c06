/*
 * Supplies the search screen with data from a remote search API, a history API, a local
 * recent-search table and values kept in shared preferences. Each network call is wrapped in a
 * cold flow. The flow awaits the response body, checks the server's own code field against 200 and
 * emits one ResultData, either success or error, with the work moved to the IO dispatcher. A
 * successful free-text search also saves its query through the DAO, which is how the recent-search
 * list grows. Transaction details become display-ready HistoryDto objects through extension
 * functions that choose the date formatting, the sign prefix, the default icon and the status
 * badge.
 */
package tj.alif.mobi.search.data.source.impl

import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bannerImageUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.SearchDao
import tj.alif.mobi.core.database.entity.SearchEntity
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.core.network.retrofit.HistoryApi
import tj.alif.mobi.search.data.models.SearchPagingData
import tj.alif.mobi.search.data.models.SearchResultPayload
import tj.alif.mobi.search.data.remote.SearchApi
import tj.alif.mobi.search.data.source.SearchPagingSource
import tj.alif.mobi.search.data.source.SearchRepository
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toCurrencySymbol
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransactionType
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.HistoryTransactionStatus
import tj.alif.mobi.search.R

/**
 * Repository behind SearchRepository. Remote results come back as single-emission flows, and the
 * search and history endpoints share one response-handling pattern.
 */
class SearchRepositoryImpl @Inject constructor(
    private val searchApi: SearchApi,
    private val historyApi: HistoryApi,
    private val searchDao: SearchDao,
    private val sharedPreferences: SharedPreferences
): SearchRepository {

    /**
     * flowOf evaluates its argument when this function is called, not when the flow is collected,
     * so the preference is read on the caller's thread. A missing token is emitted as an empty
     * string.
     */
    override fun authToken(): Flow<String> = flowOf(
        sharedPreferences.authToken.orEmpty()
    ).flowOn(IO)

    /**
     * The DAO flow is passed through unchanged, so collectors see the table again whenever the DAO
     * flow emits.
     */
    override fun getResentSearch(): Flow<List<SearchEntity>> =
        searchDao.getResentSearch().flowOn(IO)


    /**
     * Removes recent-search rows by exact title. The return only forwards the DAO's Unit result.
     */
    override suspend fun deleteSearch(title: String) {
        return searchDao.deleteSearchByTitle(title)
    }

    /**
     * Emits exactly one ResultData. The query is saved to recent searches only on the success
     * path, because both error branches return early.
     */
    override fun search(query: String): Flow<ResultData<SearchResultPayload>> = flow<ResultData<SearchResultPayload>> {
        // Any exception thrown by await or body is not caught here, so it reaches the collector
        // instead of becoming an error ResultData.
        val response = searchApi.search(query = query).await().body()
        response?.payload?.let {
            // The code checked here is a field of the response body, not the transport status, so
            // a body carrying code 500 with a payload still becomes an error.
            if(response.code == HTTP_OK) {
                emit(
                    ResultData.success(
                        it
                    )
                )
            } else {
                emit(
                    ResultData.error(
                        Throwable(response.message)
                    )
                )
                // Returning here keeps a failed query out of the recent-search table.
                return@flow
            }
        } ?: run {
            // Reached when the body or its payload is null. If the body itself is null, the
            // Throwable's message is null too.
            emit(
                ResultData.error(
                    Throwable(response?.message)
                )
            )
            // Same early exit as above, so a query with no payload is not stored.
            return@flow
        }
        // Only successful queries are kept in the recent search list
        searchDao.insert(
            SearchEntity(
                title = query,
            )
        )
    }.flowOn(IO)

    /**
     * Each invalidation makes the factory build a new SearchPagingSource with the same query and
     * type. pageSize 1 asks for one item per page, and the initial load defaults to three times
     * that.
     */
    override fun searchPaging(query: String, type: String): Flow<PagingData<SearchPagingData>> = Pager(
        config = PagingConfig(pageSize = 1),
        pagingSourceFactory = { SearchPagingSource(searchApi, query, type) }
    ).flow.flowOn(IO)

    /**
     * Same eager-read pattern as authToken. A missing base URL becomes an empty string, and the
     * two functions that follow work the same way.
     */
    override fun getCardUrl(): Flow<String> = flowOf(
        sharedPreferences.cardsBaseUrl.orEmpty()
    ).flowOn(IO)

    override fun getBannerUrl(): Flow<String> = flowOf(
        sharedPreferences.bannerImageUrl.orEmpty()
    ).flowOn(IO)

    override fun getProviderUrl(): Flow<String> = flowOf(
        sharedPreferences.providersImgUrl.orEmpty()
    ).flowOn(IO)


    /**
     * Uses the same success and error branching as search, but stores nothing afterwards, so its
     * branches need no early return.
     */
    override fun getPopularServices(): Flow<ResultData<SearchResultPayload>> = flow<ResultData<SearchResultPayload>> {
        val response = searchApi.getPopularServices().await().body()
        response?.payload?.let {
            if(response.code == HTTP_OK) {
                emit(
                    ResultData.success(
                        it
                    )
                )
            } else {
                emit(
                    ResultData.error(
                        Throwable(response.message)
                    )
                )
            }
        } ?: run {
            emit(
                ResultData.error(
                    Throwable(response?.message)
                )
            )
        }
    }.flowOn(IO)

    /**
     * The numeric id is sent as a string. On success, the payload is converted with
     * mapToHistoryDto before it is emitted.
     */
    override fun getTransactionById(id: Int): Flow<ResultData<HistoryDto>> = flow<ResultData<HistoryDto>> {
        val response = historyApi.getHistoryByIdAsync(id.toString()).await().body()
        response?.payload?.let {
            if(response.code == HTTP_OK) {
                emit(
                    ResultData.success(
                        it.mapToHistoryDto()
                    )
                )
            } else {
                emit(
                    ResultData.error(
                        Throwable(response.message)
                    )
                )
            }
        } ?: run {
            emit(
                ResultData.error(
                    Throwable(response?.message)
                )
            )
        }
    }.flowOn(IO)

    /**
     * The order differs from the other calls: the code is checked first, and success emits the
     * whole response rather than its payload. A null body fails the comparison and yields an error
     * with a null message.
     */
    override fun getReceipt(): Flow<ResultData<ReceiptModel>> = flow<ResultData<ReceiptModel>> {
        val response = historyApi.getReceiptAsync().await().body()
        if(response?.code == HTTP_OK) {
            response.let {
                emit(
                    ResultData.success(it)
                )
            }
        } else {
            emit(
                ResultData.error(
                    Throwable(response?.message)
                )
            )
        }

    }.flowOn(IO)

    companion object {
        // Compared with the code field inside response bodies, not with transport status codes.
        private const val HTTP_OK = 200
    }
}

/**
 * The single date field feeds two outputs: a day-level string via the dd.MM.yyyy pattern and time
 * via toTime's default pattern. amountCurrency feeds the symbol label, amountCurrency and
 * currency. providerFields is copied into a new ArrayList when present.
 */
internal fun HistoryPayload.mapToHistoryDto(): HistoryDto = HistoryDto(
    formattedAmount = this.amount.toCurrencyFormat(withRound = true),
    date = this.date.toTime("dd.MM.yyyy"),
    status = this.status,
    description = this.description,
    img = this.img,
    operationType = this.operationType,
    defaultImg = getDefaultIcon(),
    destAccountType = this.destAccountType,
    destGateTransactionId = this.destGateTransactionId,
    source = this.source,
    transactionType = this.transactionType,
    amountCurrencyLabel = this.amountCurrency.toCurrencySymbol(),
    amountCurrency = this.amountCurrency,
    time = this.date.toTime(),
    transactionId = this.transactionId,
    categoryDescription = this.categoryDescription,
    amountPrefix = amountPrefix(),
    transactionStatus = getHistoryState(),
    destAccountName = this.destAccountName,
    destAccount = this.destAccount,
    destAccountDisplayName = this.destAccountDisplayName,
    commission = this.commission,
    sourceAccountType = this.sourceAccountType,
    sourceAccountName = this.sourceAccountName,
    merchant = this.merchant,
    terminalID = this.terminalID,
    merchantStreet = this.merchantStreet,
    comment = this.comment,
    currency = this.amountCurrency,
    convertedAmountCurrency = this.convertedAmountCurrency,
    providerFields = this.providerFields?.let { ArrayList(it) },
    destAddressMethod = this.destAddressMethod,
    providerId = this.providerId,
    providerFuncPrefix = this.providerFuncPrefix,
    convertedAmount = this.convertedAmount,
    isReceiptAvailable = this.isReceiptAvailable,
    amount = this.amount,
    convertedCommission = this.convertedCommission,
    currencyRate = this.currencyRate,
    taxQRCodeURL = this.taxQRCodeURL,
    errorReason = this.errorReason.toString()
)

/**
 * Only the INCOME type gets "+". Every other value, including unrecognised ones, gets "-", so an
 * OUTCOME-like type with amount 50 is shown as -50.
 */
fun HistoryPayload.amountPrefix(): String {
    return if (this.transactionType == TransactionType.INCOME.type)
        "+"
    else "-"
}

/**
 * Picks a fallback icon from operationType. C2C and TRANSFER_TO_CARD share one drawable. Unmatched
 * operation types fall back to the transaction direction.
 */
fun HistoryPayload.getDefaultIcon(): Int {
    return when (this.operationType) {
        OperationType.TRANSFER.value -> R.drawable.ic_card
        OperationType.C2C.value,
        OperationType.TRANSFER_TO_CARD.value -> R.drawable.ic_cards_transfer

        OperationType.PAYMENT.value -> R.drawable.ic_history_transfer_to_card
        OperationType.PAYMENT_QR.value -> R.drawable.history_default_qr
        OperationType.TOPUP.value -> {
            // A top-up into a BONUS account shows the cashback logo. Any other destination account
            // type shows the e-wallet icon.
            if (this.destAccountType == AccountType.BONUS.value)
                R.drawable.mobi_cashback_logo
            else R.drawable.ic_e_wallets
        }

        else -> {
            // For unknown operation types, income uses the transfer icon and everything else uses
            // the outgoing-payment icon.
            if (this.transactionType == TransactionType.INCOME.type)
                R.drawable.ic_cards_transfer
            else R.drawable.ic_history_transfer_to_card
        }
    }
}

/**
 * Maps the status string to an icon and title pair. FAILED and CANCELED share the failure icon but
 * keep separate titles.
 */
fun HistoryPayload.getHistoryState(): HistoryTransactionStatus {
    return when (this.status) {
        TransactionStatus.FAILED.type -> HistoryTransactionStatus(
            iconId = R.drawable.ic_failed_history_detail,
            title = R.string.history_status_fail
        )

        TransactionStatus.CANCELED.type -> HistoryTransactionStatus(
            iconId = R.drawable.ic_failed_history_detail,
            title = R.string.history_status_cancel
        )

        TransactionStatus.APPROVED.type -> HistoryTransactionStatus(
            iconId = R.drawable.ic_check_circle,
            title = R.string.history_status_success
        )

        // BLOCKED is shown the same as PENDING.
        TransactionStatus.PENDING.type,
        TransactionStatus.BLOCKED.type -> HistoryTransactionStatus(
            iconId = R.drawable.ic_pending_history_detail,
            title = R.string.history_status_pending
        )

        else -> HistoryTransactionStatus(
            iconId = R.drawable.ic_check_circle,
            title = R.string.history_approved
        )
    }
}
