/*
 * Tells convert whether to divide or multiply by the rate.
 */
package tj.alif.mobi.helpers

enum class CurrencyOperation(val type: String) {
    DIV("div"), TIMES("times")
}
