/*
 * Describes a country offered for phone number change, with names in each language, dialing data,
 * format and regex, and whether phone change is supported. Moshi reads dialCode from the JSON key
 * dial_code, and every other property uses its own name.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class CountriesForChangeNumber(

    val name: CountriesTranslationForChangeNumber,

    val countryName: String,

    val locationId: Int,

    val code: String,
    @Json(name = "dial_code")
    val dialCode: String,

    val mcc: String,

    val format: String,

    val regex: String,

    val supportsPhoneChange: Boolean
)
