/*
 * Response envelope with mutable code and message and a nullable FavoritePayLoad list.
 */
package tj.alif.mobi.core.model.favorite

import androidx.annotation.Keep

@Keep
data class FavoriteModel(
    var code: Int,
    var message: String,
    val payload: List<FavoritePayLoad>?,
)
