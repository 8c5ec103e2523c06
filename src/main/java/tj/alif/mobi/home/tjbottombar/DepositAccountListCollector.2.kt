package tj.alif.mobi.home.tjbottombar

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountsForTransfer
import tj.alif.mobi.feature.tj.deposits.presentation.navigation.DepositDestinations
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountListViewModel

/**
 * Collects until the calling coroutine is cancelled, so it never returns on its own.
 */
internal suspend fun collectDepositAccountList(
    depositViewModel: DepositAccountListViewModel,
    openModalSheet: (RootIntent) -> Unit,
    fragment: Fragment
) {
    depositViewModel.depositListState.collect { state ->
        val error = state.error
        val depositAccountList = state.depositAccountList
        // Any non-empty error opens the sheet, even if a list is also present.
        if (error.isNullOrEmpty().not()) {
            openModalSheet(RootIntent.OpenBottomSheet(true))
        } else {
            // With no error and a null list, nothing happens for this emission.
            if (depositAccountList != null) {
                val accountsForTransfer = getAccountsForTransfer(depositAccountList)
                if (accountsForTransfer.isNotEmpty()) {
                    fragment.goToScreenById(
                        R.id.action_homeFragment_to_depositsAccountsContainerFragment,
                        bundleOf("destination" to DepositDestinations.TransferBetweenAccounts.screen_route)
                    )
                } else {
                    // No accounts usable for transfer leads to the same sheet as an error.
                    openModalSheet(RootIntent.OpenBottomSheet(true))
                }
            }
        }
    }
}
