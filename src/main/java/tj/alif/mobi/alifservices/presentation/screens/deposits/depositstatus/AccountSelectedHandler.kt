/*
 * Serves as the account-pick callback for the bottom sheet. It reports the chosen account to the
 * view model, then closes the sheet.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts

internal class AccountSelectedHandler(
    private val viewModel: DepositStatusViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : (DepositsAndSavingAccounts) -> Unit {
    override fun invoke(it: DepositsAndSavingAccounts) {
        // The intent is dispatched synchronously before the hide is launched, so the selection is
        // recorded even if the hide coroutine is cancelled.
        viewModel.eventDispatcher(DepositStatusIntent.OnAccountSelected(it))
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
