/*
 * Connects the history tab's view model to navigation. The state and paged transactions are
 * collected here, and four result recipients turn values returned by sheets or the detail screen
 * into intents or a list refresh. An effect opens a filter sheet when the state's selection flag
 * is set, then dispatches CloseIntent to clear that request. The flow goes from a filter tap to a
 * state flag, then the sheet opens, a value comes back, and the recipient sends
 * SetExpandableFilter. The state's monitoringStep decides whether the toolbar link opens the
 * reminder sheet or goes straight to monitoring.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType
import tj.alif.mobi.feature.uz.history.data.model.FilterType
import tj.alif.mobi.feature.uz.history.presentation.ui.component.CustomHistoryToolBar
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FilterOperationTypeBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FilterPaymentMethodBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.HistoryDetailScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.MonitoringBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.PaidMonitoringScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.section.HistoryList
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.HistoryViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl.HistoryViewModelImpl
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.HistoryIntent

/**
 * The UZ history tab: the filters over the paged transactions. An expandable filter opens its sheet (operation
 * type, payment method) and the choice comes back through its result; the monitoring link opens the paid
 * monitoring, after its reminder sheet until the user has seen it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryMainScreen(
    destinationsNavigator: DestinationsNavigator,
    result: ResultRecipient<FilterOperationTypeBottomSheetDestination, FilterOperationType>,
    paymentCategoryResult: ResultRecipient<FilterPaymentMethodBottomSheetDestination, String>,
    monitoringResult: ResultRecipient<MonitoringBottomSheetDestination, Boolean>,
    resultHistory: ResultRecipient<HistoryDetailScreenDestination, Boolean>,
    viewModel: HistoryViewModel = hiltViewModel<HistoryViewModelImpl>(),
) {
    // Read through .value wherever it is needed, so only the readers recompose when the state
    // changes; collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // This is the paging instance HistoryList draws, and the same one the detail screen's result
    // refreshes below.
    val transactions = viewModel.transactions.collectAsLazyPagingItems()
    // The toolbar collapses as the list scrolls up and expands only back at the top; its
    // nestedScrollConnection must sit on the Scaffold for collapsedFraction to follow the scroll.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Remembered at screen level and handed to HistoryList, so the list's position is owned here.
    val scrollState = rememberLazyListState()

    // The operation-type sheet returns the whole FilterOperationType. Its destAccountType becomes
    // the filter value and its title goes along as the chip label.
    result.onNavResult {
        // Canceled results, where the sheet was dismissed without a pick, are ignored.
        if (it is NavResult.Value) {
            viewModel.eventDispatcher(
                HistoryIntent.SetExpandableFilter(FilterType.OPERATION_TYPE, it.value.destAccountType, it.value.title)
            )
        }
    }
    // This sheet returns only a String, so the label is always the fixed history_payment_method
    // resource.
    paymentCategoryResult.onNavResult {
        if (it is NavResult.Value) {
            viewModel.eventDispatcher(
                HistoryIntent.SetExpandableFilter(FilterType.PAYMENT_METHOD, it.value, R.string.history_payment_method)
            )
        }
    }
    monitoringResult.onNavResult {
        // Only a true result advances the step to 1 and opens monitoring. False or canceled leaves
        // the step unchanged.
        if (it is NavResult.Value && it.value) {
            // Dispatched before navigating, so later taps on the toolbar link skip the reminder
            // (see onClickMonitoring).
            viewModel.eventDispatcher(HistoryIntent.ChangeMonitoringStep(1))
            destinationsNavigator.navigate(PaidMonitoringScreenDestination)
        }
    }
    resultHistory.onNavResult {
        // A true result from the detail screen restarts paging from the first page; anything else
        // leaves the list as loaded.
        if (it is NavResult.Value && it.value) transactions.refresh()
    }

    // A tap on an expandable filter asks for its sheet; the request is closed once the sheet is open.
    LaunchedEffect(uiState.value.isOperationTypeSelected, uiState.value.isPaymentMethodSelected) {
        // State is read inside the effect so that selectedOperationType and paymentMethods are
        // current when the sheet opens; the effect itself restarts only when one of the two flags
        // changes.
        val state = uiState.value
        // If both flags were set, only the operation-type sheet opens on this run.
        if (state.isOperationTypeSelected) {
            destinationsNavigator.navigate(FilterOperationTypeBottomSheetDestination(state.selectedOperationType))
            // Without this, the flag would stay true and a second tap on the same filter would not
            // change the key, so the effect would not run again.
            viewModel.eventDispatcher(HistoryIntent.CloseIntent)
        } else if (state.isPaymentMethodSelected) {
            // ArrayList(...) copies the methods into the concrete list type the destination's
            // invoke takes.
            destinationsNavigator.navigate(
                FilterPaymentMethodBottomSheetDestination.invoke(ArrayList(state.paymentMethods), state.selectedPaymentMethod)
            )
            viewModel.eventDispatcher(HistoryIntent.CloseIntent)
        }
    }

    // The toolbar counts as collapsed past halfway, e.g. collapsedFraction 0.6 is collapsed and
    // 0.4 is not; its monitoring link opens the reminder sheet unless the step is already 1.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        containerColor = AlifTheme.colors.background,
        topBar = {
            CustomHistoryToolBar(
                isCollapsed = scrollBehavior.state.collapsedFraction > 0.5f,
                monitoringStep = uiState.value.monitoringStep,
                scrollBehavior = scrollBehavior,
                type = ProviderActionType.PAYMENT,
                navigator = destinationsNavigator,
                onClickMonitoring = {
                    if (uiState.value.monitoringStep == 1) destinationsNavigator.navigate(PaidMonitoringScreenDestination)
                    else destinationsNavigator.navigate(MonitoringBottomSheetDestination)
                }
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // The State holder itself is passed, not its value, so the list reads it and
            // recomposes on its own.
            HistoryList(
                uiState = uiState,
                transactions = transactions,
                eventDispatcher = viewModel::eventDispatcher,
                navigator = destinationsNavigator,
                scrollState = scrollState
            )
        }
    }
}
