/*
 * Each currency carries a lowercase code, and EURO's code is "eur" rather than its constant name.
 */
package tj.alif.mobi.core.common.enums

enum class Currency(val code: String) {
    RUB("rub"),
    TJS("tjs"),
    UZS("uzs"),
    USD("usd"),
    EURO("eur"),
    NOCODE("no_code")
}
