package tj.alif.mobi.core.ui.helpers

/**
 * What CurrencyHelper.calculateRate and getCurrency return. The first six fields are laid out as
 * in CurrencyConverterResult: the formatted converted amount, the rate label, the unit count, the
 * rate as text, the operation and the rate. actualConvertedAmount is the amount converted back
 * into the source currency and convertedAmountUnsigned the unformatted converted amount; getCurrency
 * leaves both at 0.0.
 */
data class CurrencyResult(
    val convertedAmount: String,
    val currencyAmount: String,
    val unitToConvert: String,
    val unitConvertedAmount: String,
    val operation: CurrencyOperation,
    val rate: Double,
    val actualConvertedAmount: Double = 0.0,
    val convertedAmountUnsigned: Double = 0.0,
)
