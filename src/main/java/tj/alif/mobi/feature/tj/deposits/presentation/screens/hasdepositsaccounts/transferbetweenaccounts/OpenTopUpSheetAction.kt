/*
 * Opens the account-picker sheet for the top-up side. It sends OpenBottomSheet with accountType
 * set to top_up, shows the sheet and hides the keyboard.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent

internal class OpenTopUpSheetAction(
    private val eventDispatcher: ((TransferBetweenAccountsIntent) -> Unit),
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController?
) : (DepositsAndSavingAccounts) -> Unit {
    override fun invoke(account: DepositsAndSavingAccounts) {
        // The flags match those in OpenWithdrawalSheetAction exactly. Only accountType tells the
        // two pickers apart.
        eventDispatcher(
            TransferBetweenAccountsIntent.OpenBottomSheet(
                isAmount = false,
                isExpired = false,
                isAccountWithdrawal = true,
                isConfirm = false,
                accountType = TransferBetweenAccountType.top_up
            )
        )
        openBottomSheet()
        keyboardController?.hide()
    }

}
