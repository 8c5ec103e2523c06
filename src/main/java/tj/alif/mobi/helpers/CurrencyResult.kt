/*
 * Carries getCurrency's formatted amount, rate strings, operation and numeric rate.
 */
package tj.alif.mobi.helpers

data class CurrencyResult(
    val convertedAmount: String,
    val currencyAmount: String,
    val unitToConvert: String,
    val unitConvertedAmount: String,
    val operation: CurrencyOperation,
    val rate : Double
)
