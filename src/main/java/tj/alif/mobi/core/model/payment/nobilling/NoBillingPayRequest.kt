/*
 * Holds a no-billing payment request: source and destination accounts with their types and gates,
 * amount, commission, currency, order id, store parameters and an optional one-time code.
 */
package tj.alif.mobi.core.model.payment.nobilling

import androidx.annotation.Keep

@Keep
data class NoBillingPayRequest(
    val sourceAccount: String,
    val sourceAccountType: String,
    val sourceAccountGate: String,
    val destAccount: String,
    val destAccountName: String,
    val destAccountGate: String = "",
    val amount: Long,
    val commission: Long = 0,
    val currencyCode: String,
    val favoriteCategoryId: Long = 0,
    val orderId: String,
    val params: PayParamsNoBillingRequest,
    val otp: String = "",
)
