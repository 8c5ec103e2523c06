/*
 * One demo entry: a localised title, an optional image, and type, country and passport-type
 * strings.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class IdentificationDemoModel(
    val titleLocalised: String,
    val img: String?,
    val type: String,
    val countryID: String,
    val passportType: String
)
