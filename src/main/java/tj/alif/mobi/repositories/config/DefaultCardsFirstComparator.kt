/*
 * Puts default cards first: negating isDefault gives false for defaults, and false sorts before
 * true.
 */
package tj.alif.mobi.repositories.config

import tj.alif.mobi.repositories.card.CardPayload

// Orders default cards before the others
class DefaultCardsFirstComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(!(o1 as CardPayload).isDefault, !(o2 as CardPayload).isDefault)
    }
}
