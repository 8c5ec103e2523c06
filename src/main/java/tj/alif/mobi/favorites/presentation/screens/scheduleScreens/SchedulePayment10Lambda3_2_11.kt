/*
 * An open-state callback that asks for the time-picker bottom sheet only when the value is true. A
 * false value, such as on closing, dispatches nothing to the view model.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType

internal class SchedulePayment10Lambda3_2_11(
    private val viewModel: ScheduleAutoPaymentViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(opened: Boolean) {
        if (opened)
            viewModel.eventDispatcher(ScheduleAutoPaymentIntent.OpenBottomSheet(BottomSheetType.TIMEPICKER))
    }
}
