/*
 * Reacts to deposit account list states from the view model by showing or hiding a progress dialog
 * and navigating from the home screen into the deposits container. The container's start screen is
 * chosen by the route passed under the "destination" key. The collector class, fed by
 * observeDepositList, chooses between the open-accounts screen and the account list.
 * collectDepositAccountList instead chooses the transfer screen or asks its caller to open a
 * bottom sheet.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountsForTransfer
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountsList
import tj.alif.mobi.feature.tj.deposits.presentation.navigation.DepositDestinations
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountListViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositAccountListState

internal class DepositAccountListCollector(
    private val fragment: Fragment,
) : FlowCollector<DepositAccountListState> {
    /**
     * Branches are tried in order, so a loading state only shows the progress dialog, even if it
     * also carries a list or an error. A non-loading state with no error and a null list matches
     * no branch and does nothing.
     */
    override suspend fun emit(value: DepositAccountListState) {
        when {
            value.isLoading ->
                AlifAlert.showProgressDialog(fragment.requireContext())

            value.error.isNullOrEmpty() && value.depositAccountList != null -> {
                AlifAlert.hideProgressDialog()
                // An empty result from getAccountsList leads to the open-accounts screen, the same
                // target as the error branch; one or more accounts lead to the account list.
                if (value.depositAccountList!!
                        .getAccountsList()
                        .isEmpty()
                ) {
                    val bundle = bundleOf()
                    bundle.putString("destination", DepositDestinations.OpenAccountsList.screen_route)
                    fragment.goToScreenById(
                        R.id.action_homeFragment_to_depositsAccountsContainerFragment,
                        bundle,
                    )
                } else {
                    fragment.goToScreenById(
                        R.id.action_homeFragment_to_depositsAccountsContainerFragment,
                        bundleOf("destination" to DepositDestinations.DepositAccountList.screen_route),
                    )
                }
            }

            value.error.isNullOrEmpty().not() -> {
                AlifAlert.hideProgressDialog()
                val bundle = bundleOf()
                bundle.putString("destination", DepositDestinations.OpenAccountsList.screen_route)
                fragment.goToScreenById(
                    R.id.action_homeFragment_to_depositsAccountsContainerFragment,
                    bundle,
                )
            }
        }
    }
}

/**
 * Ignores isLoading and never touches the progress dialog. An error, or a list for which
 * getAccountsForTransfer returns nothing, opens the bottom sheet; at least one transfer account
 * leads to the transfer screen; a null list without an error does nothing.
 */
internal suspend fun collectDepositAccountList(
    depositViewModel: DepositAccountListViewModel,
    openModalSheet: (RootIntent) -> Unit,
    fragment: Fragment
) {
    depositViewModel.depositListState.collect { state ->
        val error = state.error
        val depositAccountList = state.depositAccountList
        if (error.isNullOrEmpty().not()) {
            openModalSheet(RootIntent.OpenBottomSheet(true))
        } else {
            if (depositAccountList != null) {
                val accountsForTransfer = getAccountsForTransfer(depositAccountList)
                if (accountsForTransfer.isNotEmpty()) {
                    fragment.goToScreenById(
                        R.id.action_homeFragment_to_depositsAccountsContainerFragment,
                        bundleOf("destination" to DepositDestinations.TransferBetweenAccounts.screen_route)
                    )
                } else {
                    openModalSheet(RootIntent.OpenBottomSheet(true))
                }
            }
        }
    }
}
