/*
 * Response wrapper whose payload, unlike the other models here, is a non-null CurrencyRate.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class CurrencyResponse(
    val code: Int,
    val message: String,
    val payload: CurrencyRate
)
