/*
 * One body entry of UiMoreModel, pairing an action and a type with its display text.
 */
package tj.alif.mobi.repositories.home

import androidx.annotation.Keep

@Keep
data class UiMoreBodyModel(
    val action: String,
    val text: String,
    val type: String
)
