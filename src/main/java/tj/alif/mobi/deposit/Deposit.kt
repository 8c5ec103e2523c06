package tj.alif.mobi.deposit

import androidx.annotation.Keep

/**
 * Answer of the deposits and deposit/edit requests: the user's deposit and current accounts.
 */
@Keep
data class Deposit(
    val code: Int,
    val message: String,
    val payload: List<Payload>
) {
    /**
     * One account. accountType tells deposits, debit card and current accounts apart; currency is
     * rewritten in place to its display symbol by the list adapters; a "CLOSED" status disables
     * the account's payment button.
     */
    @Keep
    data class Payload(
        val id: Int,
        val name: String,
        val accountType: String,
        var currency: String,
        val status: String
    )
}
