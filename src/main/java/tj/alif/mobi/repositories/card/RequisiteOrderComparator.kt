/*
 * Sorts requisites in ascending order of their order value, so order 1 comes before order 3.
 */
package tj.alif.mobi.repositories.card

import kotlin.comparisons.compareValues

import tj.alif.mobi.core.model.card.Requisite

class RequisiteOrderComparator : Comparator<Requisite> {
    override fun compare(o1: Requisite, o2: Requisite): Int {
        return compareValues(o1.order, o2.order)
    }

}
