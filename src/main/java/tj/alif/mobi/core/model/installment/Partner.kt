/*
 * Partner record in which every field is nullable, so callers must handle absent values.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class Partner(
    val id: Int?,
    val name: String?,
    val logoPath: String?,
    val isRecommended: Boolean?,
    val slug: String?,
    val rating: Int?,
)
