/*
 * Holds an optional Event with a userId and timestamp, defaulting to empty, zero and null.
 */
package tj.alif.mobi.core.model.event

import androidx.annotation.Keep

@Keep
data class EventData(
    val userId: String = "",
    val timestamp: Long = 0L,
    val event: Event? = null
)
