/*
 * Envelope of a code, a message and a payload that carries the updated city's id.
 */
package tj.alif.mobi.core.model.praytime

import androidx.annotation.Keep

@Keep
data class UpdateCityModel(
    val code: Int,
    val message: String,
    val payload: UpdateCityPayload,
)
