/*
 * Maps a list index to a content type for card payloads, returning null for every index.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.core.model.card.CardPayload

internal class CardAllIndexedContentType(
    private val items: List<CardPayload>,
) : (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
