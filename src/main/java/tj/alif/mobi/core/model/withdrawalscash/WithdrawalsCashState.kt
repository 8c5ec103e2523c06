/*
 * Cash withdrawal progress state; defaults mean idle, unsuccessful, no error text.
 */
package tj.alif.mobi.core.model.withdrawalscash

data class WithdrawalsCashState(
    val isLoading: Boolean = false,
    val success: Boolean = false,
    val cashRegisterClose: Boolean = false,
    val error: String = ""
)
