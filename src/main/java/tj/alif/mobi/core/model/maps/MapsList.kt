/*
 * Describes one map entry with its identifiers, display text, icon and coordinates.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, and a JSON key that is absent takes the default below: an empty
 * string for text fields and null for the rest.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MapsList(
    val iconDrawable: Int? = null,
    val id : Int? = null,
    val storeId : String? = null,
    val name : String? = "",
    val address : String? = "",
    val type : String? = "",
    val iconUrl : String? = "",
    val latitude : Double? = null,
    val distance : Int? = null,
    val longitude : Double? = null,
)
