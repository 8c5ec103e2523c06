/*
 * Shows Material 3 date pickers in a dialog: one picks a single day and the other picks a start
 * and end day, and each hands its result to the caller as "dd.MM.yyyy" text. Each composable
 * remembers its picker state and derives from it whether a confirm button should appear. When
 * confirm is pressed, the button formats the picked UTC-based millis, passes the text to
 * onDateSelected, and then calls onDismiss. Closing with no result goes only through onDismiss,
 * from the close icon in the title or from the dialog's dismiss request, because no dismiss button
 * is given.
 */
package tj.alif.mobi.core.ui.components.datePicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.TimeZone
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Single-day picker that reports one formatted day. The caller owns whether the dialog is visible:
 * this composable never hides itself and only calls onDismiss, so the caller must stop composing
 * it from that callback.
 */
@Composable
fun ShowDatePicker(onDateSelected: (String) -> Unit, onDismiss: () -> Unit) {
    // The state starts with no day selected, so the confirm button stays hidden until the user
    // taps a day.
    val datePickerState = rememberDatePickerState()
    val dateTime = remember { mutableStateOf("") }
    // The confirm button is only shown once a date has been picked
    val confirmEnabled = remember { derivedStateOf { datePickerState.selectedDateMillis != null } }
    // These colors only tint the dialog surface; the calendar inside takes its own colors from
    // pickerColors below.
    val datePickerColors = DatePickerDefaults.colors(
        containerColor = AlifTheme.colors.background,
    )

    // With dismissButton null, the dialog has no cancel button. Back presses and outside taps
    // reach onDismissRequest, and the title icon calls onDismiss directly.
    DatePickerDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            if (confirmEnabled.value)
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The formatter's zone is set to UTC because the picker stores a day as millis
                    // at that day's UTC midnight. Formatting in a local zone west of UTC would
                    // print the previous day. onDateSelected runs before onDismiss, so the caller
                    // gets the value before it tears the dialog down. The formatter's check for a
                    // null selection comes from confirmEnabled, which hides the button until a day
                    // exists.
                    DefaultButton(
                        text = stringResource(R.string.profile_email_confirm),
                        onClick = {
                            val date = SimpleDateFormat("dd.MM.yyyy")
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                .format(datePickerState.selectedDateMillis)
                            onDateSelected(date)
                            dateTime.value = date
                            onDismiss()
                        }
                    )
                }
        },
        dismissButton = null,
        colors = datePickerColors,
    ) {
        // The day, headline, year and navigation text share one color. Selected days and years use
        // primary500, and days inside a selection range use primary400.
        val pickerColors = DatePickerDefaults.colors(
            containerColor = AlifTheme.colors.background,
            todayContentColor = AlifTheme.colors.basic500,
            todayDateBorderColor = AlifTheme.colors.basic500,
            dayContentColor = AlifTheme.colors.basic500,
            headlineContentColor = AlifTheme.colors.basic500,
            titleContentColor = AlifTheme.colors.basic500,
            yearContentColor = AlifTheme.colors.basic500,
            navigationContentColor = AlifTheme.colors.basic500,
            selectedYearContainerColor = AlifTheme.colors.primary500,
            currentYearContentColor = AlifTheme.colors.basic500,
            subheadContentColor = AlifTheme.colors.basic500,
            selectedDayContainerColor = AlifTheme.colors.primary500,
            dayInSelectionRangeContentColor = AlifTheme.colors.basic500,
            dayInSelectionRangeContainerColor = AlifTheme.colors.primary400,
        )
        // With showModeToggle false, the picker stays in calendar mode and the user cannot switch
        // to typing a date.
        DatePicker(
            state = datePickerState,
            title = {
                Row(
                    modifier = Modifier
                        .height(56.dp)
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The title icon is the only visible way to cancel. It calls the same
                    // onDismiss as the dialog's dismiss request, and with contentDescription null
                    // it has no spoken label.
                    Icon(
                        painter = painterResource(R.drawable.close_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { onDismiss() },
                        tint = AlifTheme.colors.basic500
                    )
                    Text(
                        text = stringResource(R.string.choose_date),
                        modifier = Modifier.padding(start = 16.dp),
                        style = AlifTheme.typography.subtitle1
                    )

                }
            },
            showModeToggle = false,
            colors = pickerColors,
        )
    }
}

