/*
 * Wraps a list of UiSubActionsData under a single payload property.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class UiSubPayloadData(
    val payload : List<UiSubActionsData>
)
