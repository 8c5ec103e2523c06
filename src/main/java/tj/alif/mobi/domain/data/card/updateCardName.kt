/*
 * Sends a rename request built from the new name and card id, then returns the parsed response
 * body.
 */
package tj.alif.mobi.domain.data.card

import tj.alif.mobi.core.model.card.details.CardRenameRequest
import tj.alif.mobi.core.model.config.SimpleModel

internal suspend fun CardRepositoryImpl.updateCardName(
    cardName: String,
    id: String
): SimpleModel? {
    val request = CardRenameRequest(cardName, id)
    val call = cardApi.renameCardAsync(request)
    val response = call.await()
    // The body is null when the server answers with an error status or sends no content.
    return response.body()
}
