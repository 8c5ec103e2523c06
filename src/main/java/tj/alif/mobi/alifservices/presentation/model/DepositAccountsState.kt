/*
 * Deposit accounts screen state: loader status, account list payload and bottom sheet visibility.
 */
package tj.alif.mobi.alifservices.presentation.model

import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.models.loaderState.LoaderState

/**
 * Starts at LoaderState.DEFAULT, not LOADING, with no accounts or active account chosen.
 */
data class DepositAccountsState(
    val loaderState: LoaderState = LoaderState.DEFAULT,
    private val activeAccount: DepositsAndSavingAccounts? = null,
    val showBottomSheet: Boolean = false,
    val accounts: DepositsAndAccountsListPayload? = null
)
