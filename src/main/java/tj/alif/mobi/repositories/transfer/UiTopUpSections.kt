/*
 * Groups top-up items under a title, with an optional action, label and type.
 */
package tj.alif.mobi.repositories.transfer

import androidx.annotation.Keep

@Keep
data class UiTopUpSections(
    var title: String,
    var action: String?,
    var actionLbl: String?,
    var type: String?,
    var items: List<TopUpSectionItems>
)
