/*
 * Orders cards so those with isAlifCard false come before those with it true.
 */
package tj.alif.mobi.domain.data.config

import tj.alif.mobi.core.model.card.CardPayload

private class AlifCardComparator : Comparator<CardPayload> {
    override fun compare(o1: CardPayload, o2: CardPayload): Int {
        return compareValues(o1.isAlifCard, o2.isAlifCard)
    }
}
