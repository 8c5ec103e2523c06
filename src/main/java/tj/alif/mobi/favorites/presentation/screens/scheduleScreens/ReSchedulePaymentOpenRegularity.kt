/*
 * Asks the view model to open the REGULARITY bottom sheet. The sheet type is fixed, so each call
 * dispatches the same OpenBottomSheet intent.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType

internal class ReSchedulePaymentOpenRegularity(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(
            ScheduleAutoPaymentIntent.OpenBottomSheet(BottomSheetType.REGULARITY),
        )
    }
}
