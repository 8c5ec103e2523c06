/*
 * Holds a base URL string and a replaceable list of currency items.
 */
package tj.alif.mobi.core.model.converter

import androidx.annotation.Keep

@Keep
data class ConvertorPayload(
    val baseURL: String,
    var currencies: List<CurrencyItemDto>
)
