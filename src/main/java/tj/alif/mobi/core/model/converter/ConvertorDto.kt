/*
 * Top-level converter response: a numeric code, a message and the payload.
 */
package tj.alif.mobi.core.model.converter

import androidx.annotation.Keep

@Keep
data class ConvertorDto(
    val code: Int,
    val message: String,
    val payload: ConvertorPayload
)
