/*
 * Carries the query parameters for a map search as mostly nullable fields, where several defaults
 * copy earlier constructor arguments.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MapRequest(
    val type: String? = null,
    val latTopLeft: Double? = null,
    val lngBottomRight: Double? = null,
    val withAlif: Boolean? = null,
    val priceLevel: Int? = null,
    val page: Int? = null,
    var limit: Int? = null,
    var offset: Int? = null,
    var services: String? = type,
    var cityId: Int? = null,
    var countryId: Int? = null,
    var radius: Int? = null,
    var withCashOut: Boolean? = null,
    var longitude: Double? = lngBottomRight,
    var latitude: Double? = latTopLeft,
    var search: String? = null,
    var categoryId: Int? = null,
    var categories: Int? = null,
    val withoutGlobal: Boolean = false
)
