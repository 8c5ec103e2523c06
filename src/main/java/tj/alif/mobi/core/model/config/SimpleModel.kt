/*
 * Pairs a numeric code and message with a nullable String payload.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class SimpleModel(
    var code    : Int,
    var message : String,
    var payload : String?
)
