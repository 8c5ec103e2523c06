package tj.alif.mobi.helpers.enums

/**
 * Payment methods, each carrying a lowercase string in its type property.
 */
enum class SelectedMethod(val type: String) {
    WALLET("wallet"),
    MOBILE("mobile"),
    CARD("card"),
    EMPTY("empty"),
    BONUS("bonus")
}
