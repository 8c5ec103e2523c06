/*
 * Response wrapper holding a code, a message and an optional CurrencyRatesPayload of rate lists.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class CurrencyRatesModel(
    val code: Int,
    val message: String,
    val payload: CurrencyRatesPayload?
)
