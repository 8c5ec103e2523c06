/*
 * Cash withdrawal payload; commission defaults to zero and orderId, comment and destAccount may be
 * null.
 */
package tj.alif.mobi.core.model.cashout

data class CashOutBody(
    val sourceAccount: String,
    val sourceAccountType: String,
    val sourceAccountGate: String,
    val destGateTransactionId: String,
    val amount: Int,
    val commission: Int = 0,
    val orderId: String? = null,
    val comment: String? = null,
    val destAccount: String? = null,
)
