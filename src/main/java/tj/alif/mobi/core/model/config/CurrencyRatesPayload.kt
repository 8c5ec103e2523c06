/*
 * Holds two nullable lists of CurrencyRates, one in each of the properties tjs and uzs.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class CurrencyRatesPayload(
    val tjs: List<CurrencyRates>?,
    val uzs: List<CurrencyRates>?
)
