/*
 * Holds the account-picker bottom sheet's list, its side, and the chosen top-up and withdrawal
 * accounts.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType

/**
 * The account list is nullable yet defaults to an empty list, so readers must handle both.
 */
data class AccountsListBottomSheetState(
    val depositAccountList: List<DepositsAndSavingAccounts>? = emptyList(),
    val accountType: TransferBetweenAccountType? = null,
    val accountTopUp: DepositsAndSavingAccounts? = null,
    val accountWithdrawal: DepositsAndSavingAccounts? = null,
)
