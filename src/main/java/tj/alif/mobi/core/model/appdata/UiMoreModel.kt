/*
 * Groups a required header, a list of bodies and optional footers.
 */
package tj.alif.mobi.core.model.appdata

import androidx.annotation.Keep

@Keep
data class UiMoreModel(
    val bodies: List<UiMoreBodyModel>,
    val footers: List<UiFooterModel>?,
    val header: UiHeaderModel
)
