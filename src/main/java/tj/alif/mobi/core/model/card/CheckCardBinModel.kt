/*
 * Response wrapper for a card BIN check. Code and message are mutable, and the payload is nullable
 * and read-only.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CheckCardBinModel(
    var code: Int,
    var message: String,
    val payload: CheckCardBinPayload?
)
