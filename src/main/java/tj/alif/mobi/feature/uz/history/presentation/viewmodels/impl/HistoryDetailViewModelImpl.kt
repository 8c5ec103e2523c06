/*
 * Backs the transaction history detail screen. It reads the selected history entry from the
 * navigation arguments, decides which actions the screen offers for it, builds the rows of
 * details, and saves the transaction as a favorite on request. Every result lands in the single
 * uiState flow that the screen observes. The init block stores historyDto before any intent runs,
 * and InitDetail and CreateFav act only while it is set. A favorite for a payment is built
 * straight from the stored entry. Other operation types first load the full transaction through
 * getHistoryDetail, which calls createFav when the payload arrives while isAddFavorite is still
 * true.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.history.CreateFavResult
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.TransactionAction
import tj.alif.mobi.core.model.history.TransactionActionData
import tj.alif.mobi.core.model.history.TransactionData
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.domain.usecases.HistoryUseCase
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.HistoryDetailScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.HistoryDetailViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.HistoryDetailIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.HistoryDetailUiState

/**
 * Hilt supplies the dependencies. savedStateHandle is read only once, in init, for the navigation
 * arguments. The use cases provide the auth token, the test group, the transaction lookup,
 * favorite creation and analytics events.
 */
@HiltViewModel
class HistoryDetailViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val historyUseCase: HistoryUseCase,
    private val favoritesUzUseCase: FavoritesUzUseCase,
    private val mixPanelUseCase: MixPanelUseCase,
    private val testGroupUseCase: TestGroupUseCase
) : ViewModel(), HistoryDetailViewModel {
    /**
     * Every change goes through update with copy, which applies atomically. This matters because
     * row building on Dispatchers.Default and the flow collectors can write to it at the same
     * time.
     */
    override val uiState = MutableStateFlow(HistoryDetailUiState())

    /**
     * Holds the default action set in a fixed order: favorite, repeat, share receipt, fiscal
     * receipt. Init either keeps it, clears and refills it, or drops the last item. That is why
     * the order matters: removeLast always takes away the fiscal receipt.
     */
    private val transactionActions: MutableList<TransactionActionData> = mutableListOf(
        TransactionActionData(
            R.drawable.ic_star_light_grey_20,
            R.string.add_to_fav,
            TransactionAction.AddFavorite
        ),
        TransactionActionData(R.drawable.ic_refresh_cw, R.string.repeat, TransactionAction.Repeat),
        TransactionActionData(
            R.drawable.ic_share_light_grey_20,
            R.string.history_receipt_title,
            TransactionAction.GetReceipt
        ),
        TransactionActionData(
            R.drawable.ic_fiscal_light_grey_20,
            R.string.receipt_tax,
            TransactionAction.FiscalReceipt
        ),

        )

    init {
        // Reads the entry passed to the history detail destination. It is stored first because
        // later steps read it back through uiState.value.historyDto.
        val historyDto = HistoryDetailScreenDestination.argsFrom(savedStateHandle)
        uiState.update { it.copy(historyDto = historyDto) }
        uiState.update { it.copy(authToken = historyUseCase.getAuthToken()) }
        // Test group A maps to "payment_screen". Any other value maps to "payment_account_screen".
        // The result is stored as paymentRoute.
        val groupDetails = testGroupUseCase.getTestGroup()
        val eventCategory = run {
            if (groupDetails == TestGroup.A.name) {
                "payment_screen"
            } else {
                "payment_account_screen"
            }
        }
        uiState.update {
            it.copy(paymentRoute = eventCategory)
        }
        // Only the first matching branch applies. QR payments get exactly one action. For example,
        // a "paymentQr" entry with a non-empty tax QR URL gets only the fiscal receipt; with an
        // empty URL it gets only the share receipt.
        if (historyDto.operationType == "paymentQr" || historyDto.operationType == "nobillingQr") {
            if (uiState.value.historyDto?.taxQRCodeURL?.isNotEmpty() == true) {
                transactionActions.clear()
                transactionActions.add(
                    TransactionActionData(
                        R.drawable.ic_fiscal_light_grey_20,
                        R.string.receipt_tax,
                        TransactionAction.FiscalReceipt
                    )
                )
            } else {
                transactionActions.clear()
                transactionActions.add(
                    TransactionActionData(
                        R.drawable.ic_share_light_grey_20,
                        R.string.history_receipt_title,
                        TransactionAction.GetReceipt
                    )
                )
            }
        } else if (historyDto.source == "monitoring" || historyDto.destAccountType == "bonus") {
            // Entries from monitoring, or whose destination account type is bonus, end up with no
            // actions at all.
            transactionActions.clear()
        } else if (historyDto.status == TransactionStatus.FAILED.type) {
            // A failed transaction offers only the support action.
            transactionActions.clear()
            transactionActions.add(
                TransactionActionData(
                    R.drawable.ic_help_circle_32,
                    R.string.support_service,
                    TransactionAction.Support
                )
            )
        } else if (historyDto.status == TransactionStatus.CANCELED.type) {
            // A canceled transaction gets the same single support action as a failed one.
            transactionActions.clear()
            transactionActions.add(
                TransactionActionData(
                    R.drawable.ic_help_circle_32,
                    R.string.support_service,
                    TransactionAction.Support
                )
            )
        } else if (historyDto.status == TransactionStatus.PENDING.type) {
            // A pending transaction offers only adding to favorites.
            transactionActions.clear()
            transactionActions.add(
                TransactionActionData(
                    R.drawable.ic_star_light_grey_20,
                    R.string.add_to_fav,
                    TransactionAction.AddFavorite
                )
            )
        } else if (historyDto.destAccountType == "system") {
            // This checks destAccountType, not destAccount. Such entries get download receipt and
            // fiscal receipt, with no favorite or repeat.
            transactionActions.clear()
            transactionActions.add(
                TransactionActionData(
                    R.drawable.ic_doc_green,
                    R.string.receipt,
                    TransactionAction.DownloadReceipt
                )
            )
            transactionActions.add(
                TransactionActionData(
                    R.drawable.ic_fiscal_light_grey_20,
                    R.string.receipt_tax,
                    TransactionAction.FiscalReceipt
                )
            )
        } else if (historyDto.isReceiptAvailable) {
            // When a receipt is available, the action set is favorite, repeat and download
            // receipt. The share receipt and fiscal receipt are replaced.
            transactionActions.clear()
            transactionActions.add(
                TransactionActionData(
                    R.drawable.ic_star_light_grey_20,
                    R.string.add_to_fav,
                    TransactionAction.AddFavorite
                )
            )
            transactionActions.add(
                TransactionActionData(
                    R.drawable.ic_refresh_cw,
                    R.string.repeat,
                    TransactionAction.Repeat
                )
            )
            transactionActions.add(
                TransactionActionData(
                    R.drawable.ic_doc_green,
                    R.string.receipt,
                    TransactionAction.DownloadReceipt
                )
            )
        } else if (historyDto.taxQRCodeURL.isEmpty()) {
            // This branch runs only with the four defaults still in place. Removing the last one
            // leaves favorite, repeat and share receipt, since no tax QR URL exists.
            transactionActions.removeLast()
        } else {
            // Here the tax QR URL is non-empty. If destAccount itself equals "system", only the
            // fiscal receipt remains. Otherwise all four defaults stay.
            if (uiState.value.historyDto?.destAccount == "system") {
                transactionActions.clear()
                transactionActions.add(
                    TransactionActionData(
                        R.drawable.ic_fiscal_light_grey_20,
                        R.string.receipt_tax,
                        TransactionAction.FiscalReceipt
                    )
                )
            }
        }

        // The state receives this same list instance, which was filled in above.
        uiState.update { it.copy(transactionActions = transactionActions) }
        uiState.update {
            it.copy(
                iconColor = if (uiState.value.historyDto?.extraInfo?.color.isNotNullOrEmpty()) {
                    uiState.value.historyDto?.extraInfo?.color ?: "#2AAD5F"
                } else {
                    ""
                }
            )
        }
    }

    /**
     * Sets loadingDetail and isAddFavorite. It then builds FavoriteData in one of three shapes and
     * collects createFavorite in viewModelScope. The payment shape reads only historyDto, so
     * historyPayload may be null there. The other two shapes read historyPayload and fall back to
     * empty values or 0 when it is missing.
     */
    private fun createFav(historyDto: HistoryDto, serviceName: String, historyPayload: HistoryPayload?) {
        val favoriteData: FavoriteData
        uiState.update { it.copy(loadingDetail = true, isAddFavorite = true) }

        // Copies each provider field's id and value into the core model. A null providerFields
        // list stays null.
        val providerList = historyDto.providerFields?.map {
            tj.alif.mobi.core.model.provider.ProviderFieldsModel(id = it.id, value = it.value)
        }?.let { it1 -> ArrayList(it1) }

        // For payments, convertedAmount and its currency are preferred when non-empty. Otherwise
        // amount and amountCurrency are used. The chosen amount goes through Utils.somoniToDiram.
        favoriteData = if (historyDto.operationType == "payment") {
            var destAccount = historyDto.destAccount
            // removePrefix strips only a leading prefix. For example, prefix "99" and account
            // "99123" become "123".
            if (historyDto.providerFuncPrefix.isNotNullOrEmpty()) {
                destAccount = destAccount.removePrefix(historyDto.providerFuncPrefix)
            }
            FavoriteData(
                0,
                serviceName,
                "",
                0,
                destAccount,
                "",
                historyDto.destAccountGate,
                historyDto.operationType,
                historyDto.comment,
                historyDto.destAccountType,
                Utils.somoniToDiram(if (historyDto.convertedAmount.isNotEmpty() == true) historyDto.convertedAmount else historyDto.amount),
                historyDto.providerId.toLong(),
                0,
                1,
                "",
                historyDto.paymentDescription ?: "",
                img = historyDto.img,
                currency = historyDto.convertedAmountCurrency.ifEmpty { historyDto.amountCurrency },
                checkoutId = "",
                providerFuncPrefix = historyDto.providerFuncPrefix,
                destAddressMethod = historyDto.destAddressMethod,
                payeeAccountName = historyDto.destAccountName,
                providerFields = providerList,
                receiverMfo = historyDto.recipientMFO,
                receiverTin = historyDto.recipientTIN,
                payerAccountName = historyDto.sourceAccountDisplayName ?: ""
            )
        } else if (historyDto.destAccountType.equals(
                other = AccountType.CARD.value,
                ignoreCase = true
            )
        ) {
            // For card destinations, the operation type is always TRANSFER_TO_CARD and the
            // provider id is fixed at 1002L. The account, comment, amount and currency come from
            // the fetched payload, so a null payload yields an empty account and an amount of 0.
            FavoriteData(
                0,
                serviceName,
                "",
                0,
                historyPayload?.destAccount ?: "",
                "",
                "",
                OperationType.TRANSFER_TO_CARD.value,
                historyPayload?.comment,
                historyPayload?.sourceAccountType,
                historyPayload?.amount?.toInt() ?: 0,
                1002L,
                1,
                1,
                "",
                "",
                "",
                currency = historyPayload?.amountCurrency,
                checkoutId = "",
                providerFuncPrefix = "",
                destAddressMethod = historyPayload?.destAddressMethod,
                payeeAccountName = historyPayload?.destAccountName
            )
        } else {
            // For any other operation, the payload's destAccountName fills the account slot and
            // its operationType is kept. The payee name is left empty.
            FavoriteData(
                0,
                serviceName,
                "",
                0,
                historyPayload?.destAccountName ?: "",
                "",
                "",
                historyPayload?.operationType,
                historyPayload?.comment,
                historyPayload?.sourceAccountType,
                historyPayload?.amount?.toInt() ?: 0,
                1002L,
                1,
                1,
                "",
                "",
                "",
                currency = historyPayload?.amountCurrency,
                checkoutId = "",
                providerFuncPrefix = "",
                destAddressMethod = historyPayload?.destAddressMethod,
                payeeAccountName = ""
            )
        }
        // Every emission, whatever its type, clears the loading flag, the fetched payload and
        // isAddFavorite. Only Success and Error set createFavResult.
        favoritesUzUseCase.createFavorite(favoriteData = favoriteData).onEach { resultData ->
            uiState.update { it.copy(loadingDetail = false, historyPayload = null, isAddFavorite = false) }
            if (resultData is ResultData.Success) {
                uiState.update { it.copy(createFavResult = CreateFavResult.Success) }
            }
            if (resultData is ResultData.Error) {
                uiState.update { it.copy(createFavResult = CreateFavResult.Error(message = resultData.error.message.toString())) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the detail rows on Dispatchers.Default and publishes them once, at the end. context
     * is needed only to resolve fixed strings for the payment method. Optional rows are dropped by
     * the empty-value filter. Date, transaction id and status are appended after that filter, so
     * they always appear.
     */
    private fun generateHistoryDetailsItems(
        historyDto: HistoryDto,
        context: Context
    ) {
        // The list is created here but touched only inside the launched coroutine.
        val items = ArrayList<TransactionData>()
        viewModelScope.launch(Dispatchers.Default) {
            // Payments show the account number. Every other operation shows the account name.
            val destAccount =
                if (historyDto.operationType == "payment") historyDto.destAccount
                else historyDto.destAccountName
            // With a commission of "" or "0", the row shows "0%". Any other value is formatted
            // with rounding and given the amount currency label.
            var commission = TransactionData(R.string.commission, "0%", 0, false, 4, true)
            if (historyDto.commission.isNotEmpty() && historyDto.commission != "0") {
                commission = TransactionData(
                    R.string.commission,
                    historyDto.commission.toCurrencyFormat(withRound = true),
                    historyDto.amountCurrencyLabel,
                    true,
                    4,
                    true
                )
            }
            // Merchant, street, terminal and comment rows are always added here. Any of them with
            // an empty value is removed at the filter below.
            items.add(
                TransactionData(
                    name = R.string.terminal_name,
                    value = historyDto.merchant,
                    id = 0,
                    isPercent = false,
                    type = 1
                )
            )
            items.add(
                TransactionData(
                    name = R.string.payment_point,
                    value = historyDto.merchantStreet,
                    id = 0,
                    isPercent = false,
                    type = 2
                )
            )
            items.add(
                TransactionData(
                    name = R.string.terminal_name,
                    value = historyDto.terminalID, id = 0, isPercent = false, type = 9
                ),
            )
            items.add(
                TransactionData(
                    name = R.string.comment, value = historyDto.comment, id = 0, isPercent = false,
                    type = 8
                )
            )
            // The payment method and commission rows appear only when the source type is known and
            // the destination is not a bonus account. Bonus, wallet, mobile and installment
            // sources map to fixed strings. Any other source shows sourceAccountName with type 7.
            if (historyDto.sourceAccountType.isNotEmpty()
                && historyDto.destAccountType != AccountType.BONUS.value
            ) {
                if (historyDto.sourceAccountType == AccountType.BONUS.value) {
                    items.add(
                        TransactionData(
                            name = R.string.payment_method,
                            value = context.getString(R.string.history_pay_from_bonus),
                            id = 0,
                            isPercent = false,
                            type = 0
                        )
                    )
                } else if (historyDto.sourceAccountType == AccountType.WALLET.value) {
                    items.add(
                        TransactionData(
                            name = R.string.payment_method,
                            value = context.getString(R.string.history_pay_from_wallet),
                            id = 0,
                            isPercent = false,
                            type = 0
                        )
                    )
                } else if (historyDto.sourceAccountType == AccountType.MOBILE.value) {
                    items.add(
                        TransactionData(
                            name = R.string.payment_method,
                            value = context.getString(R.string.history_pay_from_balance),
                            id = 0,
                            isPercent = false,
                            type = 0
                        )
                    )
                } else if (historyDto.sourceAccountType == AccountType.INSTALLMENTS.value) {
                    items.add(
                        TransactionData(
                            name = R.string.payment_method,
                            value = context.getString(R.string.alif_nasia),
                            id = 0,
                            isPercent = false,
                            type = 0
                        )
                    )
                } else {
                    items.add(
                        TransactionData(
                            name = R.string.payment_method,
                            value = historyDto.sourceAccountName,
                            id = 0,
                            isPercent = false,
                            type = 7
                        )
                    )
                }
                // Commission is added only inside this block, so entries paid to a bonus account
                // show no commission row.
                items.add(commission)
            }
            if (historyDto.destAccountName.isNotEmpty()
                && historyDto.operationType == "c2c"
            ) {
                // For c2c, destAccount is destAccountName, so the receiver card row shows the name
                // that was just checked as non-empty.
                items.add(
                    TransactionData(
                        name = R.string.receiver_card,
                        value = destAccount,
                        id = 0,
                        isPercent = false,
                        type = 0
                    )
                )
            }
            if (historyDto.destAccountName.isNotEmpty()
                && historyDto.operationType == "payment"
            ) {
                // For payments, the row shows the account number, but only when the account name
                // is non-empty.
                items.add(
                    TransactionData(
                        name = R.string.receiver,
                        value = destAccount,
                        id = 0,
                        isPercent = false,
                        type = 0
                    )
                )
            }
            if (historyDto.destAccountType == "bonus") {
                // This row carries its text as a string resource in id rather than in value.
                items.add(
                    TransactionData(
                        name = R.string.receiver,
                        id = R.string.history_pay_from_bonus,
                        type = 0
                    )
                )
            }
            // Any transaction type other than "expense" gets a sender row showing
            // sourceAccountName.
            if (historyDto.transactionType != "expense")
                items.add(
                    TransactionData(
                        name = R.string.history_sender, value = historyDto.sourceAccountName,
                        id = 0, isPercent = false, type = 0
                    )
                )
            // Date and time are joined with a single space.
            val date = "${historyDto.date} ${historyDto.time}"
            // Keeps only rows with a non-empty value. The status row is added after this step
            // because its value is "" and its text comes from id.
            val newList = items.filter { it.value.isNotEmpty() }.toMutableList()
            newList.add(
                TransactionData(
                    name = R.string.data,
                    value = date,
                    id = 0,
                    isPercent = false,
                    type = 6
                )
            )
            newList.add(
                TransactionData(
                    name = R.string.history_id_transaction,
                    value = historyDto.transactionId,
                    id = 0,
                    isPercent = false,
                    type = 8
                )
            )

            // "blocked" is shown with the pending text. Any status not listed, including an empty
            // one, is shown as success.
            val historyStatus = when (historyDto.status) {
                "approved" -> R.string.history_status_success
                "pending" -> R.string.history_status_pending
                "blocked" -> R.string.history_status_pending
                "canceled" -> R.string.history_status_cancel
                "failed" -> R.string.history_status_fail
                else -> R.string.history_status_success
            }
            newList.add(
                TransactionData(
                    name = R.string.history_status,
                    value = "",
                    id = historyStatus,
                    type = 10
                )
            )
            uiState.update { it.copy(detailItems = newList) }
        }
    }

    /**
     * Success stores the payload and Error clears isAddFavorite. Any other result leaves isRepeat
     * and isLoadingAction as they were set by the caller.
     */
    private fun getHistoryDetail(transactionID: String, serviceName: String = "") {
        // Collects the lookup in viewModelScope. Each call starts a new collection.
        historyUseCase.getTransactionById(transactionId = transactionID)
            .onEach { resultData ->
                if (resultData is ResultData.Success) {
                    uiState.update {
                        it.copy(
                            historyPayload = resultData.data,
                            isRepeat = false,
                            loadingDetail = false
                        )
                    }
                    // If a favorite is being saved, the flow continues straight into createFav
                    // with the fetched payload and the serviceName passed in.
                    if (uiState.value.isAddFavorite) {
                        uiState.value.historyDto?.let { createFav(it, serviceName, resultData.data) }
                    }
                }
                if (resultData is ResultData.Error) {
                    // An error ends the favorite attempt. loadingCreateFav, set by CreateFav,
                    // stays true until CloseIntent resets it.
                    uiState.update { it.copy(isAddFavorite = false) }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * This is the single entry point for screen intents. Each branch either updates uiState
     * directly or starts work in viewModelScope.
     */
    override fun eventDispatcher(intent: HistoryDetailIntent) {
        when (intent) {
            is HistoryDetailIntent.InitDetail -> {
                // Rows are built only after the screen sends InitDetail, because resolving strings
                // requires its context.
                uiState.value.historyDto?.let { generateHistoryDetailsItems(it, intent.context) }
            }

            is HistoryDetailIntent.CreateFav -> {
                // This flag is set before any fetch so that getHistoryDetail's success handler
                // knows it should continue into createFav.
                uiState.update { it.copy(isAddFavorite = true) }
                uiState.value.historyDto?.let { historyDto ->
                    if (historyDto.operationType == OperationType.PAYMENT.value) {
                        // Payments need no fetch, since their favorite shape reads only
                        // historyDto.
                        createFav(historyDto, intent.serviceName, uiState.value.historyPayload)
                    } else {
                        uiState.update { it.copy(loadingCreateFav = true) }
                        // Every other operation type loads the full transaction first. The
                        // favorite is then created when that load succeeds.
                        getHistoryDetail(uiState.value.historyDto?.transactionId ?: "", intent.serviceName)
                    }
                }
            }

            is HistoryDetailIntent.CloseIntent -> {
                // Resets createFavResult to Default and clears loadingCreateFav, so the next
                // attempt starts from a clean result.
                uiState.update { it.copy(loadingCreateFav = false, createFavResult = CreateFavResult.Default) }
            }

            HistoryDetailIntent.SendMixPanelEvent -> {
                // Runs without waiting; nothing in uiState changes when the event is sent.
                viewModelScope.launch {
                    mixPanelUseCase.sendEvent(
                        mixPanelProperty = MixPanelProperty(
                            eventName = MixPanelEvents.USER_ENTER_TRANSFER_SECTION.value,
                            key = "first enter",
                            value = MixPanelEventValues.P2P_HISTORY.value
                        )
                    )
                }
            }

            HistoryDetailIntent.SendMixPanelEventToPayment -> {
                viewModelScope.launch {
                    // Same pattern as the transfer event, recording a provider selection made from
                    // payment history.
                    mixPanelUseCase.sendEvent(
                        mixPanelProperty = MixPanelProperty(
                            eventName = MixPanelEvents.PROVIDER_SELECTED.value,
                            key = "method",
                            value = MixPanelEventValues.PAYMENT_HISTORY.value
                        )
                    )
                }
            }

            is HistoryDetailIntent.HistoryDetail -> {
                // isRepeat stays true until getHistoryDetail succeeds, which resets it to false
                // along with storing the payload.
                uiState.update { it.copy(isRepeat = true) }
                getHistoryDetail(transactionID = intent.transactionID)
            }
        }
    }
}
