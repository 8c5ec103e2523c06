/*
 * Orders cards so that default ones come first, because negating isDefault makes false sort before
 * true.
 */
package tj.alif.mobi.repositories.card

import kotlin.comparisons.compareValues

import tj.alif.mobi.core.model.card.CardPayload

class CardDefaultComparator : Comparator<CardPayload> {
    override fun compare(first: CardPayload, second: CardPayload): Int {
        return compareValues(!first.isDefault, !second.isDefault)
    }
}
