/*
 * Prepares and shows a payment confirmation sheet: it dispatches OpenBottomSheet with
 * confirmPayment set, builds a ConfirmPaymentUiModel from the payment block figures and the
 * state's two accounts, dispatches that model, then opens the sheet and hides the keyboard. The
 * state and block data are captured at construction, so the action must be rebuilt to see newer
 * values.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import android.content.Context

import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountNameByType
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.BuyCurrencyState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

internal class PaymentInfoConfirmAction(
    private val eventDispatcher: (BuyCurrencyIntent) -> Unit,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val uiState: BuyCurrencyState,
    private val context: Context,
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(
            BuyCurrencyIntent.OpenBottomSheet(confirmPayment = true)
        )
        // The top-up amount is the block's amount and the withdrawal amount its totalAmount; a
        // missing account gives getAccountNameByType an empty type and contract number.
        val model = ConfirmPaymentUiModel(
            amountTopUp = paymentInfoBlockData.amount,
            accountTopUp = getAccountNameByType(
                uiState.accountTopUp?.account_type.orEmpty(), uiState.accountTopUp?.contract_number.orEmpty(), context
            ),
            accountWithdrawal = getAccountNameByType(
                uiState.accountWithdrawal?.account_type.orEmpty(), uiState.accountWithdrawal?.contract_number.orEmpty(), context
            ),
            amountWithdrawal = paymentInfoBlockData.totalAmount,
            currencyRate = paymentInfoBlockData.currencyRate,
            commission = paymentInfoBlockData.commission
        )
        // The model is dispatched before openBottomSheet starts the sheet opening.
        eventDispatcher(BuyCurrencyIntent.PaymentInfoBlockData(model))
        openBottomSheet()
        keyboardController?.hide()
    }
}
