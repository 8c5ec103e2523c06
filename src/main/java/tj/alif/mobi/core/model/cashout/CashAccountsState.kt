/*
 * Snapshot of an account-list load: a loading flag, the accounts and an error message.
 */
package tj.alif.mobi.core.model.cashout

data class CashAccountsState(
    val isLoading: Boolean = false,
    val accounts: List<CashAccount> = emptyList(),
    val error: String = ""
)
