/*
 * Immutable state for a wallet check; every field defaults to null or false, so CheckWalletState()
 * starts with no wallet, no error and no flags set.
 */
package tj.alif.mobi.core.model.contact

data class CheckWalletState(
    val checkWalletData: CheckWalletPayload? = null,
    val isForwardEnabled: Boolean = false,
    val contactThumbUrl: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isEmpty: Boolean = false
)
