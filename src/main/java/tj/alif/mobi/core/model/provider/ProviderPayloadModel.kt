/*
 * Pairs an optional provider with an image base URL string.
 */
package tj.alif.mobi.core.model.provider

import androidx.annotation.Keep

@Keep
data class ProviderPayloadModel(
    var provider: ProvidersPayload?,
    val imgBaseUrl : String? = ""
)
