/*
 * Header of a UiMoreModel, combining an isProfile flag with action, title and type.
 */
package tj.alif.mobi.repositories.home

import androidx.annotation.Keep

@Keep
data class UiHeaderModel(
    val action: String,
    val isProfile: Boolean,
    val title: String,
    val type: String
)
