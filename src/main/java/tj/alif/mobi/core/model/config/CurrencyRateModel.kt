/*
 * Pairs a response code and message with an optional CurrencyRates payload.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
class CurrencyRateModel(
    val code: Int,
    val message: String,
    val payload: CurrencyRates?
)
