/*
 * Holds one top-up section's title, optional action, label, type and item list.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class UiTopUpSections(
    var title: String,
    var action: String?,
    var actionLbl: String?,
    var type: String?,
    var items: List<TopUpSectionItems>
)
