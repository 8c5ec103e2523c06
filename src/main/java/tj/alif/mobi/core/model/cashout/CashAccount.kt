/*
 * Describes one cash-out source account with its display fields.
 */
package tj.alif.mobi.core.model.cashout

/**
 * Only the three source fields have no default, so they must always be passed.
 */
data class CashAccount(
    val withdrawalsType: String = "cash_out",
    val sourceAccount: String,
    val isBalanceVisible: Boolean = true,
    val sourceAccountType: String,
    val sourceAccountGate: String,
    val balance: String = "",
    var name: String = "",
    val maskedNumber: String = "",
    val currency: String = "tjs",
    var selected: Int = 0,
    var unselected: Int = 0,
)
