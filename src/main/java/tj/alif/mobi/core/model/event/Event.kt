/*
 * Moshi maps the JSON keys event_type and properties onto action and list.
 */
package tj.alif.mobi.core.model.event

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Event(
    @Json(name = "event_type") val action: String,
    @Json(name = "properties") val list: List<SingleEvent>,
)
