/*
 * Runs when the user confirms the payment details. It opens the confirmation bottom sheet, then
 * builds a ConfirmPaymentUiModel intent from the payment info block's amounts, rate and commission
 * plus the screen state's account names. Finally it calls openConfirmPayment and dismisses the
 * keyboard and focus.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.CreditsPayByAccountsState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

internal class PaymentInfoConfirmHandler(
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val uiState: CreditsPayByAccountsState,
    private val openConfirmPayment: () -> Job,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(CreditsPayByAccountsIntent.OpenBottomSheet(confirmPayment = true))
        // The top-up account comes from the chosen tranche and the withdrawal account from the
        // selected method. Either one is null while that tranche or method is not set.
        eventDispatcher(
            CreditsPayByAccountsIntent.PaymentInfoBlockData(
                ConfirmPaymentUiModel(
                    amountTopUp = paymentInfoBlockData.amount,
                    accountTopUp = uiState.userTranche?.creditNumber,
                    accountWithdrawal = uiState.selectedPaymentMethod?.accountName,
                    amountWithdrawal = paymentInfoBlockData.totalAmount,
                    currencyRate = paymentInfoBlockData.currencyRate,
                    commission = paymentInfoBlockData.commission
                )
            )
        )
        // The returned Job is ignored, so the keyboard and focus are cleared right after it
        // starts, without waiting for it.
        openConfirmPayment()
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
