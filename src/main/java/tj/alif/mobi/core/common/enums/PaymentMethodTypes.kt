/*
 * Constants are lowercase, so name returns them as written, e.g. "cacheLastUpdate".
 */
package tj.alif.mobi.core.common.enums

enum class PaymentMethodTypes { wallet, card, deposit, salom, mobile, installment, nasia, cacheLastUpdate }
