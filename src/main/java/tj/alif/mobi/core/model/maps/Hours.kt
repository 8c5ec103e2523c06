/*
 * Holds nullable opening-hours strings, one for each weekday plus an allDay value.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class Hours(
    val allDay: String?,
    val friday: String?,
    val monday: String?,
    val saturday: String?,
    val sunday: String?,
    val thursday: String?,
    val tuesday: String?,
    val wednesday: String?
)
