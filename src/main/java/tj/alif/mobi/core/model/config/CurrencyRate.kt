/*
 * Holds one rate record as eight strings; @Keep stops code shrinking from removing or renaming its
 * fields.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class CurrencyRate(
    val currencyRate: String,
    val ratePerUnit: String,
    val unitPerTrade: String,
    val baseCurrency: String,
    val operationType: String,
    val rateKey: String,
    val ratioFrom: String,
    val ratioTo: String
)
