/*
 * Response envelope holding a code, a message and one nullable FavoriteCategoryPayload.
 */
package tj.alif.mobi.core.model.favorite

import androidx.annotation.Keep

@Keep
data class CreateFavCategoryModel(
    val code: Int,
    val message: String,
    val payload: FavoriteCategoryPayload?
)
