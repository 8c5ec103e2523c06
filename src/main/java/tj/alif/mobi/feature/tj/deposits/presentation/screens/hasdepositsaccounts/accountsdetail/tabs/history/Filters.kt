/*
 * Builds the deposit history filter options and reorders them for display: getFilterList creates
 * four unselected filters with localized names, and sortFilters regroups any such list by
 * selection state while keeping orderId order inside each group.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history

import android.content.Context

import tj.alif.mobi.feature.tj.deposits.R

class Filters {

    fun getFilterList(context: Context) : List<FilterModel> {

        val filterList = mutableListOf<FilterModel>()

        // orderId sets each filter's position after sorting; type is a fixed key, unlike the
        // localized name.
        filterList.add(FilterModel(orderId = 1, name = context.getString(R.string.deposits_history_filter_top_up),
            type = "top_up", isSelected = false))

        filterList.add(FilterModel(orderId = 2, name = context.getString(R.string.deposits_history_filter_withdrawal),
            type = "withdrawal", isSelected = false))

        filterList.add(FilterModel(orderId = 3, name = context.getString(R.string.history_period),
            type = "period", isSelected = false))

        filterList.add(FilterModel(orderId = 4, name = context.getString(R.string.amount_title),
            type = "amount", isSelected = false))

        return filterList
    }

    // Selected filters come first; each group is ordered by orderId.
    fun sortFilters(listFilter: List<FilterModel>): List<FilterModel> {
        val selectedFilters = listFilter.filter { it.isSelected }.sortedBy { it.orderId }
        val unselectedFilters = listFilter.filter { !it.isSelected }.sortedBy { it.orderId }
        // Example: with amount (4) and top_up (1) selected, the result is top_up, amount,
        // withdrawal, period.
        return selectedFilters + unselectedFilters
    }

    companion object
}
