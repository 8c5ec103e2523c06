package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

/**
 * Answer of location/countryCodes. payload is nullable, so callers check it before use.
 */
@Keep
data class CountryCodesModel(
    val code: Int,
    val desc: String,
    val payload: List<CountryCodesPayload>?
)
