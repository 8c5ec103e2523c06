/*
 * Wraps the category list, which may itself be null.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class CategoryPayload(
    val data: List<Category>?
)
