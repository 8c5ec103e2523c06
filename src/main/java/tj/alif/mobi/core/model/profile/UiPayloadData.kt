/*
 * Wraps a nullable list of UiMoreData entries, so a null list and an empty one can be told apart.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class UiPayloadData(
    val more: List<UiMoreData>?
)
