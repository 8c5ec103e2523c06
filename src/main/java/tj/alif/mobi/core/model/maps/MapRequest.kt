package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Unset filters stay null, so only the chosen ones get set; withoutGlobal alone is immutable and
 * defaults to false.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MapRequest(
    var limit: Int? = null,
    var offset: Int? = null,
    var services: String? = null,
    var cityId: Int? = null,
    var countryId: Int? = null,
    var radius: Int? = null,
    var withCashOut: Boolean? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var search: String? = null,
    var categoryId: Int? = null,
    var categories: Int? = null,
    val withoutGlobal: Boolean = false
)
