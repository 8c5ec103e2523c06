/*
 * Sorts cards by ascending positionOrder; equal values compare as zero, so a stable sort keeps
 * their order.
 */
package tj.alif.mobi.home.ui.home

import tj.alif.mobi.core.model.card.CardPayload

internal class CardPositionOrderComparator<T> : Comparator<CardPayload> {
    override fun compare(a: CardPayload, b: CardPayload): Int {
        return compareValues(a.positionOrder, b.positionOrder)
    }
}
