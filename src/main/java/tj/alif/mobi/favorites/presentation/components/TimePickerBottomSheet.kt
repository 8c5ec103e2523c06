/*
 * A bottom-sheet body with a Material 3 time picker above a save button. The picker keeps its own
 * state in the composition, and that state is read only when save is pressed.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton

/** The autopayment's time of day: a 24-hour picker starting at [hours]:[minutes]; saving hands the picked time to [time]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerBottomSheet(hours: Int, minutes: Int, time: (hours: Int, minutes: Int) -> Unit) {
    // hours and minutes only seed the remembered state, so later changes to them do not move the
    // picker while it stays composed.
    val state = rememberTimePickerState(initialHour = hours, initialMinute = minutes, is24Hour = true)
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TimePicker(state = state)
        // With is24Hour, picking 7:05 in the evening calls time(19, 5).
        DefaultButton(text = stringResource(R.string.save), onClick = { time(state.hour, state.minute) })
    }
}
