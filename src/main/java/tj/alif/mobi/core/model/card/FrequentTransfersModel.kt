/*
 * Wraps a response code and message around frequent-transfer entries, whose list may be null.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class FrequentTransfersModel(
        val code: Int,
        val message: String,
        val payload: List<FrequentTransfersPayload>?
)
