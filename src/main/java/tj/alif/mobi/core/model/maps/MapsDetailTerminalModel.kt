/*
 * Holds a response code, a message and an optional Terminal payload.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class MapsDetailTerminalModel(
    val code: Int?,
    val message : String?,
    val payload : Terminal? = null,
)
