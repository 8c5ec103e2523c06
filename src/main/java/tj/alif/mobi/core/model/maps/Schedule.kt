/*
 * Holds one nullable text entry per weekday, parsed by a Moshi-generated adapter.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Fields are listed alphabetically, not in week order.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Schedule(
    val friday: String?,
    val monday: String?,
    val saturday: String?,
    val sunday: String?,
    val thursday: String?,
    val tuesday: String?,
    val wednesday: String?
)
