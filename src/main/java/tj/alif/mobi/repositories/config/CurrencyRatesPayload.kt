/*
 * Groups rate lists under the tjs and uzs keys; either list may be null.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class CurrencyRatesPayload(
    val tjs: List<CurrencyRates>?,
    val uzs: List<CurrencyRates>?)
