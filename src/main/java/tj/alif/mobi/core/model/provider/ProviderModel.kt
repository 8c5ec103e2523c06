/*
 * Holds a response code, message and optional provider payload together.
 */
package tj.alif.mobi.core.model.provider

import androidx.annotation.Keep

@Keep
data class ProviderModel(
    var code: Int,
    var message: String,
    var payload: ProviderPayloadModel?
)
