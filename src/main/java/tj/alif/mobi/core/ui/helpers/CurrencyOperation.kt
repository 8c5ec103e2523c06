/*
 * Names the four arithmetic modes CurrencyHelper uses for conversion.
 */
package tj.alif.mobi.core.ui.helpers

enum class CurrencyOperation(val type: String) {
    DIV("div"),
    TIMES("times"),
    MULTIPLY("multiply"),
    DIVIDE("divide")

}
