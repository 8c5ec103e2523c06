/*
 * Holds a country and countryCode string pair, compared by value as a data class.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class CountryModel(val country: String, val countryCode: String)
