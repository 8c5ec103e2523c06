/*
 * Describes one UI action with its optional field names, section id and sub-payloads.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class UiActionsData(
    val id: Int,
    val action: String,
    val fields: List<String>?,
    val sectionId: Int,
    val payload: List<UiSubPayloadData>
)
