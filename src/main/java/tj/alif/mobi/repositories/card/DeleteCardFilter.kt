/*
 * Predicate that is true only for the card whose id equals the given id.
 */
package tj.alif.mobi.repositories.card

import tj.alif.mobi.core.model.card.CardPayload

class DeleteCardFilter(private val id: String) : (CardPayload) -> Boolean {
    override fun invoke(cacheCards: CardPayload): Boolean {
        return cacheCards.id == id
    }
}
