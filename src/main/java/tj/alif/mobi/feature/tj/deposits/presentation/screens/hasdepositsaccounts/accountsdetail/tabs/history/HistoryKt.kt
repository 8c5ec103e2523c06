/*
 * Renders a deposit account's operation history tab in Compose: a filter row, a paged list of
 * operations, and a status area for loading, error or empty results. Each filter callback writes
 * operation type, amount or date criteria into the HistoryViewModel and then calls
 * getHistoryAndResetList, and the composable re-reads historyListState when it recomposes. The
 * list asks for further pages itself as its last row is composed. The period filter opens a
 * calendar dialog fragment, which needs an AppCompatActivity found by unwrapping the Compose
 * context. Horizontal drags on the list are reported to the detail view model so that it can
 * switch tabs.
 */
@file:JvmName("HistoryKt")

package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.collections.first
import tj.alif.mobi.core.model.deposits.HistoryOperationList
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.components.detailaccountitems.DepositAccountHistoryItem
import tj.alif.mobi.feature.tj.deposits.presentation.components.detailaccountitems.HistoryFilterImpl
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.EmptyScreen
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.AmountData
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DateData
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.HistoryViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.AccountHistoryState

@OptIn(ExperimentalFoundationApi::class,)
@Composable
fun HistoryTab(
    depositAccountDetailViewModel: DepositAccountDetailViewModel,
    viewModelHistory: HistoryViewModel,
    accountId: String?,
    historyIconUrl: String,
    openAmountBottomSheet: () -> Unit,
    openHistoryDetail: (item: HistoryOperationList) -> Unit
) {

    // Read during composition, so the filter, list and status area below all reflect whatever
    // state the view model exposes at that moment.
    val historyListState = viewModelHistory.historyListState

    val context = LocalContext.current

    // Keyed on Unit, so this runs once when the tab enters composition. If accountId is null, the
    // view model gets no account id and no first page is requested.
    LaunchedEffect(key1 = Unit) {
        accountId?.let {
            viewModelHistory.accountId = it
            viewModelHistory.getHistoryList()
        }
    }

    // The detail view model must hold a drag state before this tab is composed; a null value
    // throws here.
    val dragState = depositAccountDetailViewModel.dragState.value!!

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier.padding(top = 15.dp)
        )
        // Each callback below changes one filter criterion and then reloads the history from a
        // reset list, so results are never mixed across filters.
        HistoryFilterImpl(
            selectedIncomeExpenseFilters = {
                viewModelHistory.operationType = it.checkForTopUpWithdrawal()
                viewModelHistory.getHistoryAndResetList()
            },
            selectOtherFilters = {
                when(it.type) {
                    "amount" -> openAmountBottomSheet()
                    "period" -> openCalendar(viewModelHistory, context)
                }
            },
            unSelectFilter = {
                when(it.type) {
                    "amount" -> {
                        viewModelHistory.amountData = AmountData()
                        viewModelHistory.getHistoryAndResetList()
                    }
                    "period" -> {
                        viewModelHistory.dateData = DateData()
                        viewModelHistory.getHistoryAndResetList()
                    }
                    "withdrawal", "top_up" -> {
                        // Removing one of both operation types leaves only the other one selected
                        if (viewModelHistory.operationType == "") {
                            // Example: with both types selected, operationType is "". Removing
                            // "withdrawal" makes it.type != "top_up" true, so "top_up" stays. If
                            // operationType was "top_up", removing it clears the value to "",
                            // meaning no filter.
                            viewModelHistory.operationType = (
                                if (it.type != "top_up") {
                                    "top_up"
                                } else {
                                    "withdrawal"
                                }
                            )
                        } else {
                            viewModelHistory.operationType = ""
                        }
                        viewModelHistory.getHistoryAndResetList()
                    }
                    else -> viewModelHistory.getHistoryAndResetList()
                }
            },
            viewModel = viewModelHistory
        )

        // Horizontal drags on the list do not scroll it. When a drag ends, the detail view model
        // decides whether to change tabs.
        LazyColumn(
            modifier = Modifier
                .draggable(
                    state = dragState,
                    orientation = Orientation.Horizontal,
                    onDragStarted = {},
                    onDragStopped = {
                        depositAccountDetailViewModel.updateTabIndexBasedOnSwipe(context)
                    }
                )
        ) {
            // Rows are built by index, so the index can be compared with the list size to detect
            // the last row.
            items(historyListState.historyList.size) { index ->
                val item = historyListState.historyList[index]

                // Load the next page once the last item is shown
                if (index >= historyListState.historyList.size - 1 &&
                    !historyListState.endReached &&
                    !historyListState.isLoading) {
                    // Runs as a side effect of composing the last row. The request is skipped
                    // while isLoading is true or once endReached is true.
                    viewModelHistory.getHistoryList()
                }

                DepositAccountHistoryItem(item, historyIconUrl) { historyDetail ->
                    openHistoryDetail(historyDetail)
                }
            }
        }

        // The checks take priority in order: loading, then error, then empty. An error is shown
        // only when no load is running.
        if (historyListState.isLoading) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // While a later page loads, a small spinner sits under the existing rows. On the
                // first load, a full-size spinner is pushed 50dp down instead.
                if (historyListState.historyList.isNotEmpty()) {
                    AlifBasicProgressBar(modifier = Modifier.size(20.dp))
                } else {
                    Spacer(
                        modifier = Modifier.padding(top = 50.dp)
                    )
                    AlifBasicProgressBar(Modifier)
                }
            }
        } else if (historyListState.error?.isNotEmpty() == true) {
            Spacer(
                modifier = Modifier.padding(top = 50.dp)
            )
            // The error string from the state is shown directly as the title.
            EmptyScreen(
                icon = R.drawable.ic_history_empty_deposits,
                title = historyListState.error.orEmpty()
            )
        } else if (historyListState.isEmpty) {
            Spacer(
                modifier = Modifier.padding(top = 50.dp)
            )
            // An empty result under active filters gets the filter-specific message instead of the
            // generic empty-history text.
            if (viewModelHistory.isFiltersSelected) {
                EmptyScreen(
                    icon = R.drawable.ic_history_empty_deposits,
                    title = stringResource(id = R.string.history_filter_empty_txt)
                )
            } else {
                EmptyScreen(
                    icon = R.drawable.ic_history_empty_deposits,
                    title = stringResource(id = R.string.deposits_history_empty_title),
                    description = stringResource(id = R.string.deposits_history_empty_description)
                )
            }
        }
    }
}

