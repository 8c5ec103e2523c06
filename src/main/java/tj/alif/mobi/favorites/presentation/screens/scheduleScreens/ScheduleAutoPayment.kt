/*
 * Composes a screen for scheduling an automatic payment. On entry it pushes the route arguments
 * (provider id, amount, date) into the view model as intents, then draws a scaffold with a top
 * bar, main content and a create box, plus an optional modal bottom sheet and date picker. The
 * view model's screenState drives the UI: showBottomSheetType picks and opens a sheet, openDialog
 * shows the date picker, and navigation is consumed once and then reset to Default. User choices
 * go back as ScheduleAutoPaymentIntent values through eventDispatcher.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.ui.components.datePicker.ShowDatePicker
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.presentation.components.RegularityBottomSheet
import tj.alif.mobi.favorites.presentation.components.TimePickerBottomSheet
import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType
import tj.alif.mobi.favorites.presentation.model.uiState.ScheduleAutoPaymentState
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

/**
 * Chooses the sheet body from showBottomSheetType, and DEFAULT draws nothing. Each callback is
 * remembered with eventDispatcher as the key, so the same lambda instance is reused across
 * recompositions until the dispatcher changes.
 */
@Composable
internal fun ScheduleBottomSheetContent(
    screenState: ScheduleAutoPaymentState,
    eventDispatcher: (ScheduleAutoPaymentIntent) -> Unit,
) {

    when (screenState.showBottomSheetType) {
        BottomSheetType.DEFAULT -> Unit

        BottomSheetType.TIMEPICKER -> {
            TimePickerBottomSheet(
                hours = screenState.time.first,
                minutes = screenState.time.second,
                time = remember(eventDispatcher) { { hours, minutes ->
                    eventDispatcher(ScheduleAutoPaymentIntent.OnTimeSelected(hours, minutes))
                }},
            )
        }
        BottomSheetType.REGULARITY -> {
        RegularityBottomSheet(
            regularity = screenState.regularity,
            onItemClicked = remember(eventDispatcher) { { regularity, value ->
                eventDispatcher(ScheduleAutoPaymentIntent.OnRegularitySelected(regularity, value))
            }}
        )
        }
    }
}

/**
 * When fromHome is true, the amount is sent as ScheduleAmountChanged instead of AmountTextChanged,
 * and any navigation request pops the back stack instead of being forwarded to
 * navigationDispatcher.
 */
@Suppress("UnusedPrivateMember", "UnusedParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SchedulePayment(
    id: Int,
    amount: String,
    date: String,
    fromHome: Boolean = false,
    fields: List<ProviderFieldsModel>,
    viewModel: ScheduleAutoPaymentViewModel = hiltViewModel(),
    navigationDispatcher: (AutoPaymentNavIntent) -> Unit,
) {

    val context = LocalContext.current
    val view = LocalView.current

    val screenState = viewModel.screenState.value
    var sourceProps = viewModel.sourceProps.value
    val coroutineScope = rememberCoroutineScope()
    // Only the time picker skips the half-expanded state, so it opens at full height, while the
    // regularity sheet may rest partly expanded.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = screenState.showBottomSheetType == BottomSheetType.TIMEPICKER
    )
    val density = LocalDensity.current

    // Reloads the provider only when id changes, not on every recomposition.
    LaunchedEffect(id) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.GetProviderById(id = id))
    }
    // For example, amount "100" with fromHome true dispatches ScheduleAmountChanged("100"), and
    // with fromHome false it dispatches AmountTextChanged("100").
    LaunchedEffect(amount) {
        if (!fromHome) {
            viewModel.eventDispatcher(ScheduleAutoPaymentIntent.AmountTextChanged(amount))
        } else {
            viewModel.eventDispatcher(ScheduleAutoPaymentIntent.ScheduleAmountChanged(amount))
        }
    }
    // Runs the view model's enable check again each time sourceProps changes.
    LaunchedEffect(sourceProps) {
        viewModel.openNextScreenEnabled()
    }
    // Stores the raw date text first and then the formatted text, which needs context. The effect
    // reruns if either key changes.
    LaunchedEffect(context, date) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.CalendarTextChanged(date))
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.CalendarSetPrettyText(date, context))

    }

    // Only opens the sheet. When the type returns to DEFAULT, the block below stops composing the
    // sheet at all.
    LaunchedEffect(screenState.showBottomSheetType) {
        if(screenState.showBottomSheetType != BottomSheetType.DEFAULT) {
            coroutineScope.launch { showModalBottomSheet(state) }
        }
    }

    // Resetting navigation to Default after handling it keeps the request from being acted on
    // twice. It also makes a repeated identical request a fresh key change that fires this effect
    // again. From home, the requested target is ignored and the screen simply navigates up.
    LaunchedEffect(screenState.navigation) {
        if (screenState.navigation != AutoPaymentNavIntent.Default){
            if (fromHome) {
                view.findNavController().navigateUp()
            } else {
                navigationDispatcher.invoke(screenState.navigation)
            }
            viewModel.eventDispatcher(ScheduleAutoPaymentIntent.NavigateTo(intent = AutoPaymentNavIntent.Default))
        }
    }

    // The column pads the sheet with spacers the height of the status bar at the top and the
    // system bars at the bottom, converted from pixels to dp.
    if (screenState.showBottomSheetType != BottomSheetType.DEFAULT) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(with(density) { WindowInsets.statusBars.getTop(density).toDp() }))
            // An empty dragHandle draws no handle. Dismissing by tapping outside or swiping sends
            // CloseBottomSheet.
            ModalBottomSheet(
                onDismissRequest = { viewModel.eventDispatcher(ScheduleAutoPaymentIntent.CloseBottomSheet) },
                modifier = Modifier,
                sheetState = state,
                dragHandle = {},
                content = {
                    ScheduleBottomSheetContent(
                        screenState,
                        viewModel::eventDispatcher
                    )
                })
            Spacer(modifier = Modifier.height(with(density) { WindowInsets.systemBars.getBottom(density).toDp() }))
        }
    }

    // Picking a date does not update state here. It navigates to the calendar destination with the
    // chosen value. Dismissing only closes the dialog through OpenDialog(false).
    if (screenState.openDialog) {
        ShowDatePicker(
            onDateSelected = {
                navigationDispatcher.invoke(AutoPaymentNavIntent.NavigateToCalendar(date = it))
            },
            onDismiss = { viewModel.eventDispatcher(ScheduleAutoPaymentIntent.OpenDialog(false)) }
        )
    }

    // Each slot helper returns a composable function that is invoked at once. The content helper's
    // function also takes the scaffold's paddingValues.
    Surface {
        val view = LocalView.current
        Scaffold(
            modifier = Modifier,
            topBar = {
                ScheduleTopBar(
                    fromHome = fromHome,
                    view,
                    navigationDispatcher
                )()
            },
            bottomBar = {
                ScheduleCreateBox(
                    screenState,
                    viewModel,
                    fields,
                )()
            },
            snackbarHost = {
                SnackbarHost(it)
            },
            backgroundColor = AlifTheme.colors.surface500
        ) { paddingValues ->
            SchedulePaymentContent(
                screenState,
                viewModel,
                fromHome,
                context,
            )(paddingValues)
        }
    }
}
