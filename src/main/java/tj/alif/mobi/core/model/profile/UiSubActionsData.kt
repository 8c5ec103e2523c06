/*
 * Holds a single action string, and UiSubPayloadData wraps a list of these.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class UiSubActionsData(
    val action: String,
)
