/*
 * Derives the income or expense type key from the given filters.
 */
package tj.alif.mobi.feature.history.domain.utils

object HistoryUtils {
    /**
     * Exactly two filters yield "all"; otherwise the first filter's type is used, so [expense]
     * gives "expense". An empty list makes first() throw NoSuchElementException.
     */
    fun checkForIncomeExpense(filters: List<FilterModel>) =
        if (filters.size == 2) "all" else filters.first().type
}
