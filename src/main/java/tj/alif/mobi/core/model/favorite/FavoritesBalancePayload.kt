/*
 * Pairs a uuid with its balance, and both are held as strings.
 */
package tj.alif.mobi.core.model.favorite

import androidx.annotation.Keep

@Keep
data class FavoritesBalancePayload(
    val uuid: String,
    val balance: String,
)
