package tj.alif.mobi.helpers.enums

/**
 * Transfer categories, each with a camel-case string in its type property.
 */
enum class TransferCategory(val type: String) {
    TOWALLET("toWallet"),
    VK("vKontakte"),
    TRANSFERFROM("transferFrom"),
    TOCARD("toCard"),
    TRANSFERTOTCB("transferToTcb"),
    VIAWEB("openWeb"),
    NOCARD("noCard")
}
