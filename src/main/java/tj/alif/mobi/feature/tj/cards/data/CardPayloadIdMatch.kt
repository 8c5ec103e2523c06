/*
 * Predicate that is true for a card payload whose id equals the given id.
 */
package tj.alif.mobi.feature.tj.cards.data

import tj.alif.mobi.core.model.card.CardPayload

internal class CardPayloadIdMatch(
    private val id: String,
): (CardPayload) -> Boolean {
    override fun invoke(cacheCards: CardPayload): Boolean {
        return (cacheCards.id == id)
    }
}
