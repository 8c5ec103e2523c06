/*
 * Prepares and shows the payment confirmation sheet. It first dispatches OpenBottomSheet with
 * confirmPayment = true, then builds a ConfirmPaymentUiModel from PaymentInfoBlockData amounts,
 * the selected method's account in the captured state and the formatted deposit account name, and
 * dispatches it. Only then does it start the sheet job, hide the keyboard and clear focus. All
 * inputs are captured at construction, so the action uses their values from that moment.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import android.content.Context

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountNameByType
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TopUpOneAccountIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TopUpOneAccountState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

/**
 * Обрабатывает подтверждение платежа:
 * - открывает нижний лист с подтверждением
 * - отправляет данные платежа в TopUpOneAccountViewModel
 * - скрывает клавиатуру и снимает фокус
 *
 * Использует контекст для форматирования названия счета по типу и номеру контракта.
 */
internal class ConfirmPaymentSheetAction(
    private val topUpOneAccountViewModel: TopUpOneAccountViewModel,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val uiState: TopUpOneAccountState,
    private val account: DepositsAndAccountsDetailPayload?,
    private val context: Context,
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : () -> Unit {

    override fun invoke() {
        topUpOneAccountViewModel.onEventDispatcher(
            TopUpOneAccountIntent.OpenBottomSheet(
                confirmPayment = true
            )
        )

        // amount maps to amountTopUp and totalAmount to amountWithdrawal, so the sheet shows what
        // reaches the deposit and what leaves the source as separate figures.
        val totalAmount = paymentInfoBlockData.totalAmount
        val selectedPaymentMethod = uiState.selectedPaymentMethod
        // Null when no payment method is selected; it is passed on without a fallback.
        val accountName = selectedPaymentMethod?.accountName
        val amount = paymentInfoBlockData.amount
        val currencyRate = paymentInfoBlockData.currencyRate
        // A null account gives an empty type and contract number, so a name is still built from
        // empty strings rather than skipped.
        val accountName2 = getAccountNameByType(
            accountType = account?.account_type ?: "",
            contractNumber = account?.contract_number ?: "",
            context = context
        )
        val commission = paymentInfoBlockData.commission
        val confirmPaymentUiModel = ConfirmPaymentUiModel(
            amountTopUp = amount,
            accountTopUp = accountName2,
            accountWithdrawal = accountName,
            amountWithdrawal = totalAmount,
            currencyRate = currencyRate,
            commission = commission,
        )
        // The model is dispatched before the sheet is opened.
        topUpOneAccountViewModel.onEventDispatcher(
            TopUpOneAccountIntent.PaymentInfoBlockData(
                paymentInfoData = confirmPaymentUiModel
            )
        )
        // This runs after both intents, so the confirmation data has already been dispatched when
        // the sheet appears; the returned Job is not awaited.
        openBottomSheet.invoke()
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
