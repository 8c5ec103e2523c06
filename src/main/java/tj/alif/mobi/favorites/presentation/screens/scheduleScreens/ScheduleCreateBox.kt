/*
 * Draws the padded create button for the schedule screen. Pressing it hands the provider fields to
 * the view model as a CreateAutoPayment intent. The button is enabled only while the state's
 * openNextScreenEnabled flag is true.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.ScheduleAutoPaymentState

internal class ScheduleCreateBox(
    private val screenState: ScheduleAutoPaymentState,
    private val viewModel: ScheduleAutoPaymentViewModel,
    private val fields: List<ProviderFieldsModel>
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(16.dp)) {
            DefaultButton(
                text = stringResource(R.string.autopayments_create),
                enabled = screenState.openNextScreenEnabled
            ) {
                // The fields sent are the list captured when this box was built, so changed fields
                // reach the view model only through a newly built box.
                viewModel.eventDispatcher(ScheduleAutoPaymentIntent.CreateAutoPayment(fields))
            }
        }
    }
}
