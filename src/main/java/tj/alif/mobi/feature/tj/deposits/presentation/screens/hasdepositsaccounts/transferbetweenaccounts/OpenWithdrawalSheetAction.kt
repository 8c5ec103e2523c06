/*
 * Opens the account-picker sheet for the withdrawal side. It sends OpenBottomSheet with
 * accountType set to withdrawal, then shows the sheet and hides the keyboard.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent

internal class OpenWithdrawalSheetAction(
    private val eventDispatcher: ((TransferBetweenAccountsIntent) -> Unit),
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController?
) : (DepositsAndSavingAccounts) -> Unit {
    override fun invoke(account: DepositsAndSavingAccounts) {
        // This intent is identical to the one in OpenTopUpSheetAction except for accountType, so
        // changing a shared flag here should be done in both places.
        eventDispatcher(
            TransferBetweenAccountsIntent.OpenBottomSheet(
                isAmount = false,
                isExpired = false,
                isAccountWithdrawal = true,
                isConfirm = false,
                accountType = TransferBetweenAccountType.withdrawal
            )
        )
        openBottomSheet()
        keyboardController?.hide()
    }

}
