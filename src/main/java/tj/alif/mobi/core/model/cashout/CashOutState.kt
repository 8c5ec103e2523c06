/*
 * Cash-out progress snapshot; only terminalLimit can change after construction.
 */
package tj.alif.mobi.core.model.cashout

data class CashOutState(
    val isLoading: Boolean = false,
    val success: Boolean = false,
    var terminalLimit: Boolean = false,
    val error: String = ""
)
