/*
 * Describes one map filter, with every field defaulted so that Moshi's generated adapter fills
 * absent keys with 0, empty strings or false.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MapFilterModel(
    val filterID: Int? = 0,
    val name: String = "",
    val type: String? = "",
    val isSelected: Boolean = false,
    val content: String = ""
)
