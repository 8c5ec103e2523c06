/*
 * The same envelope as CreateFavCategoryModel, except that payload is a nullable list.
 */
package tj.alif.mobi.core.model.favorite

import androidx.annotation.Keep

@Keep
data class FavoriteCategoryModel(
    val code: Int,
    val message: String,
    val payload: List<FavoriteCategoryPayload>?
)
