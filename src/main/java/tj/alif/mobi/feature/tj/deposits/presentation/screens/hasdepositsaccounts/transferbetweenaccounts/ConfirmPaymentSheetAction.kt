/*
 * Builds the confirmation sheet for a transfer between accounts. It first marks the confirm sheet
 * as open. It then builds a ConfirmPaymentUiModel from the amounts, rate and commission in
 * paymentInfoBlockData and from display names for both accounts. That model is dispatched before
 * the sheet is opened, so the sheet has data when it appears.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import android.content.Context

import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountNameByType
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TransferBetweenAccountsState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

internal class ConfirmPaymentSheetAction(
    private val eventDispatcher: ((TransferBetweenAccountsIntent) -> Unit),
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val uiState: TransferBetweenAccountsState,
    private val context: Context,
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    /**
     * Only isConfirm is true here, which separates this sheet from the amount and account-picker
     * sheets.
     */
    override fun invoke() {
        eventDispatcher(
            TransferBetweenAccountsIntent.OpenBottomSheet(
                isAmount = false,
                isExpired = false,
                isAccountWithdrawal = false,
                isConfirm = true,
                accountType = null
            )
        )
        val totalAmount = paymentInfoBlockData.totalAmount
        // When no withdrawal account is selected, getAccountNameByType receives empty strings for
        // both the type and the contract number.
        val accFromName = getAccountNameByType(
            accountType = uiState.accountWithdrawal?.account_type ?: "",
            contractNumber = uiState.accountWithdrawal?.contract_number ?: "",
            context = context
        )
        val amount = paymentInfoBlockData.amount
        val sign = paymentInfoBlockData.currencyRate
        val accToName = getAccountNameByType(
            accountType = uiState.accountTopUp?.account_type ?: "",
            contractNumber = uiState.accountTopUp?.contract_number ?: "",
            context = context
        )
        val commission = paymentInfoBlockData.commission

        // The model's field names do not match the source fields directly. amountTopUp takes
        // amount, amountWithdrawal takes totalAmount, and currencyRate takes the value held in
        // sign.
        eventDispatcher(
            TransferBetweenAccountsIntent.PaymentInfoBlockData(
                ConfirmPaymentUiModel(
                    amountTopUp = amount,
                    accountTopUp = accToName,
                    accountWithdrawal = accFromName,
                    amountWithdrawal = totalAmount,
                    currencyRate = sign,
                    commission = commission
                )
            )
        )
        // The keyboard is hidden only after the sheet open has been requested, which is the
        // reverse of the order in AmountTextChangedAction.
        openBottomSheet()
        keyboardController?.hide()
    }
}