/**
 * Range picker that reports the start and end days as two "dd.MM.yyyy" strings, in that order.
 * Visibility works as in ShowDatePicker: only onDismiss is called, and the caller hides the
 * dialog.
 */
@Composable
fun ShowDatePickerRange(
    onDateSelected: (String, String) -> Unit,
    onDismiss: () -> Unit
) {

    // The state starts with no start and no end selected. Tapping a first day sets only the start,
    // so the range is incomplete until a second tap.
    val dateRangePickerState = rememberDateRangePickerState()
    // The confirm button is only shown once both ends of the range are picked
    val confirmEnabled = remember {
        // derivedStateOf turns two nullable fields into one boolean. The confirm slot then
        // recomposes only when completeness changes, not on every tap that moves an end.
        derivedStateOf {
            dateRangePickerState.selectedStartDateMillis != null
                    && dateRangePickerState.selectedEndDateMillis != null
        }
    }
    val datePickerColors = DatePickerDefaults.colors(
        containerColor = AlifTheme.colors.background,
    )
    // This dialog is built the same way as the single-day one: no dismiss button, with cancelling
    // done through onDismissRequest or the title icon.
    DatePickerDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            if (confirmEnabled.value)
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // One UTC formatter serves both ends, so the start and the end are printed by
                    // the same rule. The button exists only when both millis are non-null, which
                    // confirmEnabled checks.
                    DefaultButton(
                        text = stringResource(R.string.profile_email_confirm),
                        onClick = {
                            val formatter = SimpleDateFormat("dd.MM.yyyy")
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            val starByDate = formatter
                                .format(
                                    dateRangePickerState.selectedStartDateMillis
                                )

                            val endByDate = formatter
                                .format(
                                    dateRangePickerState.selectedEndDateMillis
                                )

                            onDateSelected(starByDate, endByDate)

                            onDismiss()
                        }
                    )
                }
        },
        dismissButton = null,
        colors = datePickerColors,
    ) {

        // The "MMM yyyy" skeleton sets how the picker labels month and year, shown as a short
        // month name followed by a four-digit year.
        val dateFormatter = DatePickerDefaults.dateFormatter(yearSelectionSkeleton = "MMM yyyy")
        // No containerColor is set here, so the calendar area uses the library's default container
        // color, unlike the single-day picker.
        val pickerColors = DatePickerDefaults.colors(
            dayContentColor = AlifTheme.colors.basic500,
            headlineContentColor = AlifTheme.colors.basic500,
            titleContentColor = AlifTheme.colors.basic500,
            yearContentColor = AlifTheme.colors.basic500,
            subheadContentColor = AlifTheme.colors.basic500,
            todayDateBorderColor = AlifTheme.colors.basic500,
            todayContentColor = AlifTheme.colors.basic500,
            selectedDayContainerColor = AlifTheme.colors.primary500,
            dayInSelectionRangeContentColor = AlifTheme.colors.basic500,
            dayInSelectionRangeContainerColor = AlifTheme.colors.primary400,
        )

        // The height is capped at 500dp so that the scrolling list of months stays within a fixed
        // height inside the dialog instead of growing with its content.
        DateRangePicker(
            state = dateRangePickerState,
            modifier = Modifier
                .heightIn(min = 0.dp, max = 500.dp),
            dateFormatter = dateFormatter,
            title = {
                Row(
                    modifier = Modifier
                        .height(56.dp)
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Same close control as the single-day title: a 24dp icon with no spoken label
                    // that calls onDismiss.
                    Icon(
                        painter = painterResource(R.drawable.close_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { onDismiss() },
                        tint = AlifTheme.colors.basic500
                    )
                    Text(
                        text = stringResource(R.string.choose_date),
                        modifier = Modifier.padding(start = 16.dp),
                        style = AlifTheme.typography.subtitle1
                    )

                }
            },
            headline = {
                DateRangePickerDefaults.DateRangePickerHeadline(
                    selectedStartDateMillis = dateRangePickerState.selectedStartDateMillis,
                    selectedEndDateMillis = dateRangePickerState.selectedEndDateMillis,
                    displayMode = DisplayMode.Picker,
                    dateFormatter = DatePickerDefaults.dateFormatter(selectedDateSkeleton = "dd MMM"),
                    modifier = Modifier.padding(
                        PaddingValues(start = 24.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                    )
                )
            },
            showModeToggle = false,
            colors = pickerColors,
        )

    }
}
