/*
 * Holds a status code, a message and an optional ability payload in one object.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class AbilityModel(
    val code: Int,
    val message: String,
    val payload: AbilityPayload?
)
