/*
 * Groups the source deposit, credit id, a whole-number amount and the currency for a credit
 * payment.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class ConfirmCreditPayment(
    val depositFrom: String,
    val creditId: String,
    val amount: Int,
    val currency: String
)
