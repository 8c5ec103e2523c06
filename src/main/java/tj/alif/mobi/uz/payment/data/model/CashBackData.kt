/*
 * Holds one cashback record with amount, currency, rate, status and a limit-exceeded flag.
 */
package tj.alif.mobi.uz.payment.data.model

data class CashBackData(
    val id : Long,
    val amount: Int,
    val amountCurrency: String,
    val rate: Int,
    val status: String,
    val limitExceeded: Boolean
)
