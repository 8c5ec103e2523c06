package tj.alif.mobi.helpers.enums

/**
 * Two receiving methods, each with a short lowercase value string.
 */
enum class ReceivementType(val value: String) {
    ALIFMOBI("mobi"),
    CARD("card")
}
