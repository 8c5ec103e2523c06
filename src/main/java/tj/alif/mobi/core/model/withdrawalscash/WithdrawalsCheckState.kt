/*
 * Check progress state; success is null by default, unlike any integer result.
 */
package tj.alif.mobi.core.model.withdrawalscash

data class WithdrawalsCheckState(
    val isLoading: Boolean = false,
    val success: Int? = null,
    val error: String = ""
)
