/*
 * Holds a cash withdrawal request: source, destination, currency, whole-number amount and
 * commission.
 */
package tj.alif.mobi.core.model.withdrawalscash

data class WithdrawalsCashBody(
    private val sourceAccount: String,
    private val sourceAccountType: String,
    private val destAccount: String,
    private val currency: String,
    private val amount: Int,
    private val commission: Int
)
