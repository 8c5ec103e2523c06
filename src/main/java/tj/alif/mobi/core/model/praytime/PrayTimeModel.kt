/*
 * Envelope holding a code, a message and a single prayer-time payload, kept from removal by
 * shrinking.
 */
package tj.alif.mobi.core.model.praytime

import androidx.annotation.Keep

@Keep
data class PrayTimeModel(
    val code: Int,
    val message: String,
    val payload: PrayTimePayload,
)
