/*
 * Marks whether getCurrency prices a conversion with buy or sell rates.
 */
package tj.alif.mobi.helpers

enum class CurrencyUnitType(private val type: String) {
    BUY("buy"),
    SELL("sell")
}