// A single selected operation type is used as filter; none or both mean no filter
private fun List<FilterModel>.checkForTopUpWithdrawal(): String {
    // Example: ["top_up"] gives "top_up". ["top_up", "withdrawal"] gives "". An empty list also
    // gives "".
    return if (this.size != 2 && this.isNotEmpty()) {
        this.first().type
    } else {
        ""
    }
}

/**
 * Walks down the chain of baseContext values recursively until it finds an AppCompatActivity. It
 * returns null if it reaches a context that is not a ContextWrapper.
 */
fun Context.getActivity(): androidx.appcompat.app.AppCompatActivity? = when (this) {
    is androidx.appcompat.app.AppCompatActivity -> this
    is ContextWrapper -> this.baseContext.getActivity()
    else -> null
}

private fun openCalendar(viewModelHistory: HistoryViewModel, context: Context) {
    val calendarFragment = CalendarFragment(
        filterWithContent = {
            viewModelHistory.filterWithContent.forEach { f ->
                if (it.orderId == f.orderId) {
                    // Marks the filter entries whose orderId matches as selected and copies in the
                    // chosen content, so the period chip can show the picked range.
                    f.apply {
                        isSelected = true
                        content = it.content
                    }
                }
            }
        },
        dateSelected = {
            viewModelHistory.dateData = it
            viewModelHistory.getHistoryAndResetList()
        }
    )

    // If the context does not lead to an AppCompatActivity, the calendar is not shown. The
    // fragment's toString() value is used as its manager tag.
    context.getActivity()?.let {
        calendarFragment.show(it.supportFragmentManager, calendarFragment.toString())
    }
}
