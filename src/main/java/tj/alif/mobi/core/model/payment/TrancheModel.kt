/*
 * Response envelope that pairs a status code and an optional message with an optional tranche
 * payload.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class TrancheModel(
    var code: Int,
    var message: String?,
    var payload: TranchePayload?
)
