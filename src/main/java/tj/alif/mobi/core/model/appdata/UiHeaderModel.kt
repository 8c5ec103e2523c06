/*
 * Immutable header data, held as part of UiMoreModel.
 */
package tj.alif.mobi.core.model.appdata

import androidx.annotation.Keep

@Keep
data class UiHeaderModel(
    val action: String,
    val isProfile: Boolean,
    val title: String,
    val type: String
)
