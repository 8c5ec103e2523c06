/*
 * Kinds of payment method; constants are lowercase, so name() returns them as written.
 */
package tj.alif.paymentmethods.data.utils

enum class PaymentMethodTypes {
    wallet, card, deposit, salom, mobile, installment, nasia, cacheLastUpdate
}
