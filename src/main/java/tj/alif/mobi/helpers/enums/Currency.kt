/*
 * Currencies, each carrying a lowercase code string in its code property.
 */
package tj.alif.mobi.helpers.enums

enum class Currency(val code: String) {
    RUB("rub"),
    TJS("tjs"),
    UZS("uzs"),
    USD("usd"),
    NOCODE("no_code"),
}
