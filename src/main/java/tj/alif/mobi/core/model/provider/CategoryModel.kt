/*
 * Wraps a response code, a message and an optional category payload.
 */
package tj.alif.mobi.core.model.provider

import androidx.annotation.Keep

@Keep
data class CategoryModel(
    val code: Int,
    val message: String,
    val payload: CategoryPayload?
)
