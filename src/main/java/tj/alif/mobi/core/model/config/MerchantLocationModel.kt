/*
 * Holds a response's code, message and optional list of merchant locations.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class MerchantLocationModel(
    var code: Int,
    var message: String,
    var payload: List<MerchantLocationPayload>?
)
