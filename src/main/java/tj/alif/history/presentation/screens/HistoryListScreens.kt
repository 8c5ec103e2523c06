/*
 * Builds the transaction history screen: a header with search, a row of filter chips, and a
 * pull-to-refresh list of history items grouped under sticky date headers. Filter callbacks write
 * the chosen criteria into fields of the view model and then call getHistoryAndResetList, so the
 * filters live in the view model rather than in this screen. The period picker, payment-method,
 * payment-type and amount sheets are opened through the two dispatchers, not through local state.
 * The list asks for the next page when its last row becomes visible. Error, empty and loading
 * overlays are drawn over the same refresh area.
 */
package tj.alif.history.presentation.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.BoxScope
import tj.alif.history.presentation.viewmodel.uistates.HistoryListState
import tj.alif.mobi.core.common.enums.PaymentMethodTypes
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.datePicker.ShowDatePickerRange
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.history.domain.utils.AmountData
import tj.alif.mobi.feature.history.domain.utils.DateData
import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.history.domain.utils.HistoryUtils
import tj.alif.mobi.feature.history.domain.utils.PaymentType
import tj.alif.mobi.feature.history.presentation.components.HistoryFilterImpl
import tj.alif.mobi.feature.history.presentation.components.HistoryHeaderImpl
import tj.alif.mobi.feature.history.presentation.components.HistoryListItemBody
import tj.alif.mobi.feature.history.presentation.components.HistoryListItemHeader
import tj.alif.mobi.feature.history.presentation.screens.HistoryEmptyScreen
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent

