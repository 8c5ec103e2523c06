/*
 * Asks the view model to open the TIMEPICKER bottom sheet whenever it is invoked. It sends the
 * same intent that TimePickerToggleAction sends for true, but with no condition.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType

internal class OpenTimePickerAction(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(
            ScheduleAutoPaymentIntent.OpenBottomSheet(
                type = BottomSheetType.TIMEPICKER
            )
        )
    }
}
