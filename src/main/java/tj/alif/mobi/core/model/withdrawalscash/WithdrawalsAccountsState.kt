/*
 * UI state for loading withdrawal accounts: a loading flag, the account list, and error text.
 */
package tj.alif.mobi.core.model.withdrawalscash

import tj.alif.mobi.core.model.cashout.CashAccount

data class WithdrawalsAccountsState(
    val isLoading: Boolean = false,
    val accounts: List<CashAccount> = emptyList(),
    val error: String = ""
)
