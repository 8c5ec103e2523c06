/*
 * Handles picking an account in a modal bottom sheet: it passes the selection to the
 * deposit-status view model, then closes the sheet. Instances serve as plain
 * (DepositsAndSavingAccounts) -> Unit callbacks.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts

@OptIn(ExperimentalMaterialApi::class)
internal class AccountSelectedAction(
    private val viewModel: DepositStatusViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : (DepositsAndSavingAccounts) -> Unit {
    override fun invoke(it: DepositsAndSavingAccounts) {
        viewModel.eventDispatcher(DepositStatusIntent.OnAccountSelected(it))
        // hide() suspends, so it runs in the given scope, and invoke returns before the sheet has
        // finished closing.
        scope.launch { modalBottomSheetState.hide() }
    }
}
