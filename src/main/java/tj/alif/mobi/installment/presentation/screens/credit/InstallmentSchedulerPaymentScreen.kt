/*
 * Fills the available width and height with the theme background and stacks one
 * InstallmentScheduleItem per schedule entry, in list order. It leaves 60dp of padding below the
 * last row.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.model.installment.InstallmentScheduleCupModel
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InstallmentSchedulePaymentScreen(schedules: List<InstallmentScheduleCupModel>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AlifTheme.colors.background)
            .padding(bottom = 60.dp)
    ) {
        // For an empty list, only the empty background-filled column is drawn.
        if (schedules.isNotEmpty()) {
            schedules.forEach {
                InstallmentScheduleItem(installmentSchedule = it)
            }
        }
    }
}
