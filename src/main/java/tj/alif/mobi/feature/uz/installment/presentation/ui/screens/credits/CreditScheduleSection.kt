/*
 * Renders a credit's payment schedule as a column of ScheduleItem rows, read from the detail UI
 * state, and draws nothing when the credit data or its schedule is null.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.ScheduleItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditDetailUiState

@Composable
fun CreditScheduleSection(uiState: State<CreditDetailUiState>) {

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Reading uiState.value here subscribes this composable to state changes, so the rows are
        // redrawn when creditData changes.
        uiState.value.creditData?.scheduleCupPayments?.let { schedules ->
            // Payment number 1 is left out of the schedule list
            schedules.filter { it.paymentNumber != 1 }.forEach { item ->
                ScheduleItem(item)
            }
        }
    }
}
