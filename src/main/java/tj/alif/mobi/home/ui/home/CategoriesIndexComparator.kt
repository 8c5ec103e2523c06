/*
 * Sorts categories by ascending index; equal indexes return zero, so a stable sort keeps their
 * input order.
 */
package tj.alif.mobi.home.ui.home

import tj.alif.mobi.core.model.provider.CategoriesPayload

internal class CategoriesIndexComparator<T> : Comparator<CategoriesPayload> {
    override fun compare(a: CategoriesPayload, b: CategoriesPayload): Int {
        return compareValues(a.index, b.index)
    }
}
