/*
 * Loads transaction history pages from the remote API and turns each raw record into a
 * display-ready HistoryDto. Pages are fetched by a date cursor rather than by page number: each
 * successful load saves the date of its last record, and the next load sends that date in the
 * shared request object. Before a record is mapped, its image host is chosen by operation type.
 * The mapping also derives an amount sign, a fallback icon and a status icon and label, using the
 * extension functions at the end of the file.
 */
package tj.alif.mobi.feature.uz.history.data.source.paging

import android.content.SharedPreferences
import kotlin.coroutines.cancellation.CancellationException

import androidx.annotation.DrawableRes
import androidx.paging.PagingSource
import androidx.paging.PagingState

import tj.alif.mobi.core.common.extensions.toCurrencySymbol
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransactionType
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.HistoryData
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.data.model.TransactionRequest
import tj.alif.mobi.feature.uz.history.data.source.remote.HistoryApi
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryTransactionStatus

/**
 * These are compared against the code field inside the response body, not against the transport
 * status.
 */
private const val HTTP_OK = 200
private const val HTTP_NOT_FOUND = 404
/**
 * This is the error message a 404 becomes, so callers can tell an empty result apart from other
 * failures.
 */
private const val EMPTY = "empty"

class HistoryPagingSource(
    private val historyApi: HistoryApi,
    private val filterParams: TransactionRequest,
    sharedPreferences: SharedPreferences
) : PagingSource<Int, HistoryDto>() {

    /**
     * This is the cursor between loads. It starts empty, so the first request carries an empty
     * lastElementDate, and it changes only after an HTTP_OK response.
     */
    private var lastDate = ""

    /**
     * orEmpty means a missing host leaves each record's img path with no prefix.
     */
    private val providerUrl = sharedPreferences.providersImgUrl.orEmpty()
    private val bankUrl = sharedPreferences.cardsBaseUrl.orEmpty()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryDto> {
        // This writes into the filterParams instance passed to the constructor, so the cursor from
        // the previous successful load is what the API receives.
        filterParams.lastElementDate = lastDate
        // The page number is only used to build nextKey. For example, a null key gives page 1 and
        // nextKey 2, and the records actually returned depend on lastDate.
        val currentPage = params.key ?: 1

        // CancellationException is rethrown so that coroutine cancellation propagates instead of
        // becoming a LoadResult.Error. Any other exception becomes an error result without
        // touching lastDate.
        val pagingResponse = try {
            historyApi.getHistoryByParamsAsync(filterParams).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        // Payments take their images from the providers host, everything else from the cards host
        val data = pagingResponse.body()?.payload?.map {
            it.mapToHistoryDto(
                if (
                    it.operationType == OperationType.PAYMENT_QR.value ||
                    it.operationType == OperationType.PAYMENT.value
                ) {
                    providerUrl
                } else {
                    bankUrl
                }
            )
        }.orEmpty()
        // A null body has a null code, so it falls to the else branch.
        return when (pagingResponse.body()?.code) {
            HTTP_OK -> {
                val operationDtoList = pagingResponse.body()?.payload
                // The raw, unformatted date of the last record becomes the next cursor. An empty
                // payload resets it to an empty string.
                lastDate = operationDtoList?.lastOrNull()?.date.orEmpty()

                // nextKey always advances here, so loading stops only when a later response is not
                // HTTP_OK, such as the 404 EMPTY case.
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = currentPage + 1
                )
            }

            HTTP_NOT_FOUND -> {
                LoadResult.Error(Throwable(EMPTY))
            }

            else -> {
                // With a null body, the Throwable's message is null.
                LoadResult.Error(Throwable(pagingResponse.body()?.message))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HistoryDto>): Int? {
        return state.anchorPosition ?: 1
    }
}

/**
 * Any transactionType other than INCOME, including null, gets "-".
 */
fun HistoryData.amountPrefix(): String =
    if (transactionType == TransactionType.INCOME.type) "+" else "-"

/**
 * The date is formatted twice: once with the dd.MM.yyyy pattern for the date field, and once with
 * toTime's default for the time field. errorReason goes through toString, so a null value becomes
 * the text "null".
 */
fun HistoryData.mapToHistoryDto(url: String) =
    HistoryDto(
        formattedAmount = this.amount.toCurrencyFormat(withRound = true),
        date = this.date.toTime("dd.MM.yyyy"),
        status = this.status,
        description = this.description,
        img = url + this.img,
        operationType = this.operationType,
        defaultImg = this.getDefaultIcon(),
        destAccountType = this.destAccountType,
        destGateTransactionId = this.destGateTransactionId,
        source = this.source,
        transactionType = this.transactionType,
        amountCurrencyLabel = this.amountCurrency.toCurrencySymbol(),
        currency = this.amountCurrency,
        convertedCommission = this.convertedCommission,
        time = this.date.toTime(),
        transactionId = this.transactionId,
        categoryDescription = this.categoryDescription,
        amountPrefix = this.amountPrefix(),
        transactionStatus = this.getHistoryState(),
        destAccountName = this.destAccountName,
        destAccount = destAccount,
        destAccountDisplayName = destAccountDisplayName,
        commission = this.commission,
        sourceAccountType = this.sourceAccountType,
        sourceAccountName = this.sourceAccountName,
        merchant = this.merchant,
        terminalID = this.terminalID,
        merchantStreet = this.merchantStreet,
        comment = this.comment,
        amountCurrency = this.amountCurrency,
        convertedAmountCurrency = this.convertedAmountCurrency,
        providerFields = this.providerFields?.let { ArrayList(it) },
        destAddressMethod = this.destAddressMethod,
        providerId = this.providerId,
        providerFuncPrefix = this.providerFuncPrefix,
        convertedAmount = this.convertedAmount,
        isReceiptAvailable = this.isReceiptAvailable,
        amount = this.amount,
        currencyRate = this.currencyRate,
        taxQRCodeURL = this.taxQRCodeURL,
        errorReason = this.errorReason.toString(),
        recipientMFO = this.extraInfo?.recipientMFO,
        recipientTIN = this.extraInfo?.recipientTIN,
        destAccountGate = this.destAccountGate,
        sourceAccountDisplayName = this.sourceAccountDisplayName,
        paymentDescription = this.extraInfo?.paymentDescription,
        externalImg = this.externalImg,
        extraInfo = this.extraInfo
    )

@DrawableRes
fun HistoryData.getDefaultIcon(): Int {
    // Operation type is checked before transaction type. For example, an INCOME TRANSFER gets
    // ic_card, and only records with none of the listed operation types reach the INCOME check.
    return when {
        operationType == OperationType.TRANSFER.value -> R.drawable.ic_card
        operationType == OperationType.C2C.value || operationType == OperationType.TRANSFER_TO_CARD.value -> R.drawable.ic_cards_transfer
        operationType == OperationType.PAYMENT.value -> R.drawable.ic_history_transfer_to_card
        operationType == OperationType.PAYMENT_QR.value -> R.drawable.history_default_qr
        operationType == OperationType.TOPUP.value -> {
            // A top-up to a BONUS account gets the cashback logo, and every other top-up gets the
            // e-wallets icon.
            if (destAccountType == AccountType.BONUS.value) {
                R.drawable.mobi_cashback_logo
            } else {
                R.drawable.ic_e_wallets
            }
        }
        this.transactionType == TransactionType.INCOME.type -> R.drawable.ic_cards_transfer
        else -> R.drawable.ic_history_transfer_to_card
    }
}

fun HistoryData.getHistoryState(): HistoryTransactionStatus {
    // Any status not listed, including null, gets the success icon with the history_approved
    // string instead of history_status_success.
    return when {
        status == TransactionStatus.FAILED.type -> {
            HistoryTransactionStatus(R.drawable.ic_failed_history_detail, R.string.history_status_fail)
        }
        status == TransactionStatus.CANCELED.type -> {
            HistoryTransactionStatus(R.drawable.ic_failed_history_detail, R.string.history_status_cancel)
        }

        status == TransactionStatus.APPROVED.type -> {
            HistoryTransactionStatus(R.drawable.ic_check_circle, R.string.history_status_success)
        }

        // PENDING and BLOCKED are shown the same way.
        status == TransactionStatus.PENDING.type ||
                status == TransactionStatus.BLOCKED.type -> {
            HistoryTransactionStatus(R.drawable.ic_pending_history_detail, R.string.history_status_pending)
        }

        else -> HistoryTransactionStatus(R.drawable.ic_check_circle, R.string.history_approved)
    }
}
