/*
 * Describes one footer entry; img is a var, so it can be reassigned after construction.
 */
package tj.alif.mobi.repositories.home

import androidx.annotation.Keep

@Keep
data class UiFooterModel(
    val action: String,
    val key: String,
    val title: String,
    val type: String,
    var img: String
)
