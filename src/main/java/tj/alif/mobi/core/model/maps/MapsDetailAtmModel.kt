/*
 * Holds a response code, a message and an optional Atm payload.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class MapsDetailAtmModel(
    val code: Int?,
    val message: String?,
    val payload : Atm? = null,
)
