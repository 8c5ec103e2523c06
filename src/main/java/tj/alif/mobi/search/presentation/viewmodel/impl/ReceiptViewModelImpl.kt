/*
 * Turns one transaction history entry into the ordered rows of a receipt screen, kept in a single
 * observable UI state. At construction it copies the history entry from the navigation arguments
 * into the state and starts collecting receipt results from the search use case.
 * generateReceiptContent then reads that stored entry on a background dispatcher, builds the rows
 * in a fixed order, and publishes them as the state's items. The history entry, the receipt
 * payload and the items are each written by a separate coroutine or step, and every write changes
 * only its own field of the shared state.
 */
package tj.alif.mobi.search.presentation.viewmodel.impl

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
import tj.alif.mobi.core.common.extensions.extractNumber
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.history.TransactionData
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.search.R
import tj.alif.mobi.search.domain.usecases.SearchUseCase
import tj.alif.mobi.search.presentation.destinations.HistoryReceiptScreenDestination
import tj.alif.mobi.search.presentation.state.ReceiptUiState
import tj.alif.mobi.search.presentation.viewmodel.ReceiptViewModel

/**
 * Hilt supplies the SavedStateHandle, which holds the navigation arguments of the receipt
 * destination.
 */
@HiltViewModel
class ReceiptViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchUseCase: SearchUseCase
) : ViewModel(), ReceiptViewModel {

    /**
     * Each write goes through update with copy, so the collector and the row builder can both
     * write without dropping each other's fields.
     */
    override val uiState: MutableStateFlow<ReceiptUiState> = MutableStateFlow(ReceiptUiState())

    init {
        // The args are read once, and their historyDto becomes the only source of every receipt
        // row.
        val args = HistoryReceiptScreenDestination.argsFrom(savedStateHandle = savedStateHandle)
        uiState.update { state ->
            state.copy(
                history = args.historyDto
            )
        }

        // Collection lasts as long as viewModelScope, and any result that is not Success is
        // ignored, so receipt keeps its last value.
        searchUseCase.getReceipt().onEach { data ->
            if (data is ResultData.Success) {
                uiState.update { state ->
                    state.copy(receipt = data.data.payload)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call replaces items completely. If history is null, the rows are still built, mostly
     * with empty amounts.
     */
    override fun generateReceiptContent(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            // A snapshot is taken at launch, so later changes to history do not affect a build
            // already running.
            val history = uiState.value.history
            val paymentContent: MutableList<TransactionData> = mutableListOf()

            // Despite its name, this holds the receipt total shown under history_total: the amount
            // plus the number extracted from the commission, both in hundredths (amount "10000",
            // commission "500" gives "105"). With an empty commission it falls back to
            // formattedAmount, and it is null when history or its amount is null.
            val commission = if (history?.commission?.isEmpty() == true) {
                history.formattedAmount
            } else {
                history?.amount?.let { m ->
                    (m.toDouble() + history.commission.extractNumber()).toString().toCurrencyFormat(withRound = true)
                }
            }

            // Payments show the destination account, and every other operation type shows the
            // destination account name. For example, an operationType of "transfer" gives
            // destAccountName.
            val receiverAccount = if (history?.operationType == "payment") {
                history.destAccount
            } else {
                history?.destAccountName
            }

            paymentContent.add(
                TransactionData(
                    title = R.string.history_service,
                    amount = history?.description ?: "",
                )
            )

            // The destination gateway id row is added only when the id is present. The !! is
            // reached only after that check passes.
            if ((history?.destGateTransactionId?.isNotNullOrEmpty() == true)) {
                paymentContent.add(
                    TransactionData(
                        title = R.string.history_receipt_dest_tr_id,
                        amount = history.destGateTransactionId!!,
                    )
                )
            }
            paymentContent.add(
                TransactionData(
                    title = R.string.history_transaction_id,
                    amount = "${history?.transactionId ?: ""}",
                )
            )

            paymentContent.add(
                TransactionData(
                    title = R.string.history_receiver_account,
                    amount = "${receiverAccount ?: ""}",
                )
            )
            paymentContent.add(
                TransactionData(
                    title = R.string.date_and_time,
                    amount = "${history?.date} ${history?.time}",
                )
            )
            // When history is null, amountLabel falls back to -1.
            paymentContent.add(
                TransactionData(
                    title = R.string.amount_title,
                    amount = history?.formattedAmount ?: "",
                    amountLabel = history?.amountCurrencyLabel ?: -1,
                    showCurrency = true
                )
            )
            // The comparison is on text, so "0" gives the no_commissions row, while a value like
            // "0.00" is formatted and shown as an amount.
            if (history?.commission?.isNotEmpty() == true && history.commission != "0") {
                paymentContent.add(
                    TransactionData(
                        title = R.string.commission,
                        amount = history.commission.toCurrencyFormat(withRound = true) ?: "",
                        amountLabel = history.amountCurrencyLabel,
                        showCurrency = true
                    )
                )
            } else {
                // This row has no amount. Its label alone says that there is no commission.
                paymentContent.add(
                    TransactionData(
                        title = R.string.commission,
                        amountLabel = R.string.no_commissions
                    )
                )
            }
            // The rate and converted total rows appear only when both currency codes are present
            // and different.
            if (
                (history?.amountCurrency?.isNotEmpty() == true) &&
                (history.convertedAmountCurrency.isNotEmpty()) &&
                (history.amountCurrency != history.convertedAmountCurrency)
            ) {
                // The rate is shown against whichever currency differs from the wallet one
                val mCurrencyRate = SettingsHelper.walletCurrency.let {
                    // For example, with wallet "TJS", amountCurrency "USD" and
                    // convertedAmountCurrency "TJS", the rate is passed "TJS". With wallet "USD",
                    // it is passed "USD".
                    if (it != history.amountCurrency)
                        history.convertedAmountCurrency
                    else history.amountCurrency
                }.let {
                    // The language is fixed to "en" for the formatted rate.
                    CurrencyHelper.setCurrentRate(
                        context = context,
                        selectedLanguage = "en",
                        currency = history.currencyRate,
                        rate = it
                    )
                }
                paymentContent.add(
                    TransactionData(
                        title = R.string.payment_method_currency_rate,
                        amount = mCurrencyRate
                    )
                )

                // The converted total row is shown only when a converted amount exists, and it
                // reuses the label of the original amount's currency.
                if (history.convertedAmount.isNotEmpty()) {
                    paymentContent.add(
                        TransactionData(
                            title = R.string.payment_total,
                            amount = history.convertedAmount.toCurrencyFormat(withRound = true),
                            amountLabel = history.amountCurrencyLabel,
                            showCurrency = true
                        )
                    )
                }
            }
            // The total row is always added last, after any optional rows.
            paymentContent.add(
                TransactionData(
                    title = R.string.history_total,
                    amount = commission.orEmpty(),
                    amountLabel = history?.amountCurrencyLabel ?: -1,
                    showCurrency = true
                )
            )

            // The list built on Dispatchers.Default is published straight into the StateFlow,
            // which accepts updates from any thread.
            uiState.update { state ->
                state.copy(
                    items = paymentContent
                )
            }
        }
    }
}
