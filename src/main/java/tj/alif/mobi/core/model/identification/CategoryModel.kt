/*
 * A response envelope holding a code, a message and an optional category payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class CategoryModel(
    val code: Int,
    val message: String,
    val payload: CategoryPayload?
)
