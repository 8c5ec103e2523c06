/*
 * Pairs a mutable integer code and message with an optional ProviderCheckPayload.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class ProviderCheckModel(
    var code: Int,
    var message: String,
    val payload: ProviderCheckPayload?
)
