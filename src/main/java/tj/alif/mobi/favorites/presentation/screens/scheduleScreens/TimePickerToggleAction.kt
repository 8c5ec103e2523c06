/*
 * Reacts to a time-picker switch by opening the TIMEPICKER bottom sheet through the view model.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType

internal class TimePickerToggleAction(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Only true sends an intent. Switching off dispatches nothing, so this callback never asks
        // for the sheet to close.
        if (enabled) {
            viewModel.eventDispatcher(
                ScheduleAutoPaymentIntent.OpenBottomSheet(
                    type = BottomSheetType.TIMEPICKER
                )
            )
        }
    }
}
