/*
 * Lists the kinds of account, each constant carrying a lowercase string in its value property.
 */
package tj.alif.mobi.helpers.enums

enum class AccountType(val value: String) {
    CARD("card"),
    WALLET("wallet"),
    BONUS("bonus"),
    MOBILE("mobile"),
    INSTALLMENTS("installments"),
    DEPOSIT("deposit"),
    CASH("cash"),
    SERVICE("service"),
    MERCHANT("merchant"),
    EMPTY("")
}
