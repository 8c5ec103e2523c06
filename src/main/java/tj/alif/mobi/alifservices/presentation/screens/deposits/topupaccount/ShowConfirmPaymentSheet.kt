/*
 * Handler that prepares and shows the payment confirmation sheet. It dispatches a request to open
 * the sheet in confirm mode. It then builds a ConfirmPaymentUiModel from the payment info block's
 * amount, total, rate and commission, a receiver name from the checked account's type and contract
 * number, and the selected method's account name, and dispatches that model. Only after both
 * dispatches does it launch the sheet, hide the keyboard and clear focus.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.Job
import tj.alif.mobi.alifservices.presentation.model.CheckAccountState
import tj.alif.mobi.alifservices.presentation.model.TopUpAccountsState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent
import tj.alif.mobi.alifservices.presentation.uiHelper.getAccountNameByType
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

internal class ShowConfirmPaymentSheet(
    private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val uiState: TopUpAccountsState,
    private val checkAccountState: CheckAccountState,
    private val context: Context,
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(TopUpAccountsHomeIntent.OpenBottomSheet(confirmPayment = true))

        // A missing check response falls back to an empty type and contract number. A null
        // selected method gives a null sender name.
        val model = ConfirmPaymentUiModel(
            paymentInfoBlockData.amount,
            getAccountNameByType(
                checkAccountState.checkAccountResponse?.account_type ?: "",
                checkAccountState.checkAccountResponse?.contract_number ?: "",
                context
            ),
            uiState.selectedPaymentMethod?.accountName,
            paymentInfoBlockData.totalAmount,
            paymentInfoBlockData.currencyRate,
            paymentInfoBlockData.commission
        )

        eventDispatcher(
            TopUpAccountsHomeIntent.PaymentInfoBlockData(model)
        )

        // The returned Job is not awaited, so the keyboard and focus are cleared right after the
        // launch starts.
        openBottomSheet()

        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
