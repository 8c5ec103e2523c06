/*
 * Holds a response code, message and optional string payload.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class TokenizationModel (
    var code: Int,
    var message: String,
    var payload: String?
)
