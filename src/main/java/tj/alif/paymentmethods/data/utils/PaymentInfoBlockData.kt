/*
 * Display strings for a payment summary plus values kept for the request; every field defaults to
 * null.
 */
package tj.alif.paymentmethods.data.utils

data class PaymentInfoBlockData(
    val currencyRate: String? = null,
    val commission: String? = null,
    val amount: String? = null,
    val totalAmount: String? = null,

    val totalAmountForRequest: String? = null,
    val commissionForRequest: String? = null
)
