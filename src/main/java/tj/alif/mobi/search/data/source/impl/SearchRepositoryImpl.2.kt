package tj.alif.mobi.search.data.source.impl

import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toCurrencySymbol
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransactionType
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.HistoryTransactionStatus
import tj.alif.mobi.search.R

/**
 * Builds the display model from a payload. The date is split into a "dd.MM.yyyy" day and a
 * default-format time. The icon, sign prefix and status come from the payload's codes.
 * providerFields is copied into a new ArrayList, and null stays null.
 */
internal fun HistoryPayload.mapToHistoryDto(): HistoryDto = HistoryDto(
    amount = this.amount.toCurrencyFormat(
        loc = true
    ),
    date = this.date.toTime("dd.MM.yyyy"),
    status = this.status,
    description = this.description,
    img = this.img,
    operationType = this.operationType,
    defaultIcon = getDefaultIcon(),
    destAccountType = this.destAccountType,
    transactionId = this.destGateTransactionId,
    source = this.source,
    transactionType = this.transactionType,
    amountCurrency = this.amountCurrency.toCurrencySymbol(),
    commission = this.amountCurrency,
    time = this.date.toTime(),
    id = this.transactionId,
    categoryDescription = this.categoryDescription,
    amountPrefix = amountPrefix(),
    historyState = getHistoryState(),
    accountName = this.destAccountName,
    accountNumber = this.destAccount,
    subtitle = this.destAccountDisplayName,
    sourceComission = this.commission,
    sourceAccountType = this.sourceAccountType,
    sourceAccountName = this.sourceAccountName,
    merchantName = this.merchant,
    terminalId = this.terminalID,
    merchantStreet = this.merchantStreet,
    comment = this.comment,
    originalCurrency = this.amountCurrency,
    convertedAmountCurrency = this.convertedAmountCurrency,
    destAddressInfoList = this.providerFields?.let { ArrayList(it) },
    destAddressMethod = this.destAddressMethod,
    providerId = this.providerId,
    providerFuncPrefix = this.providerFuncPrefix,
    originalAmount = this.convertedAmount,
    isReceiptAvailable = this.isReceiptAvailable,
    converterAmount = this.amount,
    convertedComission = this.convertedCommission,
    currencyRate = this.currencyRate,
    taxQRCodeURL = this.taxQRCodeURL,
    errorReason = this.errorReason.toString()
)

/**
 * Only INCOME gets "+". Any other transactionType, including an unknown code, gets "-".
 */
fun HistoryPayload.amountPrefix(): String {
    return if (this.transactionType == TransactionType.INCOME.type)
        "+"
    else "-"
}

/**
 * Chooses a fallback icon by operation type. For TOPUP, it also checks whether the destination is
 * a bonus account.
 */
fun HistoryPayload.getDefaultIcon(): Int {
    return when (this.operationType) {
        OperationType.TRANSFER.value -> R.drawable.ic_card
        OperationType.C2C.value,
        OperationType.TRANSFER_TO_CARD.value -> R.drawable.ic_cards_transfer

        OperationType.PAYMENT.value -> R.drawable.ic_history_transfer_to_card
        OperationType.PAYMENT_QR.value -> R.drawable.history_default_qr
        OperationType.TOPUP.value -> {
            if (this.destAccountType == AccountType.BONUS.value)
                R.drawable.mobi_cashback_logo
            else R.drawable.ic_e_wallets
        }

        else -> {
            // Operation types not listed above fall back on direction: incoming gets the
            // cards-transfer icon, and anything else gets the outgoing icon.
            if (this.transactionType == TransactionType.INCOME.type)
                R.drawable.ic_cards_transfer
            else R.drawable.ic_history_transfer_to_card
        }
    }
}

/**
 * Maps a status code to an icon and label. FAILED and CANCELED share the failure icon but keep
 * separate labels. PENDING and BLOCKED both show as pending. Any other status gets the success
 * icon with the history_approved label.
 */
fun HistoryPayload.getHistoryState(): HistoryTransactionStatus {
    return when (this.status) {
        TransactionStatus.FAILED.type -> HistoryTransactionStatus(
            icon = R.drawable.ic_failed_history_detail,
            stateResId = R.string.history_status_fail
        )

        TransactionStatus.CANCELED.type -> HistoryTransactionStatus(
            icon = R.drawable.ic_failed_history_detail,
            stateResId = R.string.history_status_cancel
        )

        TransactionStatus.APPROVED.type -> HistoryTransactionStatus(
            icon = R.drawable.ic_check_circle,
            stateResId = R.string.history_status_success
        )

        TransactionStatus.PENDING.type,
        TransactionStatus.BLOCKED.type -> HistoryTransactionStatus(
            icon = R.drawable.ic_pending_history_detail,
            stateResId = R.string.history_status_pending
        )

        else -> HistoryTransactionStatus(
            icon = R.drawable.ic_check_circle,
            stateResId = R.string.history_approved
        )
    }
}
