/*
 * Pairs a numeric id with a section string as an immutable value.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class UiSectionData(
    val id: Int,
    val section: String
)
