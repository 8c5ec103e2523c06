/*
 * Immutable state for loading a wallet limit: a loading flag, a nullable limit and error text.
 */
package tj.alif.mobi.core.model.cashout

data class WalletLimitState(
    val isLoading: Boolean = false,
    val limit: Double? = null,
    val error: String = "",
)
