/*
 * Ranks card payloads only by their default flag.
 */
package tj.alif.mobi.feature.tj.cards.data

import tj.alif.mobi.core.model.card.CardPayload

// Orders default cards before the others
private class CardPayloadComparator : Comparator<CardPayload> {
    override fun compare(first: CardPayload, second: CardPayload): Int {
        // Negated flags put default cards first, since false sorts before true.
        return compareValues(!first.isDefault, !second.isDefault)
    }
}
