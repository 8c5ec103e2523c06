/*
 * Status and type of one card, keyed by a token id, all as non-null strings.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CardsStatus(
    val tokenId: String,
    val status: String,
    val type: String
)
