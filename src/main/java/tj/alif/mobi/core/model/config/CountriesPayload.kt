package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

/**
 * The countries the app offers at sign-up.
 */
@Keep
data class CountriesPayload(
    val countries: List<CountryPayload>
)
