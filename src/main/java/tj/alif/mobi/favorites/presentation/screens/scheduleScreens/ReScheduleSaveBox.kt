/*
 * Draws the reschedule screen's save-changes button inside a box padded by 16 dp. The button's
 * enabled flag is read from openNextScreenEnabled on the state object passed in at construction. A
 * click sends SaveAutoPayment through SaveAutoPaymentAction.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.favorites.presentation.model.uiState.ScheduleAutoPaymentState

internal class ReScheduleSaveBox(
    private val screenState: ScheduleAutoPaymentState,
    private val viewModel: ScheduleAutoPaymentViewModel,
) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            DefaultButton(
                text = stringResource(R.string.save_changes),
                enabled = screenState.openNextScreenEnabled,
                onClick = SaveAutoPaymentAction(viewModel),
            )
        }
    }
}
