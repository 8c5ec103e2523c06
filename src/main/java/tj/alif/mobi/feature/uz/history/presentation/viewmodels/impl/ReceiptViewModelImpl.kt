/*
 * Backs the receipt screen. The transaction passed in the navigation arguments is stored as
 * history, and any successful result from the use case's receipt flow fills the receipt field.
 * When generateReceiptContent is called, it turns that stored history into an ordered list of
 * labelled TransactionData rows and publishes them as items. That method needs init to have stored
 * history first; if history is null, the rows are built with empty or placeholder values.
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
import tj.alif.mobi.core.common.extensions.extractNumber
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.history.TransactionData
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.domain.usecases.HistoryUseCase
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.ReceiptScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.ReceiptViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.ReceiptUiState

@HiltViewModel
class ReceiptViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val historyUseCase: HistoryUseCase
) : ViewModel(), ReceiptViewModel {
    override val uiState: MutableStateFlow<ReceiptUiState> = MutableStateFlow(
        ReceiptUiState()
    )

    init {
        // history has to be in uiState before generateReceiptContent runs, because that method
        // reads it from uiState.value rather than from the arguments.
        val args = ReceiptScreenDestination.argsFrom(savedStateHandle)

        uiState.update { it.copy(history = args.historyDto) }
        // Only a Success result changes state, by storing its payload as receipt. Every other
        // ResultData case falls to else and is dropped, so the last good receipt, or the initial
        // one, stays in place.
        historyUseCase.getReceipt().onEach { resultData ->
            when (resultData) {
                is ResultData.Success -> {
                    val data = resultData.data

                    uiState.update {
                        it.copy(
                            receipt = data.payload
                        )
                    }
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The work runs on Dispatchers.Default and is started in viewModelScope. Each call rebuilds
     * the whole list from scratch and replaces items in one update. The order of the add calls is
     * the order of the rows.
     */
    override fun generateReceiptContent(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val transactions = uiState.value.history
            val data: ArrayList<TransactionData> = arrayListOf()
            var description = transactions?.description.orEmpty()
            // With an empty commission, the preformatted amount is used as is. Otherwise amount
            // and commission, both in hundredths, are summed and formatted: "10000" plus a
            // commission of "500" gives "105".
            val amount = if (transactions?.commission?.isEmpty() == true) {
                transactions.formattedAmount
            } else {
                transactions?.amount?.let { it.toDouble() + transactions.commission.extractNumber() }
                    .toString().toCurrencyFormat(withRound = true)
            }
            // For an operationType of exactly "payment", the receiver row shows the account
            // itself. Any other type, including null, shows the account name.
            val destAccount = if (transactions?.operationType == "payment") {
                transactions.destAccount
            } else {
                transactions?.destAccountName
            }
            data.add(
                TransactionData(
                    key = R.string.history_service,
                    value = description
                )
            )

            // This row is added only when the gateway id is non-null and non-empty, so the
            // position of later rows can shift by one.
            transactions?.destGateTransactionId?.let { id ->
                if (id.isNotNullOrEmpty()) {
                    data.add(
                        TransactionData(
                            key = R.string.history_receipt_dest_tr_id,
                            value = id
                        )
                    )
                }
            }

            data.add(
                TransactionData(
                    key = R.string.history_transaction_id,
                    value = transactions?.transactionId.orEmpty()
                )
            )

            data.add(
                TransactionData(
                    key = R.string.history_receiver_account,
                    value = "${destAccount.orEmpty()}"
                )
            )

            data.add(
                TransactionData(
                    key = R.string.date_and_time,
                    value = "${transactions?.date} ${transactions?.time}"
                )
            )

            // This row shows formattedAmount, which does not include the commission. The last row
            // shows the computed amount. If history is null, iconId falls back to -1.
            data.add(
                TransactionData(
                    title = R.string.amount_title,
                    value = transactions?.formattedAmount.orEmpty(),
                    iconId = transactions?.amountCurrencyLabel ?: -1,
                    isIconReverse = true
                )
            )

            // A null, empty or exactly "0" commission gives a row with no value and the
            // no-commission subtitle. A string such as "0.00" is not equal to "0", so it takes the
            // formatted branch.
            if (transactions?.commission.isNullOrEmpty() ||
                transactions?.commission == "0"
            ) {
                data.add(
                    TransactionData(
                        title = R.string.commission,
                        value = null,
                        subtitle = R.string.no_commissions
                    )
                )
            } else {
                data.add(
                    TransactionData(
                        title = R.string.commission,
                        value = transactions?.commission?.toCurrencyFormat(withRound = true).orEmpty(),
                        iconId = transactions?.amountCurrencyLabel ?: -1,
                        isIconReverse = true
                    )
                )
            }

            // The rate and converted-total rows appear only when both currency codes are present
            // and differ. For example, an amountCurrency of "USD" with a convertedAmountCurrency
            // of "UZS" adds them, while "UZS" with "UZS" skips both.
            if (transactions?.amountCurrency?.isNotEmpty() == true &&
                transactions.convertedAmountCurrency.isNotEmpty() &&
                transactions.amountCurrency != transactions.convertedAmountCurrency
            ) {
                // The rate is shown in the currency that is not the wallet's. With amount "USD",
                // converted "UZS" and wallet "USD", toCurrency is "USD". If the wallet is "UZS"
                // instead, toCurrency is "UZS".
                val toCurrency = if (SettingsHelper.walletCurrency != transactions.amountCurrency) {
                    transactions.convertedAmountCurrency
                } else {
                    transactions.amountCurrency
                }
                // The formatted rate string returned here becomes the row value unchanged.
                val currentRate = CurrencyHelper.setCurrentRate(
                    context,
                    "en",
                    transactions.currencyRate,
                    toCurrency
                )
                data.add(
                    TransactionData(
                        key = R.string.payment_method_currency_rate,
                        value = currentRate
                    )
                )
                // The converted total is added only when convertedAmount is non-empty, but the
                // rate row above is added in either case.
                if (transactions.convertedAmount.isNotEmpty()) {
                    data.add(
                        TransactionData(
                            title = R.string.payment_total,
                            value = transactions.convertedAmount.toCurrencyFormat(withRound = true),
                            iconId = transactions.amountCurrencyLabel,
                            isIconReverse = true
                        )
                    )
                }
            }

            // The total always comes last and uses the amount chosen earlier, either the
            // preformatted amount or the sum of amount and commission.
            data.add(
                TransactionData(
                    title = R.string.history_total,
                    value = amount,
                    iconId = transactions?.amountCurrencyLabel ?: -1,
                    isIconReverse = true
                )
            )
            // The new list replaces items entirely, and this is the only place where items is
            // written.
            uiState.update { it.copy(items = data) }
        }
    }
}
