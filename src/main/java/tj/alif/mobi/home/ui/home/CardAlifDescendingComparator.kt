/*
 * Sorts cards with isAlifCard true ahead of false ones by comparing b against a.
 */
package tj.alif.mobi.home.ui.home

import tj.alif.mobi.core.model.card.CardPayload

internal class CardAlifDescendingComparator<T> : Comparator<CardPayload> {
    override fun compare(a: CardPayload, b: CardPayload): Int {
        return compareValues(b.isAlifCard, a.isAlifCard)
    }
}
