/*
 * Pairs a numeric code and message with a nullable Boolean payload.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class SettingsModel(
    var code    : Int,
    var message : String,
    var payload : Boolean?
)
