package tj.alif.mobi.core.model.event

import androidx.annotation.Keep

/**
 * One property of an analytics event.
 */
@Keep
data class SingleEvent(
    val key: String,
    val value: String
)
