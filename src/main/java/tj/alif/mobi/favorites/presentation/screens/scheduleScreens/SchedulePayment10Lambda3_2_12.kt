/*
 * A click callback that asks the view model to open the time-picker bottom sheet on every call.
 * Unlike the Boolean variant, it applies no condition.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType

internal class SchedulePayment10Lambda3_2_12(
    private val viewModel: ScheduleAutoPaymentViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.OpenBottomSheet(BottomSheetType.TIMEPICKER))
    }
}
