/*
 * Holds a response code, a message and an optional ServicePoint payload.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class MapsDetailServicePointModel(
    val code: Int?,
    val message: String?,
    val payload : ServicePoint? = null,
)
