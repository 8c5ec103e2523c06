/*
 * Pairs a new card name with the token ID of the card it renames.
 */
package tj.alif.mobi.core.model.card.details

import androidx.annotation.Keep

@Keep
data class CardRenameRequest(
    val cardName: String,
    val cardTokenId: String,
)
