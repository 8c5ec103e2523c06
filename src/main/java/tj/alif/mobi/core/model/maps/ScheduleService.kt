/*
 * Opening hours as weekday, Saturday and Sunday strings, and Moshi rejects JSON missing any.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ScheduleService(
    val weekdayHours: String,
    val saturdayHours: String,
    val sundayHours: String
)
