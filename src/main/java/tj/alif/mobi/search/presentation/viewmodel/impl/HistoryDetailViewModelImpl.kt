/*
 * Holds the state for one transaction's detail screen. It loads the transaction by the id taken
 * from the navigation arguments, along with card and provider base URLs and a payment route, into
 * a single MutableStateFlow. Each successful transaction emission is stored in the state and then
 * used to choose the action buttons, by editing a shared list of actions in place. The labelled
 * detail rows are built separately, only when the screen sends InitDetail and only if a
 * transaction has already arrived. They are computed on a background dispatcher and written back
 * with the base URL that matches the operation type.
 */
package tj.alif.mobi.search.presentation.viewmodel.impl

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.core.model.history.TransactionAction
import tj.alif.mobi.core.model.history.TransactionActionData
import tj.alif.mobi.core.model.history.TransactionData
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.search.R
import tj.alif.mobi.search.domain.usecases.SearchUseCase
import tj.alif.mobi.search.presentation.destinations.HistoryDetailsScreenDestination
import tj.alif.mobi.search.presentation.intent.HistoryDetailIntent
import tj.alif.mobi.search.presentation.state.HistoryDetailUiState
import tj.alif.mobi.search.presentation.viewmodel.HistoryDetailViewModel

/**
 * Hilt injects the saved-state handle that carries the screen arguments, plus the use cases that
 * supply transaction data, URLs and the test group.
 */
