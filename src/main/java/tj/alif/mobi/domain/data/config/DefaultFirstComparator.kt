/*
 * Orders cards so default ones come first, because negated isDefault false sorts before true.
 */
package tj.alif.mobi.domain.data.config

import tj.alif.mobi.core.model.card.CardPayload

private class DefaultFirstComparator : Comparator<CardPayload> {
    override fun compare(o1: CardPayload, o2: CardPayload): Int {
        return compareValues(!o1.isDefault, !o2.isDefault)
    }
}
