/*
 * Applies an account chosen in the picker sheet. It closes the sheet, waits, and dispatches the
 * selection tagged with the current uiState.accountType. If the account was neither side's current
 * choice, it also clears the amount.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TransferBetweenAccountsState

internal class SelectAccountFromSheetAction(
    private val closeBottomSheet: () -> Unit,
    private val eventDispatcher: ((TransferBetweenAccountsIntent) -> Unit),
    private val account: DepositsAndSavingAccounts,
    private val uiState: TransferBetweenAccountsState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        closeBottomSheet()
        // closeBottomSheet returns Unit here, so this 200 ms pause is the only thing spacing the
        // close from the selection intent.
        delay(200)
        eventDispatcher(
            TransferBetweenAccountsIntent.SelectAccountFromBottomSheet(
                account,
                uiState.accountType
            )
        )
        // Reset the amount when an account other than the selected ones was picked
        if (account != uiState.accountTopUp &&
            account != uiState.accountWithdrawal
        ) {
            // The comparison uses the uiState captured at construction, from before the selection.
            // For example, re-picking the account already set as accountTopUp keeps the amount.
            eventDispatcher(TransferBetweenAccountsIntent.AmountChanged(""))
        }
    }

}
