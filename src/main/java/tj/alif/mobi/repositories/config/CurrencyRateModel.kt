/*
 * Response wrapper that pairs a status code and message with a single currency rate record.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
class CurrencyRateModel(val code: Int,
                        val message: String,
                        val payload: CurrencyRates)
