/*
 * Immutable record of a payment's source, destination, order, amounts in Int form, currencies,
 * comment and provider.
 */
package tj.alif.paymentmethods.data.utils

data class ConfirmPaymentData(
    val sourceAccount: String,
    val sourceAccountType: String,
    val sourceAccountGate: String,

    val destAccount: String,
    val destAccountType: String,
    val destAccountName: String,

    val orderId: String,

    val amount: Int,
    val commission: Int,

    val currencyCode: String,
    val destCurrency: String,

    val comment: String,
    val providerId: Int
)
