/*
 * Groups a required header and body list with a footer list that may be null.
 */
package tj.alif.mobi.repositories.home

import androidx.annotation.Keep

@Keep
data class UiMoreModel(
    val bodies: List<UiMoreBodyModel>,
    val footers: List<UiFooterModel>?,
    val header: UiHeaderModel
)
