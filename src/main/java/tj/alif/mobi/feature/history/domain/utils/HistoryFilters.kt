/*
 * Builds the default set of history filters and reorders filters for display. getFilterList
 * returns six unselected filters with orderId 1 to 6 and type keys for income, expense, accountId,
 * destAccountType, period and amount. filterSorter takes such a list after selections change. It
 * puts the selected filters ahead of the unselected ones, keeping each group in orderId order, and
 * joins the two groups through the private merge helper.
 */
package tj.alif.mobi.feature.history.domain.utils

import tj.alif.mobi.feature.tj.history.R

class HistoryFilters {

    companion object {

    }

    /**
     * Puts the elements of first ahead of those of second; + builds a new list and leaves both
     * inputs unchanged.
     */
    private fun <T> merge(first: List<T>, second: List<T>): List<T> {
        return first + second
    }

    // Selected filters first, then the rest, each group ordered by orderId
    fun filterSorter(listFilter: List<FilterModel>): List<FilterModel> {
        // A new HistoryFilters instance is created here only to reach merge. For selected orderIds
        // 5 and 2 and unselected orderIds 3 and 1, the result is ordered 2, 5, 1, 3. Filters with
        // equal orderId keep their input order because sortedBy is stable.
        return HistoryFilters().merge(
            listFilter.filter { it.isSelected }.sortedBy { it.orderId },
            listFilter.filter { !it.isSelected }.sortedBy { it.orderId }
        )
    }

    fun getFilterList(): List<FilterModel> {
        // Each call builds a new list, and every entry leaves content at its empty default.
        return mutableListOf<FilterModel>().apply {
            add(
                FilterModel(
                    orderId = 1,
                    name = R.string.history_income,
                    type = "income",
                    isSelected = false,
                )
            )
            add(
                FilterModel(
                    orderId = 2,
                    name = R.string.history_expense,
                    type = "expense",
                    isSelected = false,
                )
            )
            add(
                FilterModel(
                    orderId = 3,
                    name = R.string.history_payment_method,
                    type = "accountId",
                    isSelected = false,
                )
            )
            add(
                FilterModel(
                    orderId = 4,
                    name = R.string.history_operation_type,
                    type = "destAccountType",
                    isSelected = false,
                )
            )
            add(
                FilterModel(
                    orderId = 5,
                    name = R.string.history_period,
                    type = "period",
                    isSelected = false,
                )
            )
            add(
                FilterModel(
                    orderId = 6,
                    name = R.string.amount_title,
                    type = "amount",
                    isSelected = false,
                )
            )
        }
    }
}
