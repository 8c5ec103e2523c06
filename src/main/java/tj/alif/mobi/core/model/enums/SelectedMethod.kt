/*
 * Pairs each selected method with a string in type. Most strings are lowercase, but FULL_NAME maps
 * to the camelCase "fullName".
 */
package tj.alif.mobi.core.model.enums

enum class SelectedMethod(val type: String) {
    WALLET(type = "wallet"),
    MOBILE(type = "mobile"),
    CARD(type = "card"),
    ACCOUNT(type = "account"),
    EMPTY(type = "empty"),
    BONUS(type = "bonus"),
    MERCHANT(type = "merchant"),
    INSTALLMENTS(type = "installments"),
    UNKNOWN(type = "unknown"),
    FULL_NAME(type = "fullName"),
    DEPOSIT(type = "deposit")
}
