/*
 * Composables for the screen that edits an existing scheduled auto-payment: a top bar with back,
 * title and delete controls, and the screen body, which is driven by a view model.
 * ReSchedulePayment reads one state snapshot from the view model and runs keyed effects from it.
 * These effects load the payment by id, fill the calendar text either from the route date or from
 * the state's default date, and perform pending navigation. Navigation is then reset to Default.
 * User actions go back to the view model as ScheduleAutoPaymentIntent values, and the date picker
 * and bottom sheet appear only while the state's flags request them.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.datePicker.ShowDatePicker
import tj.alif.mobi.core.ui.icons.AlifIconsOld
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType
import tj.alif.mobi.favorites.presentation.model.uiState.ScheduleAutoPaymentState
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

@Composable
fun ReScheduleAppbarContent(
    title: String,
    eventDispatcher: (ScheduleAutoPaymentIntent) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Local to this bar: the trash button sets it, and both dialog buttons clear it, so the
    // confirm dialog closes before any delete intent is sent.
    val showAlert = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The negative offset pulls the back icon 15dp left, into the Row's 16dp horizontal
            // padding, so the icon sits near the edge.
            IconButton(onClick = { onBackPressed() }, modifier = Modifier.offset(x = (-15).dp)) {
                Icon(
                    painterResource(androidx.appcompat.resources.R.drawable.abc_vector_test),
                    null,
                    tint = AlifTheme.colors.error,
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                fontSize = 17.sp,
                style = AlifTheme.typography.subtitle1
            )
        }

        // Cancelling only hides the dialog. Confirming hides it first and then dispatches
        // DeleteAutoPayment, so only a confirmed tap reaches the view model.
        if (showAlert.value) {
            ConfirmAlertDialog(
                title = stringResource(id = R.string.delete_template),
                description = stringResource(id = R.string.action_completely_delete_saved_template),
                positiveButtonText = stringResource(id = R.string.yes),
                negativeButtonText = stringResource(id = R.string.no),
                onDismissClick = { showAlert.value = false },
                onConfirmClick = {
                    showAlert.value = false
                    eventDispatcher(ScheduleAutoPaymentIntent.DeleteAutoPayment)
                }
            )
        }

        // The full-size Box with CenterEnd alignment pushes the trash button to the right end, and
        // the 12dp offset moves it further toward the edge.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
            IconButton(
                onClick = { showAlert.value = true },
                modifier = Modifier.offset(x = 12.dp)
            ) {
                Icon(
                    AlifIconsOld.MainThemeIcons.Outlined.Trash,
                    null,
                    tint = AlifTheme.colors.error,
                    modifier = Modifier.size(20.dp)
                )
            }
        }

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReSchedulePayment(
    id: Int,
    date: String,
    fromHome: Boolean = false,
    model: ScheduleAutoPaymentViewModel = hiltViewModel(),
    navigationDispatcher: (navigationEvent: AutoPaymentNavIntent) -> Unit
) {

    // A single snapshot that every effect and branch below reads. Effects capture the values
    // current at the moment they launch.
    val state = model.screenState.value

    // The flag is passed as skipPartiallyExpanded, so a TIMEPICKER sheet opens fully with no
    // half-expanded stop, and every other sheet type may stop halfway.
    val modalBottomSheetState =
        rememberModalBottomSheetState(state.showBottomSheetType == BottomSheetType.TIMEPICKER)

    val context = LocalContext.current
    val view = LocalView.current

    // Keyed on id, so the payment is fetched once per id, and again only if a different id
    // arrives.
    LaunchedEffect(id) {
        model.eventDispatcher(ScheduleAutoPaymentIntent.GetAutoPaymentById(id))
    }

    // Runs on entry and whenever context or date change, and applies the route date only while
    // updateDate is false. The raw text is set first, then the pretty text, which also receives
    // the context.
    LaunchedEffect(context, date) {
        if (!state.updateDate) {
            model.eventDispatcher(ScheduleAutoPaymentIntent.CalendarTextChanged(date))
            model.eventDispatcher(
                ScheduleAutoPaymentIntent.CalendarSetPrettyText(
                    date,
                    context
                )
            )
        }
    }

    // Covers the other case of updateDate. When updateDate is true, each new defaultDate from the
    // state replaces the calendar text, following the same two-step order.
    LaunchedEffect(key1 = state.defaultDate, key2 = context) {
        if (state.updateDate) {
            model.eventDispatcher(ScheduleAutoPaymentIntent.CalendarTextChanged(state.defaultDate))
            model.eventDispatcher(
                ScheduleAutoPaymentIntent.CalendarSetPrettyText(
                    state.defaultDate,
                    context
                )
            )
        }
    }

    // Navigation
    LaunchedEffect(state.navigation) {
        // Default means nothing is pending. After handling a request, the state is reset to
        // Default. Without that reset, a second identical request would leave the effect key
        // unchanged and would never fire.
        if (state.navigation != AutoPaymentNavIntent.Default) {
            if (fromHome) {
                // When the screen was opened from home, any navigation request just pops this
                // view's NavController. The requested destination is ignored.
                view.findNavController().navigateUp()
            } else {
                navigationDispatcher(state.navigation)
            }
            model.eventDispatcher(ScheduleAutoPaymentIntent.NavigateTo(AutoPaymentNavIntent.Default))
        }
    }

    if (state.openDialog) {
        // Choosing a date navigates with NavigateToCalendar carrying the chosen value. Only
        // onDismiss sends OpenDialog(false) to clear the flag.
        ShowDatePicker(
            onDateSelected = {
                navigationDispatcher(
                    AutoPaymentNavIntent.NavigateToCalendar(
                        date = it
                    )
                )
            },
            onDismiss = { model.eventDispatcher(ScheduleAutoPaymentIntent.OpenDialog(isOpen = false)) }
        )
    }

    // DEFAULT means no sheet is shown. Any other type shows the modal sheet, and dismissing it
    // dispatches CloseBottomSheet.
    if (state.showBottomSheetType != BottomSheetType.DEFAULT) {
        ModalBottomSheet(
            onDismissRequest = { model.eventDispatcher(ScheduleAutoPaymentIntent.CloseBottomSheet) },
            sheetState = modalBottomSheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            modifier = Modifier
        ) {
            ScheduleBottomSheetContent(
                state,
                eventDispatcher = { model.eventDispatcher(it) }
            )
        }
    }

    Surface {
        Scaffold(
            topBar = {
                TopAppBar(
                    contentPadding = PaddingValues(),
                    contentColor = AlifTheme.colors.surface500,
                    backgroundColor = AlifTheme.colors.surface500,
                    elevation = 5.dp
                ) {
                    // The trailing () invokes the value that ReScheduleTopBar returns, inside the
                    // app bar's content slot.
                    ReScheduleTopBar(model, fromHome, view, navigationDispatcher)()
                }
            },
            bottomBar = {
                ReScheduleSaveBox(state, model).Content()
            },
            backgroundColor = AlifTheme.colors.surface500
        ) { innerPadding ->
            ReSchedulePaymentContent(state, model, context, innerPadding)
        }
    }
}