@Composable
fun HistoryListScreen(
    viewModel: HistoryListViewModel,
    navigationDispatcher: (NavigationIntent) -> Unit,
    eventDispatcher: (EventIntent) -> Unit,
) {
    // Context is handed to the payment-method loading request below.
    val ctx = LocalContext.current
    // Both values are read by delegation, so a new history state or message recomposes this
    // screen.
    val state by viewModel.historyState
    val errorMessage by viewModel.successSnackBarMessage

    // Search mode is held here. The header toggles it, and both the filter row and the list read
    // it, for example to choose which placeholder a 404 shows.
    var onSearchState by remember { mutableStateOf(false) }
    val snackBarHostState = remember { SnackbarHostState() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
    ) {
        // The effect is keyed on the message text, so a snackbar shows again only when the text
        // changes, and an empty text shows nothing. showSnackbar suspends until the snackbar is
        // dismissed.
        LaunchedEffect(errorMessage) {
            if (errorMessage.isNotEmpty()) snackBarHostState.showSnackbar(errorMessage)
        }
        // zIndex 1 keeps the snackbar above the Column that is drawn later in this Box, which
        // would otherwise cover it.
        Box(modifier = Modifier
            .align(Alignment.BottomCenter)
            .zIndex(1f)) {
            SnackbarHost(snackBarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxWidth()) {

                HistoryHeaderImpl(
                    searchStateChanged = {
                        onSearchState = it
                    },
                    searchState = onSearchState,
                    viewModel = viewModel
                )

                // Picking income or expense sets transactionType through HistoryUtils and reloads
                // from the first page. fetchMore is then cleared, so the empty-state logic in the
                // list treats the result as a fresh query rather than a page.
                HistoryFilterImpl(
                    selectedIncomeExpenseFilters = {
                        viewModel.transactionType = HistoryUtils.checkForIncomeExpense(it)
                        viewModel.getHistoryAndResetList()
                        viewModel.fetchMore = false
                    },
                    searchState = onSearchState,
                    selectOtherFilters = { it1 ->
                        when (it1.type) {
                            "period" -> {
                                // The picker is not opened here; this event must set
                                // state.openDialog, which is what shows ShowDatePickerRange
                                // further down.
                                eventDispatcher(EventIntent.OpenDialog(true))
                            }

                            "accountId" -> {
                                // Opens the payment method sheet and requests the wallet, card and
                                // salom method lists for it.
                                navigationDispatcher(NavigationIntent.OpenPaymentMethodBottomSheet)
                                eventDispatcher(
                                    EventIntent.LoadPaymentMethods(
                                        listOf(
                                            PaymentMethodTypes.wallet.name,
                                            PaymentMethodTypes.card.name,
                                            PaymentMethodTypes.salom.name
                                        ), ctx
                                    )
                                )
                            }

                            "destAccountType" -> {
                                navigationDispatcher(NavigationIntent.OpenPaymentTypeBottomSheet)
                            }

                            "amount" -> {
                                navigationDispatcher(NavigationIntent.OpenAmountBottomSheet)
                            }
                        }
                    },
                    unSelectFilter = {
                        when (it.type) {
                            "amount" -> viewModel.amountData = AmountData()
                            "period" -> viewModel.dateData = DateData()
                            "income", "expense" -> {
                                // Removing one of income or expense: when both were active
                                // ("all"), the other stays, so removing "income" leaves "expense".
                                // Otherwise the removed one was the only one, and the type becomes
                                // an empty string.
                                if (viewModel.transactionType == "all") {
                                    viewModel.transactionType = if (it.type == "income") "expense" else "income"
                                } else {
                                    viewModel.transactionType = ""
                                }
                            }

                            "accountId" -> {
                                // Clears the chosen payment method and moves the sheet selection
                                // back to index 0.
                                eventDispatcher(EventIntent.SelectPaymentMethod(null))
                                eventDispatcher(EventIntent.SelectPaymentMethodIndex(0))
                            }

                            "destAccountType" -> {
                                // Resets the destination type filter together with its selected
                                // index, so the sheet reopens on the first entry.
                                viewModel.paymentType = PaymentType()
                                viewModel.destAccountTypeSelectedIndex = 0
                            }

                            else -> {
                            }
                        }
                        viewModel.getHistoryAndResetList()
                    },
                    viewModel = viewModel
                )
            }

            // The list receives the same search flag so that its empty-state choice matches the
            // header's mode.
            SwipeToRefreshHistory(
                viewModel = viewModel,
                state = state,
                searchState = onSearchState,
                navigationDispatcher = navigationDispatcher
            )
        }
    }

    // openDialog comes from the history state. Dismissing the picker sends OpenDialog(false) so
    // that it closes.
    if (state.openDialog) {
        // A chosen range is stored and the list is reloaded. A chip with orderId 5 is then set,
        // showing both dates converted from dd.MM.yyyy to dd MMM and joined by a dash.
        ShowDatePickerRange(
            onDateSelected = { startDate, endDate ->
                viewModel.dateData = DateData(startDate, endDate)
                viewModel.getHistoryAndResetList()
                viewModel.fetchMore = false
                val fDate = Utils.parseHistoryDate(startDate, "dd MMM", "dd.MM.yyyy")
                val sDate = Utils.parseHistoryDate(endDate, "dd MMM", "dd.MM.yyyy")
                viewModel.filterWithContent =
                    FilterModel(
                        orderId = 5,
                        isSelected = true,
                        content = "$fDate - $sDate"
                    )
            },
            onDismiss = {
                eventDispatcher(EventIntent.OpenDialog(false))
            }
        )
    }
}


