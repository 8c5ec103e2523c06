/*
 * Shows the deposit history filters as a horizontal row of chips and sends chip taps back to the
 * caller. HistoryFilterImpl takes the view model's filter list and passes it through
 * Filters().sortFilters. When an income or expense chip is tapped or any chip is cleared, it
 * changes the isSelected and content fields of the entries in that sorted list directly.
 * HistoryFilterItem draws one chip and picks a callback by the chip's type. Chips of type "top_up"
 * or "withdrawal" are selected here, while every other type goes to selectOtherFilters unchanged.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.detailaccountitems

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.FilterModel
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.Filters
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.HistoryViewModel

@Composable
fun HistoryFilterImpl(
    selectedIncomeExpenseFilters: (List<FilterModel>) -> Unit,
    selectOtherFilters: (FilterModel) -> Unit,
    unSelectFilter: (FilterModel) -> Unit,
    viewModel: HistoryViewModel
) {
    Log.d("HistoryFilterImpl", "${viewModel.filterWithContent} ")
    var filterWithContent = viewModel.filterWithContent
    // The list is sorted again on every recomposition, so the chip order always comes from
    // sortFilters and not from the stored order.
    filterWithContent = Filters().sortFilters(filterWithContent).toMutableList()
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 5.dp)
    ) {
        items(filterWithContent) { filterModel ->
            HistoryFilterItem(
                filterModel = filterModel,
                selectIncomeExpenseFilter = {
                    for (filter in filterWithContent) {
                        // Entries are matched by orderId, so every entry that shares the tapped
                        // chip's orderId is marked as selected. This lambda only sets the flag to
                        // true, so tapping a selected chip again leaves it selected. The lambda
                        // then reports only the selected "top_up" and "withdrawal" entries. For
                        // example, if both are selected and one other filter is selected too, the
                        // caller receives just those two.
                        if (it.orderId == filter.orderId) filter.isSelected = true
                    }
                    selectedIncomeExpenseFilters(filterWithContent.filter { it.isSelected && (it.type == "top_up" || it.type == "withdrawal") })
                },
                unSelectFilter = {
                    for (filter in filterWithContent) {
                        // Clearing also empties content, so the chip's label falls back to its
                        // name again.
                        if (it.orderId == filter.orderId) {
                            filter.isSelected = false
                            filter.content = ""
                        }
                    }
                    unSelectFilter(it)
                },
                selectOtherFilters = selectOtherFilters
            )
        }
    }

    // Remember whether any filter is currently active
    viewModel.isFiltersSelected = filterWithContent.any { it.isSelected }
}


/**
 * Draws a single rounded chip. Card with onClick needs the ExperimentalMaterialApi opt-in. A tap
 * on the chip body calls selectIncomeExpenseFilter for "top_up" and "withdrawal" and calls
 * selectOtherFilters for any other type.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryFilterItem(
    filterModel: FilterModel,
    selectIncomeExpenseFilter: (FilterModel) -> Unit,
    unSelectFilter: (FilterModel) -> Unit,
    selectOtherFilters: (FilterModel) -> Unit
) {
    val shape = RoundedCornerShape(20.dp)
    val backgroundColor = AlifTheme.colors.background
    Card(onClick = {
        if (filterModel.type == "top_up" || filterModel.type == "withdrawal") {
            selectIncomeExpenseFilter(filterModel)
        } else {
            selectOtherFilters(filterModel)
        }
    }, modifier = Modifier
        .padding(6.dp)
        .clip(shape = shape),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 0.dp) {
        // The label shows content unless content is blank, in which case it shows name. For
        // example, content "  " shows the name.
        val text = filterModel.content.ifBlank { filterModel.name }
        // A selected chip uses swapped colours and shows a clear icon. That icon's own clickable
        // is the only place that calls unSelectFilter.
        if (filterModel.isSelected) {
            Row(
                modifier = Modifier
                    .background(AlifTheme.colors.basic500)
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clear_filter_deposits),
                    contentDescription = "clear",
                    modifier = Modifier.clickable { unSelectFilter(filterModel) })
                Text(
                    text = text,
                    color = AlifTheme.colors.surface500,
                    style = AlifTheme.typography.body2
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .background(AlifTheme.colors.surface400)
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = text,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
                Spacer(modifier = Modifier.padding(start = 1.dp))
                // The drop-down arrow is drawn only for the types that a tap sends to
                // selectOtherFilters.
                if (filterModel.type != "top_up" && filterModel.type != "withdrawal") {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_down_filter_deposits),
                        contentDescription = "arrow_down"
                    )
                }
            }
        }
    }
}
