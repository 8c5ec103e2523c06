/*
 * Response envelope in which all three fields, including the nullable list, are mutable.
 */
package tj.alif.mobi.core.model.favorite

import androidx.annotation.Keep

@Keep
data class FavoritesBalanceModel(
    var code: Int,
    var message: String,
    var payload: List<FavoritesBalancePayload>?,
)
