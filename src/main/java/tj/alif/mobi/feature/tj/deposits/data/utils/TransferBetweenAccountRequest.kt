/*
 * Carries source and destination identifiers, a whole-number amount and an order id for one
 * transfer.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class TransferBetweenAccountRequest(
    val depositFrom: String,
    val depositTo: String,
    val amount: Int,
    val orderId: String
)