@HiltViewModel
internal class HistoryDetailViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchUseCase: SearchUseCase,
    private val favoritesUzUseCase: FavoritesUzUseCase,
    private val testGroupUseCase: TestGroupUseCase,
) : ViewModel(), HistoryDetailViewModel {

    /**
     * Starts empty, so historyDto is null until the transaction flow succeeds. Every other field
     * is filled in independently by the collectors started in init, each replacing only its own
     * field through update and copy.
     */
    override val uiState: MutableStateFlow<HistoryDetailUiState> =
        MutableStateFlow(HistoryDetailUiState())

    /**
     * Default action set in display order: add to favourites, repeat, receipt, fiscal receipt.
     * generateAction edits this same list in place, so a later emission starts from whatever
     * earlier edits left rather than from these defaults.
     */
    private val transactionActions: MutableList<TransactionActionData> = mutableListOf(
        TransactionActionData(icon = R.drawable.ic_star_light_grey_20, title = R.string.add_to_fav, action = TransactionAction.AddFavorite),
        TransactionActionData(
            icon = R.drawable.ic_refresh_cw,
            title = R.string.repeat,
            action = TransactionAction.Repeat
        ),
        TransactionActionData(
            icon = R.drawable.ic_share_light_grey_20,
            title = R.string.history_receipt_title,
            action = TransactionAction.GetReceipt
        ),
        TransactionActionData(icon = R.drawable.ic_fiscal_light_grey_20, title = R.string.receipt_tax, action = TransactionAction.FiscalReceipt)
    )

    /**
     * Starts three collectors in viewModelScope that run until the ViewModel is cleared, then sets
     * the payment route synchronously. The collectors run concurrently, so the order in which the
     * transaction, card URL and provider URL reach the state is not fixed.
     */
    init {
        // The transaction id is read from the destination's navigation arguments held in
        // savedStateHandle.
        searchUseCase
            .getTransactionById(HistoryDetailsScreenDestination.argsFrom(savedStateHandle)
                .transactionId)
            .onEach { result ->
                if (result is ResultData.Success) {
                    val data = result.data
                    uiState.update { currentState ->
                        currentState.copy(historyDto = data)
                    }
                    // Actions are computed after historyDto is stored, so the state already holds
                    // the transaction before its action list is replaced.
                    generateAction(data)
                }
                // An Error result leaves the state as it was; historyDto keeps its previous value,
                // null if nothing has loaded.
                if (result is ResultData.Error) {
                    val error = result.error
                }
            }.launchIn(viewModelScope)

        // Card base URL; it becomes baseUrl for every operation type except payment.
        searchUseCase
            .getCardUrl()
            .onEach { url ->
                uiState.update { currentState ->
                    currentState.copy(cardUrl = url)
                }
            }.launchIn(viewModelScope)

        // Provider base URL; it becomes baseUrl only for payment operations.
        searchUseCase
            .getProviderBaseUrl()
            .onEach { url ->
                uiState.update { currentState ->
                    currentState.copy(providerUrl = url)
                }
            }.launchIn(viewModelScope)

        // Only test group A routes to payment_screen; any other value, including an unknown group,
        // routes to payment_account_screen.
        val testGroup = testGroupUseCase.getTestGroup()
        uiState.update { currentState ->
            currentState.copy(paymentRoute = if (testGroup == TestGroup.A.name) "payment_screen" else "payment_account_screen")
        }
    }

    /**
     * Chooses the action buttons from the transaction's fields. The when takes only the first
     * matching branch, so branch order is a priority: a paymentQr transaction gets no actions even
     * if it failed, and a failed transfer to a system account gets Support rather than receipts.
     * If no branch matches, the list is published unchanged, which on the first call means all
     * four defaults.
     */
    private fun generateAction(historyDto: HistoryDto) {
        when {
            historyDto.operationType == "paymentQr" -> {
                transactionActions.clear()
            }

            // Monitoring entries and transfers into the bonus account show no actions at all.
            historyDto.source == "monitoring" || historyDto.destAccountType == "bonus" -> {
                transactionActions.clear()
            }

            // Failed and canceled transactions each offer only a support entry.
            historyDto.status == TransactionStatus.FAILED.type -> {
                transactionActions.clear()
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_help_circle_32, title = R.string.support_service, action = TransactionAction.Support))
            }

            historyDto.status == TransactionStatus.CANCELED.type -> {
                transactionActions.clear()
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_help_circle_32, title = R.string.support_service, action = TransactionAction.Support))
            }

            // Pending transactions offer only add to favourites.
            historyDto.status == TransactionStatus.PENDING.type -> {
                transactionActions.clear()
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_star_light_grey_20, title = R.string.add_to_fav, action = TransactionAction.AddFavorite))
            }

            // This branch tests destAccountType; a later branch tests destAccount against the same
            // value.
            historyDto.destAccountType == "system" -> {
                transactionActions.clear()
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_doc_green, title = R.string.receipt, action = TransactionAction.DownloadReceipt))
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_fiscal_light_grey_20, title = R.string.receipt_tax, action = TransactionAction.FiscalReceipt))
            }

            // With a receipt available, the share-receipt and fiscal entries are replaced by a
            // downloadable receipt, after favourites and repeat.
            historyDto.isReceiptAvailable -> {
                transactionActions.clear()
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_star_light_grey_20, title = R.string.add_to_fav, action = TransactionAction.AddFavorite))
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_refresh_cw, title = R.string.repeat, action = TransactionAction.Repeat))
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_doc_green, title = R.string.receipt, action = TransactionAction.DownloadReceipt))
            }

            // Removes only the last entry; starting from the defaults that is FiscalReceipt,
            // leaving favourites, repeat and the shared receipt. This branch is reached only when
            // none of the earlier branches matched.
            historyDto.taxQRCodeURL.isEmpty() -> {
                transactionActions.removeLast()
            }

            // Reached only when no earlier branch matched, for example a non-empty tax QR URL with
            // a destAccountType other than system and no receipt available.
            historyDto.destAccount == "system" -> {
                transactionActions.clear()
                transactionActions.add(TransactionActionData(icon = R.drawable.ic_fiscal_light_grey_20, title = R.string.receipt_tax, action = TransactionAction.FiscalReceipt))
            }
        }
        // Published on every call, even when no branch changed the list.
        uiState.update { currentState ->
            currentState.copy(transactionActions = transactionActions)
        }
    }

    /**
     * Builds the labelled rows for the detail screen. Candidate rows are collected first and those
     * with an empty value are dropped. Date, transaction id and status are then appended
     * unconditionally, so these three always come last in that order. Runs on Dispatchers.Default
     * and reads localized strings through the passed Context.
     */
    private fun generateHistoryDetailsItems(historyDto: HistoryDto, context: Context) {
        val items = ArrayList<TransactionData>()
        viewModelScope.launch(Dispatchers.Default) {
            // For payment operations the receiver row shows the account itself; for every other
            // type it shows the account name.
            val destAccount = when (historyDto.operationType) {
                "payment" -> {
                    historyDto.destAccount
                }

                else -> {
                    historyDto.destAccountName
                }
            }

            // Commission row. An empty commission or exactly "0" yields the fixed "0%" row. Any
            // other text, such as "1.50", is passed through toCurrencyFormat with rounding and
            // gets the amount's currency label.
            val data = when {
                historyDto.commission.isNotEmpty() && historyDto.commission != "0" -> {
                    val commission = historyDto.commission.toCurrencyFormat(withRound = true)

                    TransactionData(
                        labelRes = R.string.commission,
                        value = commission,
                        valueFromRes = historyDto.amountCurrencyLabel,
                        isAmount = true,
                        type = 4,
                        isCommission = true
                    )
                }

                else -> {
                    TransactionData(labelRes = R.string.commission, value = "0%", type = 4, isCommission = true)
                }
            }

            items.apply {
                add(
                    TransactionData(
                        labelRes = R.string.terminal_name,
                        value = historyDto.merchant,
                        type = 1
                    )
                )
                add(
                    TransactionData(
                        labelRes = R.string.payment_point,
                        value = historyDto.merchantStreet,
                        type = 2
                    )
                )
                // The terminal ID reuses the terminal_name label; only the type value separates it
                // from the merchant row above.
                add(TransactionData(labelRes = R.string.terminal_name, value = historyDto.terminalID, type = 9))
                add(TransactionData(labelRes = R.string.comment, value = historyDto.comment, type = 8))
                // Payment method and commission are added together, only for a non-empty source
                // account type when the destination is not the bonus account. Whenever the payment
                // method row is absent, the commission row is absent too.
                if (historyDto.sourceAccountType.isNotEmpty() &&
                    historyDto.destAccountType != AccountType.BONUS.value
                ) {
                    add(
                        when (historyDto.sourceAccountType) {
                            AccountType.BONUS.value -> {
                                TransactionData(
                                    labelRes = R.string.payment_method,
                                    value = context.getString(R.string.history_pay_from_bonus)
                                )
                            }

                            AccountType.WALLET.value -> {
                                TransactionData(
                                    labelRes = R.string.payment_method,
                                    value = context.getString(R.string.history_pay_from_wallet)
                                )
                            }

                            AccountType.MOBILE.value -> {
                                TransactionData(
                                    labelRes = R.string.payment_method,
                                    value = context.getString(R.string.history_pay_from_balance)
                                )
                            }

                            AccountType.INSTALLMENTS.value -> {
                                TransactionData(
                                    labelRes = R.string.payment_method,
                                    value = context.getString(R.string.alif_nasia)
                                )
                            }

                            else -> {
                                TransactionData(
                                    labelRes = R.string.payment_method,
                                    value = historyDto.sourceAccountName,
                                    isAmount = false,
                                    type = 7
                                )
                            }
                        }
                    )
                    add(data)
                }
                // Receiver rows depend on the operation type: c2c and payment each add one row
                // showing the destAccount chosen above. Both require a non-empty destination name,
                // even though the payment row shows destAccount instead.
                if (historyDto.destAccountName.isNotEmpty() && historyDto.operationType == "c2c") {
                    add(TransactionData(labelRes = R.string.receiver_card, value = destAccount, type = 0))
                }
                if (historyDto.destAccountName.isNotEmpty() && historyDto.operationType == "payment") {
                    add(TransactionData(labelRes = R.string.receiver, value = destAccount, type = 0))
                }
                if (historyDto.destAccountType == "bonus") {
                    // For bonus transfers the receiver text comes from a string resource rather
                    // than from value.
                    add(TransactionData(labelRes = R.string.receiver, valueFromRes = R.string.history_pay_from_bonus, type = 0))
                }

                // A sender row is added for every transaction type other than expense.
                if (historyDto.transactionType != "expense") {
                    add(
                        TransactionData(
                            labelRes = R.string.history_sender,
                            value = historyDto.sourceAccountName
                        )
                    )
                }
            }

            // Rows with an empty value are dropped; date, id and status are always shown
            val filteredItemList = items.filter {
                it.value.isNotEmpty()
            }.toMutableList()

            filteredItemList.apply {
                add(
                    TransactionData(
                        labelRes = R.string.data,
                        value = "${historyDto.date} ${historyDto.time}",
                        type = 6
                    )
                )
                add(
                    TransactionData(
                        labelRes = R.string.history_id_transaction,
                        value = historyDto.transactionId,
                        type = 8
                    )
                )
                // Status text comes from valueFromRes. Blocked and pending share the pending
                // label, and any unrecognised status falls back to the success label.
                add(
                    TransactionData(
                        labelRes = R.string.history_status,
                        value = "",
                        valueFromRes = when (historyDto.status) {
                            "approved" -> {
                                R.string.history_status_success
                            }

                            "blocked" -> {
                                R.string.history_status_pending
                            }

                            "pending" -> {
                                R.string.history_status_pending
                            }

                            "canceled" -> {
                                R.string.history_status_cancel
                            }

                            "failed" -> {
                                R.string.history_status_fail
                            }

                            else -> {
                                R.string.history_status_success
                            }
                        },
                        type = 10
                    )
                )
            }

            // `baseUrl` uses whichever of `providerUrl` and `cardUrl` is already in the state
            // when this runs. If a URL flow has not emitted yet, the value in the state at that
            // moment is used.
            uiState.update { currentState ->
                currentState.copy(
                    detailItems = filteredItemList,
                    baseUrl = if (uiState.value.historyDto?.operationType == "payment") {
                        uiState.value.providerUrl
                    } else {
                        uiState.value.cardUrl
                    }
                )
            }
        }
    }

    /**
     * Handles screen intents. InitDetail builds rows only if the transaction is already in the
     * state. Sent earlier, it does nothing and nothing repeats it, so the screen has to send it
     * again once historyDto has arrived.
     */
    override fun eventDispatcher(intent: HistoryDetailIntent) {
        when(intent) {
            is HistoryDetailIntent.InitDetail -> {
                val historyData = uiState.value.historyDto
                if (historyData != null) {
                    generateHistoryDetailsItems(
                        historyDto = historyData,
                        context = intent.context
                    )
                }
            }

            // Close needs no work in the ViewModel.
            HistoryDetailIntent.CloseIntent -> {
            }
        }
    }
}
