/*
 * Groups an event name, one key-value pair and a location, each defaulting to an empty string.
 */
package tj.alif.mobi.core.model.mixpanelproperty

import androidx.annotation.Keep

@Keep
data class MixPanelProperty(
    val eventName: String = "",
    val key: String = "",
    val value: String = "",
    val location: String = ""
)
