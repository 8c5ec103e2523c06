/*
 * Carries the formatted results of a currency conversion, with the operation and numeric rate kept
 * as private fields.
 */
package tj.alif.mobi.core.ui.helpers

data class CurrencyConverterResult(
    val convertedAmount: String,
    val currencyAmount: String,
    private val unitToConvert: String,
    private val unitConvertedAmount: String,
    private val operation: CurrencyOperation,
    private val rate: Double,
    val actualConvertedAmount: String,
    private val convertedAmountUnsigned: String,
)