/**
 * Renders the grouped history list inside a pull-to-refresh container. It triggers the next page
 * when the end is reached and overlays placeholders, errors or spinners based on the state and the
 * view model flags.
 */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun SwipeToRefreshHistory(
    modifier: Modifier = Modifier,
    viewModel: HistoryListViewModel,
    state: HistoryListState,
    searchState: Boolean,
    navigationDispatcher: (NavigationIntent) -> Unit,
) {
    val ctx = LocalContext.current
    // Each formattedDate, read as dd.MM.yyyy, is rewritten to day, localized month and lowercase
    // weekday, and items are grouped by that label. groupBy keeps first-seen order, so headers
    // follow the order of state.histories. The date must split into at least two dot parts for
    // formattedDate[1].
    val groupedData = state.histories.map { item ->
        val formattedDate = item.formattedDate.split(".")
        val currentDay = Utils.parseDate(item.formattedDate, "EEEE", "dd.MM.yyyy")
        val month = Utils.setMonth(formattedDate[1], ctx)
        item.copy(
            formattedDate = "${formattedDate[0]} $month, ${currentDay.lowercase()}"
        )
    }.groupBy { item -> item.formattedDate }

    // The list state is remembered so the scroll position survives recomposition. It is also what
    // isScrolledToEnd reads.
    val lazyListState = rememberLazyListState()

    // The refreshing flag is passed as a constant false. A pull simply reloads from the first
    // page.
    UiUtils.AlifSwipeRefresh(false, {
        viewModel.getHistoryAndResetList()
    }) {
        LazyColumn(
            modifier = Modifier
                .padding(top = 3.dp),
            state = lazyListState
        ) {
            // Each date group emits one sticky header followed by its rows, so the header stays
            // pinned while its rows scroll past.
            groupedData.forEach { (initial, item) ->
                stickyHeader {
                    HistoryListItemHeader(initial)
                }
                items(item.size) {
                    HistoryListItemBody(
                        history = item[it],
                        historyClicked = { historyPayload ->
                            navigationDispatcher(
                                NavigationIntent.OpenHistoryDetailFragment(
                                    historyPayload
                                )
                            )
                        }
                    )
                }
            }
        }

        // derivedStateOf turns the scroll position into a boolean, so the effect below restarts
        // only when that value flips, not on every scroll frame.
        val endOfListReached by remember {
            derivedStateOf {
                lazyListState.isScrolledToEnd()
            }
        }

        // Load the next page once the last item becomes visible
        LaunchedEffect(endOfListReached) {
            // A page is requested only when the last row is visible, the server has not reported
            // the end, no load is running, and at least 10 items exist; with 9 items nothing is
            // fetched. fetchMore is set before the call to mark the load as a page.
            if (endOfListReached && !state.endReached && !state.isLoading && state.histories.size > 9) {
                viewModel.fetchMore = true
                viewModel.getHistoryList()
            }
        }

        // Errors are shown only after loading has finished, so a spinner and an error never appear
        // together.
        if (state.error != null && !state.isLoading) {
            // A 404 picks a placeholder: one for filters without paging or search, one for no
            // filters without paging or search, and one for search mode. A 404 while paging
            // outside search adds nothing, so the rows already loaded stay visible.
            if (state.error == "404") {
                if (viewModel.isFiltersSelected && !viewModel.fetchMore && !searchState) {
                    WrappedBox(ComposableSingletons.HistoryListScreenKt.lambda_2)
                } else if (!viewModel.isFiltersSelected && !viewModel.fetchMore && !searchState) {
                    WrappedBox(ComposableSingletons.HistoryListScreenKt.lambda_3)
                } else if (searchState) {
                    WrappedBox(ComposableSingletons.HistoryListScreenKt.lambda_4)
                }
            } else {
                // Any other error passes its text to HistoryEmptyScreen.
                WrappedBox {
                    HistoryEmptyScreen(state.error)
                }
            }
        }

        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                // A visible list end means the load is a next page, so a small spinner is placed
                // at the bottom. Otherwise a centred spinner covers a full reload.
                if (endOfListReached) {
                    AlifBasicProgressBar(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .size(20.dp)
                    )
                } else {
                    AlifBasicProgressBar(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/**
 * Centres the content in a full-size box that scrolls vertically, so content taller than the
 * screen can still be scrolled.
 */
@Composable
private fun WrappedBox(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Returns true when the last visible row is the last item, with sticky headers counted as items.
 * For an empty list, lastOrNull gives null and totalItemsCount - 1 is -1, so the result is false.
 */
private fun LazyListState.isScrolledToEnd(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
