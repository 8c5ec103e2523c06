/*
 * One immutable body entry; UiMoreModel holds a list of these.
 */
package tj.alif.mobi.core.model.appdata

import androidx.annotation.Keep

@Keep
data class UiMoreBodyModel(
    val action: String,
    val text: String,
    val type: String
)
