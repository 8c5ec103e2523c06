/*
 * Pairs each account kind with a fixed string kept in value.
 */
package tj.alif.mobi.core.model.enums

/**
 * Most strings are lowercase, but WEB_CHECKOUT maps to the camelCase "webCheckout".
 */
enum class AccountType(val value: String) {
    CARD(value = "card"),
    WALLET(value = "wallet"),
    BONUS(value = "bonus"),
    MOBILE(value = "mobile"),
    INSTALLMENTS(value = "installments"),
    DEPOSIT(value = "deposit"),
    CASH(value = "cash"),
    SERVICE(value = "service"),
    MERCHANT(value = "merchant"),
    EMPTY(value = ""),
    INVOICE(value = "invoice"),
    WEB_CHECKOUT(value = "webCheckout");
}
