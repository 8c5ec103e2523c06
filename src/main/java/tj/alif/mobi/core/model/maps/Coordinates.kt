/*
 * Holds nullable string latitude and longitude, read and written by a generated Moshi adapter.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Coordinates(
    val latitude: String?,
    val longitude: String?,
)
