/*
 * Carries maps query options, each with a default so callers pass only what differs.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * services falls back to type, or to an empty string when type is null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MapsParams(
    val type: String? = null,
    val withAlif: Boolean = false,
    val services: String = type.orEmpty(),
    val categoriesFromFilter: Int? = null,
    val categoriesIDFromFilter: Int? = null,
    val terminalTypeFromFilter: Boolean = false,
    val withoutGlobal: Boolean = false

)
