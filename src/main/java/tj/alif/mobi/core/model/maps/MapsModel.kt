/*
 * Holds a code, a message and a Payload. Moshi generates the adapter, and no field has a default.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MapsModel(
    val code : Int?,
    val message: String?,
    val payload : Payload?
)
