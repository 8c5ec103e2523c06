/*
 * Handles a change to the transfer amount text. It forwards the new text as an AmountChanged
 * intent, then checks whether the withdrawal and top-up accounts match in currency. If
 * currenciesMatchChecker returns false, it hides the keyboard, marks the amount sheet as open and
 * shows the bottom sheet.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TransferBetweenAccountsState

internal class AmountTextChangedAction(
    private val eventDispatcher: ((TransferBetweenAccountsIntent) -> Unit),
    private val uiState: TransferBetweenAccountsState,
    private val keyboardController: SoftwareKeyboardController?,
    private val openBottomSheet: () -> Job
) : (String) -> Unit {
    override fun invoke(textChanged: String) {
        eventDispatcher(TransferBetweenAccountsIntent.AmountChanged(textChanged))
        // The check reads the uiState captured when this action was built, not a state updated by
        // the intent just sent.
        if (!currenciesMatchChecker(
                accountWithdrawal = uiState.accountWithdrawal,
                accountTopUp = uiState.accountTopUp
            )
        ) {
            // The keyboard is hidden before the sheet opens, so the two do not overlap.
            keyboardController?.hide()
            eventDispatcher(
                TransferBetweenAccountsIntent.OpenBottomSheet(
                    isAmount = true,
                    isExpired = false,
                    isAccountWithdrawal = false,
                    isConfirm = false,
                    accountType = null
                )
            )
            // The returned Job is not kept, so nothing waits for the sheet animation to finish.
            openBottomSheet()
        }
    }

}
