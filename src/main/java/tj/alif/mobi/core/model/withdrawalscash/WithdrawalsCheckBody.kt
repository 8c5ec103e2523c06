/*
 * Check request for an account and whole-number amount; fields stay private.
 */
package tj.alif.mobi.core.model.withdrawalscash

data class WithdrawalsCheckBody(
    private val accountType: String,
    private val account: String,
    private val amount: Int
)
