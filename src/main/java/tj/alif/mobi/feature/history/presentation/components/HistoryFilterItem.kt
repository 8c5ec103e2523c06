/*
 * Shows the history filters as a horizontal row of chips and keeps the view model's filter list in
 * step with taps on them. HistoryFilterImpl first folds the pending filterWithContent into
 * listFilter, resets it and sorts the list. Unless search is active, it then emits one
 * HistoryFilterItem per entry. Each chip sends a tap to the income/expense callback or the
 * other-filters callback by its type, and the clear icon on a selected chip unselects it. All
 * state lives in HistoryListViewModel fields, which this code reads and writes during composition.
 */
package tj.alif.mobi.feature.history.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.history.domain.utils.HistoryFilters
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel
import tj.alif.mobi.feature.tj.history.R

@Composable
fun HistoryFilterImpl(
    selectedIncomeExpenseFilters: (List<FilterModel>) -> Unit,
    searchState: Boolean,
    selectOtherFilters: (FilterModel) -> Unit,
    unSelectFilter: (FilterModel) -> Unit,
    viewModel: HistoryListViewModel
) {
    // Copies the pending filter's selection and content onto the entry with the same orderId. For
    // example, a pending filter with orderId 3, isSelected true and some content updates only
    // entry 3. This runs on every recomposition.
    viewModel.listFilter = viewModel.listFilter.map {
        if (it.orderId == viewModel.filterWithContent.orderId) {
            it.copy(
                isSelected = viewModel.filterWithContent.isSelected,
                content = viewModel.filterWithContent.content
            )
        } else it
    }
    // Clears the pending filter after merging, so a later recomposition merges only what has been
    // set since.
    viewModel.filterWithContent = FilterModel()
    // Chip order and the indexes captured below follow this sorted list.
    viewModel.listFilter = HistoryFilters().filterSorter(viewModel.listFilter)
    // While search is active no chips are drawn, but the merge above and the flag at the end still
    // run.
    if (searchState.not()) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, bottom = 5.dp)
        ) {
            // The callbacks find their entry by this position with mapIndexed, not by orderId.
            // Selecting marks the entry and reports every selected income or expense filter.
            // Unselecting also clears its content before calling the caller.
            items(viewModel.listFilter.size) { index ->
                HistoryFilterItem(
                    filterModel = viewModel.listFilter,
                    filterId = index,
                    selectIncomeExpenseFilter = {
                        viewModel.listFilter =
                            viewModel.listFilter.mapIndexed { idx, filter ->
                                if (index == idx) filter.copy(isSelected = true)
                                else filter
                            }
                        selectedIncomeExpenseFilters(
                            viewModel.listFilter.filter { it.isSelected && (it.type == "income" || it.type == "expense") })
                    },
                    unSelectFilter = {
                        viewModel.listFilter =
                            viewModel.listFilter.mapIndexed { idx, filter ->
                                if (index == idx) filter.copy(isSelected = false, content = "")
                                else filter
                            }
                        unSelectFilter(it)
                    },
                    selectOtherFilters = {
                        selectOtherFilters(it)
                    })
            }
        }
    }

    // Set on each composition from the merged and sorted list, whether or not the chips are shown.
    viewModel.isFiltersSelected = viewModel.listFilter.any { it.isSelected }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryFilterItem(
    filterModel: List<FilterModel>,
    filterId: Int,
    selectIncomeExpenseFilter: (FilterModel) -> Unit,
    unSelectFilter: (FilterModel) -> Unit,
    selectOtherFilters: (FilterModel) -> Unit
) {

    val cardShape = RoundedCornerShape(20.dp)

    // Income and expense chips are selected in place. Any other type goes to selectOtherFilters,
    // and that chip's own state is not changed here.
    Card(
        modifier = Modifier
            .padding(6.dp)
            .clip(cardShape),
        onClick = {
            if (filterModel[filterId].type == "income" || filterModel[filterId].type == "expense") {
                selectIncomeExpenseFilter(filterModel[filterId])
            } else {
                selectOtherFilters(filterModel[filterId])
            }

        },
        shape = cardShape,
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp
    ) {
        // A non-blank content value replaces the chip's name resource as its label.
        val text =
            if (filterModel[filterId].content.isNotBlank()) filterModel[filterId].content
            else stringResource(filterModel[filterId].name)

        // Selected chips get the basic500 background with a clear icon before the text. Unselected
        // chips get surface400 with the text first.
        if (filterModel[filterId].isSelected) {
            Row(
                modifier = Modifier
                    .background(AlifTheme.colors.basic500)
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The icon has its own click handler, so tapping it unselects the filter rather
                // than firing the card's onClick.
                Image(painter = painterResource(id = R.drawable.ic_clear_filter),
                    contentDescription = "clear",
                    modifier = Modifier.clickable {
                        unSelectFilter(filterModel[filterId])
                    })
                Text(
                    text = text,
                    color = AlifTheme.colors.surface500,
                    style = AlifTheme.typography.body2,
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
                    style = AlifTheme.typography.body2,
                )
                Spacer(modifier = Modifier.padding(start = 1.dp))
                // The down arrow is drawn only for filter types that are not income or expense,
                // the ones sent to selectOtherFilters.
                if (filterModel[filterId].type != "income" && filterModel[filterId].type != "expense"){
                    Image(
                        painter = painterResource(id = R.drawable.ic_down_history),
                        contentDescription = "arrow_down"
                    )
                }
            }
        }
    }
}
