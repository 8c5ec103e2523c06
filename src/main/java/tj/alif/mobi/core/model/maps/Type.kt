/*
 * Key-value pair used as a terminal's type, with both parts nullable.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Type(
    val key: String?,
    val value: String?
)
